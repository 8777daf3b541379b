/*
 * Feeds a sticky-header list of plantation documents. The constructor sorts the given list in
 * place by planned date and then by name, and keeps a separate visible copy that filter rebuilds
 * from that sorted source. Each row's header id is its planned date in milliseconds, so documents
 * with the same date sit together under one header showing the weekday and the date. Today's
 * header and rows are highlighted. Rows show name, full boxes, cargo, country and group, and a tap
 * hands the row's document to the Listener.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.plantation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.domain.model.documents.DPlantDocument;
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CoordinationAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final DecimalFormat decimalFormat = BigDecimalUtils.threeDigitFormat;
    private final int normalColor;
    private final int headerColor;
    private final int highlightColor;
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat dayFormat;
    /**
     * The caller's list, sorted in place by the constructor; filter always reads from it, so an
     * earlier filter never narrows a later one.
     */
    private final List<DPlantDocument> sourceDocuments;
    private final Listener listener;
    private final String todayLabel;

    /**
     * Backs getCount and getItem; filter replaces its contents while the list object itself stays
     * the same.
     */
    private List<DPlantDocument> visibleDocuments;

    /**
     * Receives the document bound to the tapped row together with that row's weight TextView, not
     * the whole row view.
     */
    interface Listener {
        void onDocumentClick(DPlantDocument document, View row);
    }

    class HeaderViewHolder {

        TextView dayView;
        TextView dateView;
        View backgroundView;

        public HeaderViewHolder(View view) {
            dateView = view.findViewById(R.id.Lc);
            dayView = view.findViewById(R.id.Pc);
            backgroundView = view.findViewById(R.id.Um);
        }
    }

    class ItemViewHolder {

        View rowView;
        TextView cityText;
        TextView groupText;
        TextView cargoText;
        TextView numberText;
        TextView weightText;
        /**
         * Reassigned on each bind, so a recycled holder reports the document currently shown
         * rather than the one it was first created for.
         */
        private DPlantDocument document;

        public ItemViewHolder(View view) {
            rowView = view.findViewById(R.id.so);
            numberText = view.findViewById(R.id.Ne);
            weightText = view.findViewById(R.id.Bd);
            cargoText = view.findViewById(R.id.mi);
            cityText = view.findViewById(R.id.yc);
            groupText = view.findViewById(R.id.ed);

            // The click listener is attached to the Qn child view, not to the whole row.
            view.findViewById(R.id.Qn).setOnClickListener(CoordinationAdapter.ItemViewHolder.this::onRowClick);
        }

        private void onRowClick(View view) {
            dispatchClick();
        }

        private void dispatchClick() {
            listener.onDocumentClick(document, weightText);
        }
    }

    public CoordinationAdapter(List<DPlantDocument> documents, Context context, Listener listener) {
        this.sourceDocuments = documents;
        this.normalColor = ContextCompat.getColor(context, R.color.S);
        this.headerColor = ContextCompat.getColor(context, R.color.O);
        this.highlightColor = ContextCompat.getColor(context, R.color.P);
        this.listener = listener;

        this.todayLabel = context.getString(R.string.q1);

        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        // Sorts the caller's list itself, since sourceDocuments is the same reference: first by
        // planned date, then by name with null names last. For two documents on one date named
        // "B2" and null, "B2" comes first. Sorting by date also keeps rows that share a header id
        // next to each other.
        Collections.sort(documents, Comparators.thenComparing(
                Comparators.comparing(CoordinationAdapter::getDocumentDate),
                Comparators.comparing(CoordinationAdapter::getDocumentName, Comparators.nullsLast(Comparators.<String>naturalOrder()))));

        // The visible list is a copy, so clearing it in filter leaves the source list intact.
        this.visibleDocuments = new ArrayList<>(sourceDocuments);
    }

    @Override
    public int getCount() {
        return visibleDocuments.size();
    }

    @Override
    public DPlantDocument getItem(int position) {
        return visibleDocuments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header binding receives the document at the position, while item binding receives the
        // position and looks the document up itself.
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent,
            R.layout.l2,
            CoordinationAdapter.this::createHeaderViewHolder,
            CoordinationAdapter.this::bindHeader,
            getItem(position)
        );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent,
            R.layout.T3,
            CoordinationAdapter.this::createItemViewHolder,
            CoordinationAdapter.this::bindItem,
            position
        );
    }

    private HeaderViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    private void bindHeader(HeaderViewHolder holder, DPlantDocument item) {
        // Today's header shows the today label instead of the weekday and uses the highlight
        // color. Other days show the default-locale weekday name, capitalized so a lowercase name
        // starts with an upper-case letter.
        boolean isToday = ApiUtils.isToday(item.plannedDate);

        String day = dayFormat.format(item.plannedDate);
        day = capitalize(isToday ? todayLabel : day);

        holder.backgroundView.setBackgroundColor(isToday ? highlightColor : headerColor);
        holder.dayView.setText(day);
        String date = dateFormat.format(item.plannedDate);
        holder.dateView.setText(date);
    }

    private ItemViewHolder createItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(CoordinationAdapter.ItemViewHolder holder, int position) {
        DPlantDocument item = getItem(position);
        boolean isToday = ApiUtils.isToday(item.plannedDate);

        // Falls back to "?" when any link from group to country is missing; the country name is
        // lower-cased and then capitalized, so "FRANCE" shows as "France".
        String city = "?";
        if (item.group != null && item.group.city != null && item.group.city.country != null) {
            city = item.group.city.country.name.toLowerCase();
        }

        holder.document = item;

        holder.rowView.setBackgroundColor(isToday ? highlightColor : normalColor);
        holder.numberText.setText(item.name != null ? capitalize(item.name) : "???");
        // Full boxes use the shared three-digit format plus an " FB" suffix; a missing value shows
        // "???".
        holder.weightText.setText(item.fullBoxes != null ? decimalFormat.format(item.fullBoxes) + " FB" : "???");
        holder.cargoText.setText(item.cargo != null && !TextUtils.isEmpty(item.cargo.name) ? capitalize(item.cargo.name) : "???");
        holder.cityText.setText(capitalize(city));
        holder.groupText.setText(item.group != null ? capitalize(item.group.name) : "???");
    }

    /**
     * Upper-cases only the first character and leaves the rest untouched, e.g. "roses" becomes
     * "Roses".
     */
    private String capitalize(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    private static Date getDocumentDate(DPlantDocument document) {
        return document.plannedDate;
    }

    private static String getDocumentName(DPlantDocument document) {
        return document.name;
    }

    @Override
    public long getHeaderId(int position) {
        // Two documents share a header only when their planned dates are the exact same instant;
        // the constructor's sort puts such documents next to each other.
        return getItem(position).plannedDate.getTime();
    }

    /**
     * Rebuilds the visible list from the full sorted source, so sort order is kept and each call
     * starts fresh. A null argument disables that criterion. For example, filter("A12", null)
     * keeps documents named "A12" and those with no name, whatever their group.
     */
    public void filter(String number, DPlantDocumentGroup group) {
        List<DPlantDocument> filteredDocuments = StreamSupport.stream(sourceDocuments)
                .filter(document -> matchesFilter(number, group, document))
                .collect(Collectors.toList());

        visibleDocuments.clear();
        visibleDocuments.addAll(filteredDocuments);

        // Without this notification the list keeps drawing the previous rows.
        notifyDataSetChanged();
    }

    // A document without a value for a filtered field is kept.
    private static boolean matchesFilter(String docNumberFilter, DPlantDocumentGroup groupFilter, DPlantDocument document) {
        // Name matching is exact and case-sensitive; group matching relies on
        // DPlantDocumentGroup.equals.
        return (docNumberFilter == null || document.name == null || document.name.equals(docNumberFilter)) &&
                (groupFilter == null || document.group == null || document.group.equals(groupFilter));
    }
}
