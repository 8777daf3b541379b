/*
 * Backs a sticky-header list of claims in which rows show user, plantation, note, stems, amount
 * and a status color, and rows with the same total value share one date header. It holds all
 * claims and a filtered list. getCount, getItem and the header methods read the filtered list,
 * while filters are recomputed from the full list. setClaims loads data and runs applyFilters, and
 * setUserFilter later rebuilds the filtered list by user and status. Row taps go to a Listener.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ClaimsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Full, unfiltered data, from which filteredClaims, the list actually shown, is derived.
     */
    private List<DClaim> allClaims;
    private List<DClaim> filteredClaims;
    private Integer statusFilter;
    private String nameFilter;

    /**
     * Set in the constructor to zero to three decimals, so 12 shows as "12 $" and 12.5 as "12.5
     * $".
     */
    private final DecimalFormat amountFormat;
    private final int defaultColor;
    private final int highlightColor;
    private Listener listener;

    /**
     * Header text is the claim's total formatted as a day-month-year date, which matches
     * getHeaderId grouping rows by that same total.
     */
    private void bindHeader(HeaderViewHolder holder, DClaim item) {
        final TextView monthText = holder.itemView.findViewById(R.id.header_date_text);
        monthText.setText(DateFormat.format("dd-MM-yyyy", item.total));
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(ItemViewHolder holder, DClaim item) {
        final String userName = item.user.name.substring(0,1).toUpperCase() + item.user.name.substring(1);
        // A claim with no plantation shows "???". Otherwise only the first letter is upper-cased,
        // like the user name, so "north" becomes "North".
        final String plantationName = item.plantation == null ? "???" : item.plantation.name.substring(0,1).toUpperCase() + item.plantation.name.substring(1);

        final TextView noteText = holder.itemView.findViewById(R.id.note_text);
        final TextView userText = holder.itemView.findViewById(R.id.user_text);
        final TextView plantationText = holder.itemView.findViewById(R.id.plantation_text);
        final TextView stemsText = holder.itemView.findViewById(R.id.stems_text);
        final TextView amountText = holder.itemView.findViewById(R.id.amount_text);

        noteText.setText(item.note);
        userText.setText(userName);
        plantationText.setText(plantationName);
        stemsText.setText(item.kind + " stems");
        amountText.setText(amountFormat.format(item.amount) + " $");

        final ImageView statusIcon = holder.itemView.findViewById(R.id.status_icon);
        // Status icon comes from count: 5 is green, 4 red, 3 yellow, and any other value blue.
        int icon = R.drawable.ic_circle_blue;
        if(item.count == 5) {
            icon = R.drawable.ic_circle_green;
        } else if(item.count == 4) {
            icon = R.drawable.ic_circle_red;
        } else if(item.count == 3) {
            icon = R.drawable.ic_circle_yellow;
        }
        statusIcon.setImageResource(icon);

        final ImageView photos = holder.itemView.findViewById(R.id.photos_icon);
        if(item.photos != null && !item.photos.isEmpty()) {
            photos.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they have photos.
            photos.setVisibility(View.INVISIBLE);
        }

        final View border = holder.itemView.findViewById(R.id.claim_border);
        int color = defaultColor;
        // Only count 3 gets the highlight border, the same value that shows the yellow icon.
        if(item.count == 3) {
            color = highlightColor;
        }
        border.setBackgroundColor(color);

        // Each bind sets a new listener, so a recycled row reports the claim it currently shows.
        holder.itemView.setOnClickListener(v -> onClaimClick(item, v));
    }

    /**
     * Status is matched against allClaims and the name against that result, so both filters
     * combine and a null filter is skipped. When both are null, the starting copy of allClaims is
     * kept.
     */
    private void applyFilters() {
        filteredClaims = new ArrayList<>(allClaims);
        if (statusFilter != null) {
            filteredClaims = StreamSupport.stream(allClaims).filter(this::matchesStatus).collect(Collectors.toList());
        }
        if (nameFilter != null) {
            filteredClaims = StreamSupport.stream(filteredClaims).filter(this::matchesName).collect(Collectors.toList());
        }
        notifyDataSetChanged();
    }

    private void onClaimClick(final DClaim claim, final View view) {
        listener.onClaimClick(claim);
    }

    private boolean matchesStatus(DClaim item) {
        return item.count == statusFilter;
    }

    private boolean matchesName(DClaim item) {
        return item.user.name.equals(nameFilter);
    }

    /**
     * A null user or status means no restriction on that field. With user null and status 3, every
     * claim whose count is 3 is kept, and with both null, all claims are kept.
     */
    private static boolean matchesFilter(final TUser user, final Integer status, final DClaim claim) {
        if (user != null && !claim.user.equals(user)) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (status != null && claim.count != status) {
            return false;
        }
        return true;
    }

    @Override
    public DClaim getItem(int i) {
        return filteredClaims.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return filteredClaims.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(view, parent, R.layout.claims_list_item, ItemViewHolder::new, this::bindItem, getItem(position));
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(view, parent, R.layout.claims_header_item, HeaderViewHolder::new, this::bindHeader, getItem(position));
    }

    /**
     * Rows with the same total get the same header id, which is how the sticky list groups them
     * under one date header.
     */
    @Override
    public long getHeaderId(int position) {
        return getItem(position).total;
    }

    /**
     * Filters from allClaims each time, so a new filter replaces the old one instead of narrowing
     * it. The filtered list is changed in place.
     */
    public void setUserFilter(final TUser user, final Integer status) {
        final List<DClaim> newFilteredClaims = StreamSupport.stream(allClaims)
                .filter((claim) -> matchesFilter(user, status, claim))
                .collect(Collectors.toList());

        filteredClaims.clear();
        filteredClaims.addAll(newFilteredClaims);

        notifyDataSetChanged();
    }

    /**
     * Both lists are cleared first, so a null argument leaves the adapter empty. With data,
     * applyFilters rebuilds filteredClaims from the new full list.
     */
    public void setClaims(List<DClaim> claims) {
        allClaims.clear();
        filteredClaims.clear();

        if (claims != null) {
            allClaims.addAll(claims);
            filteredClaims.addAll(claims);
            applyFilters();
        }

        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(final View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    interface Listener {
        void onClaimClick(final DClaim claim);
    }

    /**
     * Both filters start null, so setClaims at first shows every claim.
     */
    public ClaimsAdapter(final Listener listener, final int defaultColor, final int highlightColor) {
        this.defaultColor = defaultColor;
        this.highlightColor = highlightColor;
        this.allClaims = new ArrayList<>();
        this.filteredClaims = new ArrayList<>();
        this.listener = listener;
        amountFormat = new DecimalFormat();
        amountFormat.setMaximumFractionDigits(3);
        amountFormat.setMinimumFractionDigits(0);
        statusFilter = null;
    }
}
