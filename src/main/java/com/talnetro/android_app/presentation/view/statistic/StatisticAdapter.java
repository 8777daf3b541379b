/*
 * Feeds a RecyclerView with statistics entries plus one trailing button row. The constructor drops
 * entries without a purchase percent, sorts the rest by that percent in descending order, and
 * splits them into a first page and the remainder, with shownItems starting as the first page.
 * applyFilter rebuilds all three lists in place from sourceStatistics, so the list instances
 * handed to ButtonViewHolder in bindButton stay current. Item taps and page selections reach the
 * host through the Listener.
 */
package com.talnetro.android_app.presentation.view.statistic;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages;
import com.talnetro.android_app.presentation.model.statistic.Statistic;
import com.talnetro.android_app.presentation.view.utils.ButtonViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class StatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host is told the mode chosen from the button row, and is handed any tapped entry that
     * has a sort.
     */
    interface Listener {
        void onPageSelected(int mode);

        void onStatisticClicked(Statistic item);
    }

    /**
     * Filtered and sorted master list; it is never changed after construction and is the input for
     * every applyFilter call.
     */
    private final List<Statistic> sourceStatistics;
    /**
     * First page, remainder and currently displayed rows; these final instances are only mutated
     * in place, because bindButton passes the same objects to the button holder.
     */
    private final List<Statistic> firstPageItems;
    private final List<Statistic> restItems;
    private final List<Statistic> shownItems;
    private final Listener listener;
    private final DecimalFormat percentFormat;

    /**
     * These values must match the literal case labels 0 and 1 in onBindViewHolder and
     * onCreateViewHolder.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeButton = 1;

    /**
     * Set by selectPage and applyFilter; bindButton recomputes the mode from restItems instead of
     * reading this field.
     */
    private int buttonMode;

    public StatisticAdapter(List<Statistic> statistics, Listener listener) {
        // Entries whose sort has no purchasePercentPerFlowerType are removed before sorting, so
        // the comparator sees only non-null percents here.
        this.sourceStatistics = StreamSupport.stream(statistics)
                .filter(StatisticAdapter::hasPurchasePercent)
                .sorted(StatisticAdapter::comparePurchasePercent)
                .collect(Collectors.toList());

        // With page size P the first P sorted entries form the first page and skip(P) yields the
        // rest; for example 25 entries with P = 10 give 10 and 15.
        this.firstPageItems = StreamSupport.stream(this.sourceStatistics)
                .limit(ButtonViewHolder.DEFAULT_PAGE_SIZE)
                .collect(Collectors.toList());

        this.restItems = StreamSupport.stream(this.sourceStatistics)
                .skip(ButtonViewHolder.DEFAULT_PAGE_SIZE)
                .collect(Collectors.toList());

        // A separate copy, so clearing or extending shownItems leaves firstPageItems intact.
        this.shownItems = (new ArrayList<>(this.firstPageItems));
        this.listener = listener;
        // One formatter, created with argument 2, shared by the percent and fulfillment texts in
        // bindItem.
        this.percentFormat = BigDecimalUtils.createFormat(2);
        this.buttonMode = computeButtonMode();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView percentText;
        TextView colorText;
        TextView nameText;
        TextView fulfillmentText;
        ProgressBar progressBar;
        ImageView imageView;
        View container;

        ItemHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.statistic_item_container);
            percentText = itemView.findViewById(R.id.statistic_percent);
            colorText = itemView.findViewById(R.id.statistic_color);
            nameText = itemView.findViewById(R.id.statistic_name);
            fulfillmentText = itemView.findViewById(R.id.statistic_fulfillment);
            // If the layout lacks the progress bar or image, findViewById returns null and the
            // field stays null; bindItem checks imageView before using it.
            try {
                progressBar = itemView.findViewById(R.id.statistic_progress);
            } catch (Exception ignored) {
            }
            try {
                imageView = itemView.findViewById(R.id.statistic_image);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The mode is recomputed on every bind, so the button reflects whether restItems is currently
     * empty; selectPage is the page callback it receives.
     */
    private void bindButton(ButtonViewHolder holder) {
        holder.bind(
                firstPageItems,
                restItems,
                shownItems,
                this::selectPage,
                this,
                computeButtonMode());
    }

    private void bindItem(ItemHolder holder, Statistic statistic) {
        // Builds "abbreviation. sort name": abr "X" with sort name "Alpha" gives "X. Alpha", an
        // empty or missing abbreviation drops the prefix, and a missing sort name shows "???".
        StringBuilder typeName = new StringBuilder(
                statistic.flowerType != null &&
                        statistic.flowerType.abr != null &&
                        !statistic.flowerType.abr.isEmpty() ?
                        statistic.flowerType.abr + ". " : "")
                .append(statistic.flowerSort != null &&
                        statistic.flowerSort.name != null ?
                        statistic.flowerSort.name : "???");
        SpannableString colorString = new SpannableString(typeName);
        // Mix sorts get " [mix] " appended after the name; other sorts get nothing.
        SpannableString mixName = new SpannableString(statistic.flowerSort != null &&
                statistic.flowerSort.mix ?
                " [mix] " : "");
        Spanned realColorString = (Spanned) TextUtils.concat(colorString, mixName);
        SpannableStringBuilder finalTypeColorString = new SpannableStringBuilder(realColorString);

        TFlowerType type = statistic.flowerType;
        // An image is loaded only when the layout has an image view and the entry has a type;
        // Glide requests the sort's imgUrl, or an empty URL without a sort, and on load error
        // shows the type's default drawable.
        if (holder.imageView != null) {
            if (type != null) {
                int imageRes = FlowerTypesDefImages.drawableForType(type.id);
                Glide.with(holder.imageView.getContext())
                        .load(statistic.flowerSort != null ? statistic.flowerSort.imgUrl : "")
                        .error(AppCompatResources.getDrawable(holder.imageView.getContext(), imageRes))
                        .into(holder.imageView);
            }
        }
        holder.nameText.setText(finalTypeColorString, TextView.BufferType.SPANNABLE);
        holder.colorText.setText(statistic.flowerColor != null && statistic.flowerColor.name != null ? statistic.flowerColor.name : "???");
        // ROUND_UP rounds away from zero before formatting, so 12.341 becomes 12.35.
        holder.percentText.setText(percentFormat.format(statistic.flowerSort.purchasePercentPerFlowerType.setScale(2, BigDecimal.ROUND_UP)));
        // Fulfillment gets the same rounding plus a " %" suffix, or shows " - " when absent.
        holder.fulfillmentText.setText(statistic.flowerSort.fulfillment != null ?
                percentFormat.format(statistic.flowerSort.fulfillment.setScale(2, BigDecimal.ROUND_UP)) + " %" :
                " - ");
        holder.container.setOnClickListener(v -> this.onItemClicked(statistic, v));
    }

    /**
     * Records the chosen mode and forwards it to the host; this is the callback handed to the
     * button holder.
     */
    private void selectPage(int page) {
        this.buttonMode = page;
        listener.onPageSelected(page);
    }

    private void onItemClicked(Statistic item, View v) {
        // Clicks on entries without a sort are ignored.
        if (item.flowerSort != null) {
            listener.onStatisticClicked(item);
        }
    }

    private static boolean hasPurchasePercent(Statistic statistic) {
        return statistic.flowerSort.purchasePercentPerFlowerType != null;
    }

    /**
     * Negating compareTo sorts in descending order, so 30 comes before 12.5; a null percent counts
     * as zero.
     */
    private static int comparePurchasePercent(Statistic e1, Statistic e2) {
        BigDecimal percent1 = e1.flowerSort.purchasePercentPerFlowerType != null ? e1.flowerSort.purchasePercentPerFlowerType : BigDecimal.ZERO;
        BigDecimal percent2 = e2.flowerSort.purchasePercentPerFlowerType != null ? e2.flowerSort.purchasePercentPerFlowerType : BigDecimal.ZERO;
        return percent1.compareTo(percent2) * -1;
    }

    /**
     * A null criterion matches every entry; a non-null type, sort or color must equal the entry's,
     * and isMix true keeps only mix sorts, while isMix false keeps both kinds.
     */
    private static boolean matchesFilter(TFlowerType type, TFlowerSort sort, TFlowerColor color, boolean isMix, Statistic statistic) {
        return !(type != null && !statistic.flowerType.equals(type)) &&
                !(sort != null && !statistic.flowerSort.equals(sort)) &&
                !(color != null && !statistic.flowerColor.equals(color)) &&
                !(isMix && !statistic.flowerSort.mix);
    }

    /**
     * MODE_EXPAND while entries remain beyond the first page, otherwise MODE_NONE.
     */
    int computeButtonMode() {
        return this.restItems.size() > 0 ? ButtonViewHolder.MODE_EXPAND : ButtonViewHolder.MODE_NONE;
    }

    public void applyFilter(TFlowerType type, TFlowerColor color, TFlowerSort sort, boolean isMix, int selectedPosition) {
        this.buttonMode = selectedPosition;

        // The lists are cleared rather than replaced because they are final and shared with the
        // button holder.
        this.firstPageItems.clear();
        this.restItems.clear();
        this.shownItems.clear();

        // Filtering always starts from sourceStatistics, so successive filters do not narrow each
        // other, and the descending order from construction is kept.
        List<Statistic> filteredItems = StreamSupport.stream(sourceStatistics != null ? sourceStatistics : Collections.<Statistic>emptyList())
                .filter(s -> matchesFilter(type, sort, color, isMix, s))
                .collect(Collectors.toList());

        this.firstPageItems.addAll(
                StreamSupport.stream(filteredItems)
                        .limit(ButtonViewHolder.DEFAULT_PAGE_SIZE)
                        .collect(Collectors.toList())
        );

        this.restItems.addAll(
                StreamSupport.stream(filteredItems)
                        .skip(ButtonViewHolder.DEFAULT_PAGE_SIZE)
                        .collect(Collectors.toList())
        );
        // MODE_EXPAND shows only the first page of the filtered result; any other selectedPosition
        // shows the first page followed by the rest.
        if (selectedPosition == ButtonViewHolder.MODE_EXPAND) {
            this.shownItems.addAll(this.firstPageItems);
        } else {
            this.shownItems.addAll(this.firstPageItems);
            this.shownItems.addAll(this.restItems);
        }
        // A full refresh, since the number of rows can change arbitrarily.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the button, so the count is at least 1 even when nothing is shown.
        return shownItems.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // position + 1 <= size is the same as position < size, so rows 0 to size - 1 are entries
        // and the row at index size is the button; with 3 shown items, position 3 is the button.
        int normalizedPosition = position + 1;
        if (normalizedPosition <= shownItems.size()) return this.viewTypeItem;
        else return this.viewTypeButton;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The case labels use the literal values of viewTypeItem and viewTypeButton.
        switch (getItemViewType(position)) {
            case 0:
                bindItem((ItemHolder) holder, this.shownItems.get(position));
                break;
            case 1:
                bindButton((ButtonViewHolder) holder);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // attachToRoot is false so the parent's layout params apply while the RecyclerView
                // attaches the row itself.
                return new ItemHolder(inflater.inflate(R.layout.item_statistic, parent, false));
            case 1:
                return new ButtonViewHolder(inflater.inflate(R.layout.item_list_button, parent,
                        false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }
}
