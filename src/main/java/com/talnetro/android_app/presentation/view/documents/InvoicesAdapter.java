/*
 * Backs a sticky-header list of invoices. The constructor keeps a copy sorted newest first, then
 * by client name. applyFilter narrows that copy by date range and client and refreshes the list.
 * getView and getHeaderView inflate and bind rows through Utils. Each invoice's number field is
 * used as its date in milliseconds: for sorting, filtering, header ids and header text. Taps on a
 * row or its claims button are passed to the Listener.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InvoicesAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Listener listener;
    private final int defaultColor;
    private final int selectedColor;
    /**
     * Number of the invoice drawn in selectedColor; fixed in the constructor and not changed by
     * filtering, so it stays highlighted whenever it is shown.
     */
    private final long selectedId;
    private final SimpleDateFormat dateFormat;
    /**
     * Sorted master copy that every applyFilter call starts from.
     */
    private final List<DInvoice> allInvoices;
    private final int itemLayout = R.layout.view_receipt_item;
    private final int headerLayout = R.layout.view_receipt_header;
    /**
     * What getCount and getItem read; until applyFilter runs it is the constructor's list exactly
     * as passed in.
     */
    private List<DInvoice> shownInvoices;

    public InvoicesAdapter(List<DInvoice> invoices, Listener listener, int defaultColor, int selectedColor) {
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        dateFormat = new SimpleDateFormat("dd-MM-yyyy [EEEE]", Locale.getDefault());

        // thenComparing uses nameKey only to break ties on dateKey: numbers 5 and 9 give keys -5
        // and -9, so 9 comes first; two invoices with equal numbers are ordered by lower-cased
        // client name.
        allInvoices = StreamSupport.stream(invoices)
                .sorted(Comparators.thenComparing( // Primary sorting - by date
                        Comparators.comparing(InvoicesAdapter::dateKey),
                        // Secondary sorting is by client name
                        Comparators.comparing(InvoicesAdapter::nameKey)
                ))
                .collect(Collectors.toList());
        shownInvoices = invoices;
        // Taken from the list as passed, not the sorted copy; an empty list gives -1.
        selectedId = !invoices.isEmpty() ? invoices.get(0).number : -1;
    }

    public void applyFilter(Long dateFrom, Long dateTo, TUser user) {
        // Filtering starts from allInvoices rather than the current shownInvoices, so each call
        // replaces the previous filter instead of stacking on it; all-null arguments show every
        // invoice in sorted order.
        shownInvoices = StreamSupport.stream(allInvoices)
                .filter(invoice -> matchesFilter(dateTo, dateFrom, user, invoice))
                .collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // StickyListHeaders puts adjacent rows with equal header ids under one header, so rows
        // sharing a number share a header.
        return getItem(position).number;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The value handed to bindHeader is the item's number, which bindHeader formats as a date.
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, headerLayout, HeaderViewHolder::new,
                (holder, date) -> bindHeader(holder, date),
                getItem(position).number
        );
    }

    private void bindHeader(HeaderViewHolder holder, long item) {
        ((TextView) holder.itemView.findViewById(R.id.text_header_date)).setText(dateFormat.format(item));
    }

    /**
     * Negated date, so that newer invoices come first
     */
    private static Long dateKey(DInvoice item) {
        return -item.number;
    }

    private static String nameKey(DInvoice item) {
        return item.user.name.toLowerCase();
    }

    /**
     * Both bounds are inclusive and a null bound or user skips that test: dateFrom 100 and dateTo
     * 200 keep numbers 100 through 200. Clients match by id alone.
     */
    private static boolean matchesFilter(Long dateTo, Long dateFrom, TUser user, DInvoice item) {
        return (dateTo == null || item.number <= dateTo)
                && (dateFrom == null || item.number >= dateFrom)
                && (user == null || item.user.id == user.id);
    }

    @Override
    public int getCount() {
        return shownInvoices.size();
    }

    @Override
    public DInvoice getItem(int position) {
        return shownInvoices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, itemLayout, ItemViewHolder::new,
                (holder, invoice) -> bindItem(holder, invoice),
                getItem(position)
        );
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(ItemViewHolder holder, DInvoice item) {
        String clientName = item.user.name;
        //Capitalize first letter
        clientName = clientName.substring(0, 1).toUpperCase() + clientName.substring(1);

        ((TextView) holder.itemView.findViewById(R.id.text_title)).setText(item.status);
        ((TextView) holder.itemView.findViewById(R.id.text_client)).setText(clientName);
        ((TextView) holder.itemView.findViewById(R.id.text_full_boxes)).setText(item.amount.toString() + " fb");
        LinearLayout btnClaims = holder.itemView.findViewById(R.id.btn_claims);
        TextView textHasClaims = holder.itemView.findViewById(R.id.text_claims_count);
        // Null and empty claim lists both hide the button; INVISIBLE keeps its space in the row
        // layout.
        if (item.claims == null || item.claims.isEmpty()) {
            btnClaims.setVisibility(View.INVISIBLE);
        } else {
            textHasClaims.setText(Integer.toString(item.claims.size()));
            btnClaims.setVisibility(View.VISIBLE);
        }
        // Listeners and background are set on every bind because rows are recycled; each lambda
        // captures this row's invoice, and setting both colours keeps a reused row from carrying
        // the selected colour over.
        btnClaims.setOnClickListener(v -> onClaimsClick(item, v));
        holder.itemView.setBackgroundColor(item.number == selectedId ? selectedColor : defaultColor);
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(DInvoice item, View view) {
        listener.onInvoiceClicked(item);
    }

    private void onClaimsClick(DInvoice item, View view) {
        listener.onClaimsClicked(item);
    }

    public interface Listener {
        void onClaimsClicked(DInvoice item);
        void onInvoiceClicked(DInvoice item);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
