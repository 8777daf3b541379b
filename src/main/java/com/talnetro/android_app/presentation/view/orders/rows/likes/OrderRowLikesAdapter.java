/*
 * Turns like rows into a list of item views with one trailing button view. The constructor splits
 * the rows into top rows (defaults) and bottom rows, keeps every row in allRows, and starts
 * collapsed. applyFilter rebuilds top, bottom and visible rows from allRows, using the comparator,
 * the name filter and the mode. The button holder gets the same list instances and the setMode
 * callback. updateRow swaps an equal row object in every list, and redraws only when that row is
 * visible. The listener receives switch clicks, icon clicks and each mode change.
 */
package com.talnetro.android_app.presentation.view.orders.rows.likes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow;
import com.talnetro.android_app.presentation.view.utils.ButtonViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Lists plantation likes for an order row: top rows are shown first, bottom rows only in MODE_NONE,
 * and one "show more" button always comes last.
 */
public class OrderRowLikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final List<LikeOrderRow> topRows;
    @NonNull
    private final List<LikeOrderRow> bottomRows;
    @NonNull
    private final List<LikeOrderRow> allRows;
    /**
     * Rows shown as items, in display order. The adapter position of an item equals its index
     * here.
     */
    @NonNull
    private final List<LikeOrderRow> visibleRows;
    /**
     * Colour for the country suffix, and for the label of any row that is not a default.
     */
    @ColorInt
    private final int otherColor;
    @ColorInt
    private final int defaultColor;
    @NonNull
    private final Drawable positiveIcon;
    @NonNull
    private final Drawable negativeIcon;
    @NonNull
    private final Drawable neutralIcon;
    @NonNull
    private final Drawable defaultIcon;
    @NonNull
    private final Listener listener;
    private final boolean enabled;

    public interface Listener {
        void onRowSelected(@NonNull LikeOrderRow row);

        void onModeChanged(int mode);

        void onLikeClick(@NonNull LikeOrderRow row);
    }

    /**
     * View types. Item rows come first, then the single button after them.
     */
    private final static int viewTypeItem = 0;
    private final static int viewTypeButton = 1;

    /**
     * Top-group test used by applyFilter. A selected non-default row is promoted to the top group.
     */
    private static boolean isDefaultOrSelected(@NonNull LikeOrderRow l) {
        return l.isDefault || l.selected;
    }

    /**
     * Each step negates the result, so the order is descending: selected rows first, then
     * defaults, then higher purchasePercent. A missing subtotal or percent counts as zero. For
     * example, 40% sorts before 10%, which sorts before no subtotal. The plantation name breaks
     * any tie that remains.
     */
    @NonNull
    private final Comparator<LikeOrderRow> comparator = (l1, l2) -> {
        // по выделению
        int res = Boolean.compare(l1.selected, l2.selected);
        if (res != 0) {
            return res * (-1);
        }
        // по дефолту
        res = Boolean.compare(l1.isDefault, l2.isDefault);
        if (res != 0) {
            return res * (-1);
        }
        // по процентам
        BigDecimal boughtPercent1 = l1.subtotal != null && l1.subtotal.purchasePercent != null ? l1.subtotal.purchasePercent : BigDecimal.ZERO;
        BigDecimal boughtPercent2 = l2.subtotal != null && l2.subtotal.purchasePercent != null ? l2.subtotal.purchasePercent : BigDecimal.ZERO;

        res = boughtPercent1.compareTo(boughtPercent2);
        if (res != 0) {
            return res * (-1);
        }
        // по имени
        return l1.plantation.name.compareToIgnoreCase(l2.plantation.name) * (-1);
    };

    private static boolean isNeitherDefaultNorSelected(@NonNull LikeOrderRow l) {
        return !l.isDefault && !l.selected;
    }

    private static boolean isNotDefault(@NonNull LikeOrderRow l) {
        return !l.isDefault;
    }

    private static boolean isDefault(@NonNull LikeOrderRow l) {
        return l.isDefault;
    }

    /**
     * Holds MODE_COLLAPSE, MODE_EXPAND or MODE_NONE from ButtonViewHolder. It is changed by
     * setMode or applyFilter.
     */
    private int mode;

    /**
     * A null or empty filter passes every row. Otherwise the match is a case-sensitive prefix:
     * "Ro" matches "Rosa" but not "rosa".
     */
    private static boolean matchesFilter(@Nullable String filterText, @NonNull BaseLike l) {
        return filterText == null || filterText.isEmpty() || l.plantation.name.startsWith(filterText);
    }

    /**
     * The first split here uses only isDefault, so a selected non-default row stays in the bottom
     * group until applyFilter runs.
     */
    public OrderRowLikesAdapter(@NonNull List<LikeOrderRow> rows, @NonNull Listener listener, @NonNull Context context, boolean enabled) {
        this.topRows = StreamSupport.stream(rows)
                .filter(OrderRowLikesAdapter::isDefault)
                .collect(Collectors.toList());
        this.bottomRows = StreamSupport.stream(rows)
                .filter(OrderRowLikesAdapter::isNotDefault)
                .collect(Collectors.toList());
        // allRows becomes top rows followed by bottom rows, because bottomRows is appended further
        // down. applyFilter rebuilds everything from this list.
        this.allRows = new ArrayList<>(topRows);
        // Collapsed start shows at most DEFAULT_PAGE_SIZE top rows. For example, with 7 defaults and
        // a size of 3, rows 0 to 2 are shown.
        this.visibleRows = new ArrayList<>(topRows.subList(0, topRows.size() <= ButtonViewHolder.DEFAULT_PAGE_SIZE ? topRows.size() : ButtonViewHolder.DEFAULT_PAGE_SIZE));
        this.otherColor = ContextCompat.getColor(context, R.color.other_text);
        this.defaultColor = ContextCompat.getColor(context, R.color.default_text);
        this.positiveIcon = ContextCompat.getDrawable(context, R.drawable.ic_like_positive);
        this.negativeIcon = ContextCompat.getDrawable(context, R.drawable.ic_like_negative);
        this.neutralIcon = ContextCompat.getDrawable(context, R.drawable.ic_like_neutral);
        this.defaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_like_default);
        this.listener = listener;
        this.enabled = enabled;
        // Appended after visibleRows is built, so these rows never appear in the initial collapsed
        // slice.
        allRows.addAll(bottomRows);
        mode = ButtonViewHolder.MODE_COLLAPSE;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the button. An empty visibleRows still yields one item, the button
        // alone.
        return visibleRows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Makes the position 1-based. With 3 visible rows, positions 0 to 2 become 1 to 3 and are
        // items; position 3 becomes 4, which exceeds 3, so it is the button.
        position++;
        if (position <= visibleRows.size()) {
            return viewTypeItem;
        } else {
            return viewTypeButton;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeItem:
                bindItem((ItemViewHolder) viewHolder, visibleRows.get(position));
                break;
            case viewTypeButton:
                bindButton((ButtonViewHolder) viewHolder);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case viewTypeItem:
                return new ItemViewHolder(inflater.inflate(R.layout.item_order_row_like, parent, false));
            case viewTypeButton:
                return new ButtonViewHolder(inflater.inflate(R.layout.item_show_more_button, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(ItemViewHolder viewHolder, @NonNull LikeOrderRow l) {
        // Label shown when the row has no plantation.
        String plantationName = "???";
        if (l.plantation != null) {
            plantationName = l.plantation.name;
        }
        // Prefers the abbreviation to the full country name. For example, the result is " (EC)" or
        // " (Ecuador)".
        String countryName = " (" + (l.country.abr != null ? l.country.abr : l.country.name) + ")";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(plantationName);
        SpannableString countryOnly = new SpannableString(countryName);
        // Both spans cover only the suffix, so the name keeps the label's own colour and size.
        countryOnly.setSpan(new ForegroundColorSpan(otherColor), 0, countryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countryOnly.setSpan(new RelativeSizeSpan(0.85f), 0, countryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(countryOnly);
        viewHolder.label.setText(stringBuilder, TextView.BufferType.SPANNABLE);

        viewHolder.label.setTextColor(l.isDefault ? defaultColor : otherColor);

        viewHolder.selectedSwitch.setChecked(l.selected);

        // Only inactive rows show their preference icon. Active rows, and preferences other than
        // the three listed, get defaultIcon.
        if (!l.isActive && l.preference.equals("positive")) {
            viewHolder.likeIcon.setImageDrawable(positiveIcon);
        } else if (!l.isActive && l.preference.equals("negative")) {
            viewHolder.likeIcon.setImageDrawable(negativeIcon);
        } else if (!l.isActive && l.preference.equals("neutral")) {
            viewHolder.likeIcon.setImageDrawable(neutralIcon);
        } else {
            viewHolder.likeIcon.setImageDrawable(defaultIcon);
        }

        // Listeners are set again on every bind because holders are recycled. Without this, a
        // click could report the row that was bound earlier.
        viewHolder.likeIcon.setOnClickListener(view -> onLikeIconClick(l, view));
        viewHolder.selectedSwitch.setOnClickListener(view -> onSwitchClick(l, view));
        // Only the switch obeys enabled. The like icon stays clickable either way.
        viewHolder.selectedSwitch.setEnabled(enabled);
    }

    private void bindButton(ButtonViewHolder viewHolder) {
        // Passes the adapter's own lists and current mode, with setMode as the callback for mode
        // changes.
        viewHolder.bind(topRows, bottomRows, visibleRows, this::setMode, this, mode);
    }

    private void onLikeIconClick(@NonNull LikeOrderRow l, View view) {
        listener.onLikeClick(l);
    }

    private void onSwitchClick(@NonNull LikeOrderRow l, View view) {
        listener.onRowSelected(l);
    }

    /**
     * Records the mode and tells the listener. The row lists are not rebuilt here; that happens in
     * applyFilter.
     */
    private void setMode(int mode) {
        this.mode = mode;
        listener.onModeChanged(mode);
    }

    /**
     * Any non-empty text forces MODE_NONE, so matching non-default rows are not hidden behind the
     * button.
     */
    public void applyFilter(@Nullable String text, int mode) {
        if (text != null && !text.isEmpty()) {
            mode = ButtonViewHolder.MODE_NONE;
        }
        // The listener hears the effective mode, which may differ from the argument when a filter
        // is active.
        this.mode = mode;
        listener.onModeChanged(mode);
        // These lists are final and shared with the button holder, so they are emptied and
        // refilled in place rather than replaced.
        topRows.clear();
        bottomRows.clear();
        visibleRows.clear();

        Predicate<LikeOrderRow> filter = l -> matchesFilter(text, l);

        // Sorts the master list in place, so allRows keeps the comparator order after each call.
        Collections.sort(allRows, comparator);

        // Top rows are defaults or selected rows. Bottom rows are the rest. Both groups must also
        // pass the name filter.
        List<LikeOrderRow> newTopRows = StreamSupport.stream(allRows)
                .filter(OrderRowLikesAdapter::isDefaultOrSelected)
                .filter(filter)
                .sorted(comparator)
                .collect(Collectors.toList());
        List<LikeOrderRow> newBottomRows = StreamSupport.stream(allRows)
                .filter(OrderRowLikesAdapter::isNeitherDefaultNorSelected)
                .filter(filter)
                .sorted(comparator)
                .collect(Collectors.toList());

        topRows.addAll(newTopRows);
        bottomRows.addAll(newBottomRows);

        // MODE_EXPAND shows every top row. Any other mode besides MODE_NONE falls back to the
        // collapsed slice.
        if (this.mode == ButtonViewHolder.MODE_EXPAND) {
            visibleRows.addAll(topRows);
        } else if (this.mode == ButtonViewHolder.MODE_NONE) {
            visibleRows.addAll(topRows);
            visibleRows.addAll(bottomRows);
        } else {
            visibleRows.addAll(topRows.subList(0, topRows.size() <= ButtonViewHolder.DEFAULT_PAGE_SIZE ? topRows.size() : ButtonViewHolder.DEFAULT_PAGE_SIZE));
        }
        // A full refresh, since both the item count and the order may change.
        notifyDataSetChanged();
    }

    /**
     * Rows are found with indexOf, so the new row must be equal to the stored one under
     * LikeOrderRow.equals. Positions are not re-sorted; the new order applies after the next
     * applyFilter.
     */
    public void updateRow(@Nullable LikeOrderRow row) {
        if (row == null)
            return;

        int index = visibleRows.indexOf(row);
        if (index != -1) {
            visibleRows.set(index, row);
            // Only a visible row needs a redraw. The other lists are updated so that later
            // rebuilds use the new object.
            notifyItemChanged(index);
        }

        index = bottomRows.indexOf(row);
        if (index != -1) {
            bottomRows.set(index, row);
        }

        index = topRows.indexOf(row);
        if (index != -1) {
            topRows.set(index, row);
        }

        index = allRows.indexOf(row);
        if (index != -1) {
            allRows.set(index, row);
        }
    }

    /**
     * Looks up its three views once, at creation, so bindItem can reuse them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        Switch selectedSwitch;
        ImageView likeIcon;

        public ItemViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.tv_plantation);
            selectedSwitch = v.findViewById(R.id.switch_selected);
            likeIcon = v.findViewById(R.id.iv_like);
        }
    }
}
