/*
 * Renders invoice rows as a RecyclerView list and forwards taps to a PreferenceListener. Each row
 * shows a flower title, an origin subtitle and a colored status. onBindViewHolder picks each row's
 * look and click handler from the row's selected flag and note. The click handlers play a status
 * animation and record the tapped position, and later binds replay that animation until
 * setPending(false) clears it. While pending is set, animations and copy requests are suppressed,
 * but change and embargo requests still reach the listener. Rows live in the adapter's own list;
 * sortBy and setRows reorder it, and replaceRow and refreshRow update it in place.
 */
package com.talnetro.android_app.presentation.view.orders.completed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CompletedInvoiceAdapter extends RecyclerView.Adapter<CompletedInvoiceAdapter.ViewHolder> {
    /**
     * Mode values for sortBy; any value other than SORT_MODE_STATUS sorts by name.
     */
    public static int SORT_MODE_NAME = 0;
    public static int SORT_MODE_STATUS = 1;
    /**
     * Adapter-owned list, filled from a copy of the constructor argument; every read and change in
     * the adapter goes through it.
     */
    private final List<LikeInvoiceRow> rows;
    private final PreferenceListener listener;
    /**
     * Position whose animation was last started, or -1 for none; onBindViewHolder replays the
     * animation for this position, and setPending(false) resets it to -1.
     */
    private int selectedPosition = -1;
    /**
     * Status given to the last status animation; it is reused when that animation is replayed on
     * rebind.
     */
    private String selectedStatus = "";
    /**
     * Set from outside through setPending; while true it blocks new animations and copy requests.
     */
    private boolean pending;
    private Context context;
    /**
     * When true, positive and negative rows show the copy action button.
     */
    private boolean extended;

    private Drawable positiveIcon;
    private Drawable negativeIcon;
    private Drawable neutralIcon;
    private Drawable undecidedIcon;

    /**
     * Color used for the " [mix] " title suffix and for the bracketed country in the subtitle.
     */
    private final int mixColor;

    private final int positiveColor;
    private final int negativeColor;
    private final int undecidedColor;
    private final int neutralColor;

    /**
     * Resolves every color and icon once, so binding does no per-row resource lookups; the rows
     * argument is copied, so later changes to the caller's list do not show up here.
     */
    public CompletedInvoiceAdapter(List<LikeInvoiceRow> rows, boolean extended, Context context, PreferenceListener listener) {
        this.rows = new ArrayList<>(rows);
        mixColor = ContextCompat.getColor(context, R.color.O);

        positiveColor = ContextCompat.getColor(context, R.color.M);
        negativeColor = ContextCompat.getColor(context, R.color.P);
        undecidedColor = ContextCompat.getColor(context, R.color.R);
        neutralColor = ContextCompat.getColor(context, R.color.S);


        positiveIcon = ContextCompat.getDrawable(context, R.drawable.X);
        negativeIcon = ContextCompat.getDrawable(context, R.drawable.b0);
        neutralIcon = ContextCompat.getDrawable(context, R.drawable.Y);
        undecidedIcon = ContextCompat.getDrawable(context, R.drawable.G);

        this.listener = listener;
        this.context = context;
        this.extended = extended;
    }

    /**
     * Tap on a non-selected neutral row: the animation is skipped while pending, but the listener
     * is asked for a change either way.
     */
    private void onNeutralClick(int position, ViewHolder holder, View v) {
        if (!pending) {
            startStatusAnimation(position, holder, "neutral");
        }
        listener.onChangeRequested(rows.get(position));
    }

    /**
     * Same pattern as the neutral handler, with the positive status string.
     */
    private void onPositiveClick(int position, ViewHolder holder, View v) {
        if (!pending) {
            startStatusAnimation(position, holder, "positive");
        }
        listener.onChangeRequested(rows.get(position));
    }

    /**
     * Same pattern as the neutral handler, with the negative status string.
     */
    private void onNegativeClick(int position, ViewHolder holder, View v) {
        if (!pending) {
            startStatusAnimation(position, holder, "negative");
        }
        listener.onChangeRequested(rows.get(position));
    }

    /**
     * Tap on a selected row or on a row with any other note; it asks the listener for the row's
     * embargoes instead of a change.
     */
    private void onDetailsClick(int position, ViewHolder holder, View v) {
        if (!pending) {
            startExpandAnimation(position, holder);
        }
        listener.onEmbargoRequested(rows.get(position));
    }

    /**
     * Copy is the only action that pending blocks entirely; while it is set, nothing reaches the
     * listener.
     */
    private void onCopyClick(int position, View v) {
        if (!pending) {
            listener.onCopyRequested(rows.get(position));
        }
    }

    /**
     * Marks the row for replay but leaves selectedStatus as it was, so a rebind replays with the
     * last status string.
     */
    private void startExpandAnimation(final int position, final ViewHolder holder) {
        selectedPosition = position;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.a);
        holder.statusIcon.startAnimation(animation);

    }

    /**
     * Position and status are recorded before animating, so onBindViewHolder can restart the same
     * animation when this row is rebound, for example after notifyItemChanged.
     */
    private void startStatusAnimation(final int position, final ViewHolder holder, String status) {
        selectedPosition = position;
        selectedStatus = status;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.a);
        holder.statusIcon.startAnimation(animation);
    }

    /**
     * Only clearing the flag resets selectedPosition; setting it keeps the current selection, so
     * its animation keeps replaying.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
        if (!pending) {
            selectedPosition = -1;
        }
    }

    /**
     * Finds the row by equals rather than identity and puts the given object into the same slot,
     * so a changed copy replaces the old row without moving it; a row that is not in the list is
     * ignored.
     */
    public void replaceRow(LikeInvoiceRow row) {
        int index = rows.indexOf(row);
        if (index != -1) {
            rows.remove(index);
            rows.add(index, row);
            notifyItemChanged(index);
        }
    }

    /**
     * Rebinds the matching position without swapping the object, for example to redraw the row
     * after setPending(false) so its animation is no longer restarted.
     */
    public void refreshRow(LikeInvoiceRow row) {
        int index = rows.indexOf(row);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LikeInvoiceRow likeInvoiceRow = rows.get(position);

        // The title prefix is the type abbreviation unless it is null or "n/a", in which case the
        // full type name is used; for example, abbreviation "RO" and sort "Red" give "RO. Red".
        SpannableString typeAndSort = new SpannableString(((likeInvoiceRow.invoiceRow.flowerType.abr == null || TextUtils.equals("n/a",likeInvoiceRow.invoiceRow.flowerType.abr)) ? likeInvoiceRow.invoiceRow.flowerType.name : likeInvoiceRow.invoiceRow.flowerType.abr) + ". " + likeInvoiceRow.invoiceRow.flowerSort.name);
        // Flagged rows get a colored " [mix] " suffix; other rows get an empty span, so the concat
        // below yields the plain title.
        SpannableString mix = new SpannableString(likeInvoiceRow.invoiceRow.isFirstFlag ? " [mix] " : "");
        mix.setSpan(new ForegroundColorSpan(mixColor), 0, mix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spanned finalTitle = (Spanned) TextUtils.concat(typeAndSort, mix);
        Spannable spannableTitle = new SpannableStringBuilder(finalTitle);
        holder.titleView.setText(spannableTitle, TextView.BufferType.SPANNABLE);

        // A missing plantation shows "???". The country shows its abbreviation, or its name if
        // that is null, in brackets and in mixColor.
        SpannableString plantation = new SpannableString(likeInvoiceRow.invoiceRow.plantation != null ? likeInvoiceRow.invoiceRow.plantation.name : "???");
        SpannableString country = new SpannableString(" [" + (likeInvoiceRow.invoiceRow.country.abr != null ? likeInvoiceRow.invoiceRow.country.abr : likeInvoiceRow.invoiceRow.country.name) + "]");
        country.setSpan(new ForegroundColorSpan(mixColor), 0, country.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spanned finalSubtitle = (Spanned) TextUtils.concat(plantation, country);
        Spannable spannableSubtitle = new SpannableStringBuilder(finalSubtitle);
        holder.subtitleView.setText(spannableSubtitle, TextView.BufferType.SPANNABLE);

        // Only non-selected rows whose note is neutral, positive or negative get their status look
        // and a change handler. Selected rows and any other note fall to the last branch, which
        // shows the undecided look and starts embargo handling.
        if (!likeInvoiceRow.selected && likeInvoiceRow.note.equals("neutral")) {
            holder.itemContainer.setBackgroundColor(neutralColor);
            holder.actionButton.setVisibility(View.GONE);
            holder.statusIcon.setImageDrawable(neutralIcon);

            // Each lambda captures the position at bind time. This holds because every change to
            // the list here is followed by a notify call that rebinds the affected positions.
            holder.itemView.setOnClickListener(v -> onNeutralClick(position, holder, v));
        } else if (!likeInvoiceRow.selected && likeInvoiceRow.note.equals("positive")) {
            holder.itemContainer.setBackgroundColor(positiveColor);
            holder.actionButton.setVisibility(extended ? View.VISIBLE : View.GONE);
            holder.statusIcon.setImageDrawable(positiveIcon);

            holder.itemView.setOnClickListener(v -> onPositiveClick(position, holder, v));
        } else if (!likeInvoiceRow.selected && likeInvoiceRow.note.equals("negative")) {
            holder.itemContainer.setBackgroundColor(negativeColor);
            holder.actionButton.setVisibility(extended ? View.VISIBLE : View.GONE);
            holder.statusIcon.setImageDrawable(negativeIcon);

            holder.itemView.setOnClickListener(v -> onNegativeClick(position, holder, v));
        } else {
            holder.itemContainer.setBackgroundColor(undecidedColor);
            holder.actionButton.setVisibility(View.GONE);
            holder.statusIcon.setImageDrawable(undecidedIcon);

            holder.itemView.setOnClickListener(v -> onDetailsClick(position, holder, v));
        }
        // The copy handler is attached on every bind, though the button is visible only for
        // positive and negative rows in extended mode.
        holder.actionButton.setOnClickListener(v -> onCopyClick(position, v));

        // Restarts the animation on the selected row whenever it is rebound; for a row reached
        // through onDetailsClick, this passes the status stored by an earlier status click.
        if (selectedPosition == position) {
            startStatusAnimation(position, holder, selectedStatus);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        v = inflater.inflate(R.layout.n3, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Orders by flower type id, then by sort name ignoring case, then puts unflagged rows before
     * flagged ones because false sorts before true. For example, two rows of the same type with
     * sorts "rose" and "Rose" tie on name, so the row with the flag false comes first.
     */
    private static Comparator<LikeInvoiceRow> nameComparator = (l1, l2) -> {
        if (l1.invoiceRow.flowerType.id == l2.invoiceRow.flowerType.id) {
            int compareResult = l1.invoiceRow.flowerSort.name.compareToIgnoreCase(l2.invoiceRow.flowerSort.name);
            if (compareResult == 0) {
                return Boolean.valueOf(l1.invoiceRow.isFirstFlag).compareTo(l2.invoiceRow.isFirstFlag);
            }
            return compareResult;
        }
        return Integer.valueOf(l1.invoiceRow.flowerType.id).compareTo(l2.invoiceRow.flowerType.id);
    };
    // positive rows first, then negative ones, then all the rest
    private static Comparator<LikeInvoiceRow> statusComparator = (l1, l2) -> {
        // Ranks -1, 0 and 1 let Integer.compare order positive, then negative, then everything
        // else. Ties are broken by sort name ignoring case and then by the flag; unlike
        // nameComparator, the type id is not used.
        int rank1 = l1.note.equals("positive") ? -1 : l1.note.equals("negative") ? 0 : 1;
        int rank2 = l2.note.equals("positive") ? -1 : l2.note.equals("negative") ? 0 : 1;
        if (rank1 == rank2) {
            int compareResult = l1.invoiceRow.flowerSort.name.compareToIgnoreCase(l2.invoiceRow.flowerSort.name);
            if (compareResult == 0) {
                return Boolean.compare(l1.invoiceRow.isFirstFlag, (l2.invoiceRow.isFirstFlag));
            }
            return compareResult;
        }
        return Integer.compare(rank1, rank2);
    };

    public void sortBy(int mode) {
        // A full notify is needed because every position may have moved.
        Collections.sort(rows, mode == SORT_MODE_STATUS ? statusComparator : nameComparator);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, so this cannot clear the list. The argument itself is sorted
     * by name in place before its contents are copied in, whatever sort mode was last used.
     */
    public void setRows(List<LikeInvoiceRow> rows) {
        if (rows != null && !rows.isEmpty()) {
            Collections.sort(rows, nameComparator);
            this.rows.clear();
            this.rows.addAll(rows);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Receives row actions: change requests from neutral, positive and negative rows, embargo
     * requests from every other row, and copy requests from the action button.
     */
    interface PreferenceListener {
        void onChangeRequested(LikeInvoiceRow row);

        void onCopyRequested(LikeInvoiceRow row);

        void onEmbargoRequested(LikeInvoiceRow row);
    }

    /**
     * Holds the views that each bind writes, looked up once when the row layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        ImageView actionButton;
        ImageView statusIcon;
        View itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.so);
            titleView = itemView.findViewById(R.id.qk);
            subtitleView = itemView.findViewById(R.id.pk);

            actionButton = itemView.findViewById(R.id.d3);
            statusIcon = itemView.findViewById(R.id.c4);
        }
    }
}
