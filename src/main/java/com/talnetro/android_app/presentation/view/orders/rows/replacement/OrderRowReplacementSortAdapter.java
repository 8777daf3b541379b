/*
 * Lists candidate replacement sorts for one order row in a RecyclerView, with one item per entry
 * of visibleSorts followed by a single button row at the end. The constructor drops the row's own
 * sort, orders the rest with comparator, and splits them by the row sort's color into active and
 * inactive lists. applyFilter later rebuilds those two lists from allSorts and refills
 * visibleSorts according to the display mode. Tapping an item toggles its sort in both
 * selectedSortList and replacement.sorts, bounded by the replacement's maximum count, and counts,
 * mode changes and refused adds are reported to the Listener.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages;
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSort;
import com.talnetro.android_app.presentation.view.utils.ButtonViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import java8.util.function.BinaryOperator;
import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OrderRowReplacementSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Constants
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * Item and button types pick the holder that onCreateViewHolder inflates; the button type is
     * used only for the final position.
     */
    private static final int VIEW_TYPE_BUTTON = 1;

    /**
     * Cap on active sorts shown in collapsed mode; with 100 active sorts only the first 64 in
     * comparator order are visible.
     */
    private static final int DISPLAY_LIMIT = 64;

    private final Listener listener;
    /**
     * The row's own sort; its flowerColorId decides which sorts the constructor puts into the two
     * color lists.
     */
    private final TFlowerSort rowSort;
    // endregion

    private final List<OrderRowReplacementSort> allSorts;
    /**
     * Sorts chosen so far; getSelectedSorts returns this same list, not a copy, and item clicks
     * edit it in step with replacement.sorts.
     */
    private List<TFlowerSort> selectedSortList;
    /**
     * Entries shown as items, in display order; adapter position i maps to index i here.
     */
    private final List<OrderRowReplacementSort> visibleSorts;
    /**
     * Active entries, matching the row sort's color after construction and matching the filter
     * criteria after applyFilter.
     */
    private final List<OrderRowReplacementSort> selectedColorSorts;
    /**
     * Inactive counterpart of selectedColorSorts, filled under the same rules.
     */
    private final List<OrderRowReplacementSort> unselectedColorSorts;
    /**
     * Working replacement whose sorts list decides each checkbox state and is edited by clicks.
     */
    private DOrderDetails.Row.SortReplacement replacement;

    /**
     * One of ButtonViewHolder's MODE_ constants; starts as MODE_COLLAPSE and changes through
     * applyFilter or the button row's callback.
     */
    private int displayMode;

    public List<TFlowerSort> getSelectedSorts() {
        return selectedSortList;
    }

    /**
     * Package-private access to the working replacement, including sorts added or removed by
     * clicks.
     */
    DOrderDetails.Row.SortReplacement getReplacement() {
        return replacement;
    }

    @Override
    public int getItemCount() {
        // One extra position for the trailing button row, so an empty visibleSorts still gives a
        // count of one.
        return visibleSorts.size() + 1;
    }

    /**
     * Orders active entries first, then by purchasePercent descending with null treated as zero,
     * then by sort name ignoring case with a missing name read as "???"; an inactive 30% entry
     * comes after an active 10% one. As a field initializer it is assigned before the constructor
     * body, which uses it.
     */
    private Comparator<OrderRowReplacementSort> comparator = (s1, s2) -> {
        //сперва выбранные
        int selectedFirst = Boolean.compare(s1.isActive(), s2.isActive());
        if (selectedFirst != 0) {
            // Boolean.compare puts false before true, so negating it brings active entries first.
            return selectedFirst * -1;
        }
        //затем по проценту закупки
        BigDecimal pp1 = s1.getSort() != null && s1.getSort().purchasePercent != null ? s1.getSort().purchasePercent : BigDecimal.ZERO;
        BigDecimal pp2 = s2.getSort() != null && s2.getSort().purchasePercent != null ? s2.getSort().purchasePercent : BigDecimal.ZERO;
        if (pp1.compareTo(pp2) != 0) {
            // Negated so higher purchase percentages come first.
            return pp1.compareTo(pp2) * -1;
        }
        //затем по sort.name
        String sortName1 = s1.getSort() != null && s1.getSort().name != null ? s1.getSort().name : "???";
        String sortName2 = s2.getSort() != null && s2.getSort().name != null ? s2.getSort().name : "???";
        return sortName1.compareToIgnoreCase(sortName2);
    };

    /**
     * Colors and size are resolved once in the constructor; textSize is the dimension in pixels
     * truncated to int, as AbsoluteSizeSpan's int constructor takes pixels.
     */
    private final int selectedColor;
    private final int unselectedColor;
    private final int textSize;

    /**
     * Rebuilds the color lists and visibleSorts from allSorts using the given criteria instead of
     * the row sort's color. A sort id, the mix flag or non-empty text forces MODE_NONE, otherwise
     * displayModeNew is taken, and the listener hears the resulting mode before the lists are
     * rebuilt.
     */
    public void applyFilter(TFlowerType type, Integer sortId, Integer colorId, String text, boolean onlyMix, int displayModeNew) {
        if (sortId != null || onlyMix || (text != null && !text.isEmpty())){
            this.displayMode = ButtonViewHolder.MODE_NONE;
        } else {
            this.displayMode = displayModeNew;
        }
        listener.onModeChanged(this.displayMode);

        selectedColorSorts.clear();
        unselectedColorSorts.clear();
        visibleSorts.clear();

        Predicate<OrderRowReplacementSort> filter = s -> matchesFilter(type, sortId, colorId, text,s);
        Predicate<OrderRowReplacementSort> mixFilter = s -> matchesMixFilter(type, text,s);

        // When onlyMix is set the mix predicate replaces the regular one, so sortId and colorId
        // are then ignored.
        List<OrderRowReplacementSort> filteredSelectedColor  =
                StreamSupport.stream(allSorts)
                        .filter(OrderRowReplacementSort::isActive)
                        .filter(onlyMix ? mixFilter : filter)
                        .sorted(comparator)
                        .collect(Collectors.toList());

        List<OrderRowReplacementSort> filteredUnselectedColor =
                StreamSupport.stream(allSorts)
                        .filter(OrderRowReplacementSortAdapter::isNotSelected)
                        .filter(onlyMix ? mixFilter : filter)
                        .sorted(comparator)
                        .collect(Collectors.toList());

        selectedColorSorts.addAll(filteredSelectedColor);
        unselectedColorSorts.addAll(filteredUnselectedColor);
        List<OrderRowReplacementSort> sorts;
        // EXPAND shows every matching active entry, NONE shows all active then all inactive ones,
        // and any other mode shows at most DISPLAY_LIMIT active ones.
        if (displayMode == ButtonViewHolder.MODE_EXPAND){
            sorts = selectedColorSorts;
        } else if (displayMode == ButtonViewHolder.MODE_NONE){
            visibleSorts.addAll(selectedColorSorts);
            sorts = unselectedColorSorts;
        } else {
            // subList is a view; the addAll below copies its elements into visibleSorts.
            sorts = selectedColorSorts.subList(0, selectedColorSorts.size() <= DISPLAY_LIMIT ? selectedColorSorts.size() : DISPLAY_LIMIT);
        }

        visibleSorts.addAll(sorts);
        // Whole-list refresh, since any position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three visible sorts, positions 0 to 2 are items and position 3, the last, is the
        // button.
        return position + 1 <= visibleSorts.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_BUTTON;
    }

    private void bindButton(ButtonViewHolder holder) {
        // Passes the adapter's own list objects and routes mode changes from the button through
        // onModeChanged, keeping displayMode and the listener in step.
        holder.bind(selectedColorSorts,
                unselectedColorSorts,
                visibleSorts,
                mode -> onModeChanged(mode),
                this,
                displayMode);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Items occupy the first positions, so the adapter position indexes visibleSorts
                // directly.
                OrderRowReplacementSort sort = visibleSorts.get(position);
                bindItem(itemViewHolder, sort);
                break;
            case VIEW_TYPE_BUTTON:
                bindButton((ButtonViewHolder) holder);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    /**
     * Records the mode chosen in the button row and forwards it; visibleSorts is not refilled
     * here.
     */
    private void onModeChanged(int mode){
        displayMode = mode;
        listener.onModeChanged(mode);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // attachToRoot is false because RecyclerView attaches holder views itself.
                View itemView = inflater.inflate(R.layout.e4, parent, false);
                return new ItemViewHolder(itemView);
            case VIEW_TYPE_BUTTON:
                View buttonView = inflater.inflate(R.layout.U4, parent, false);
                return new ButtonViewHolder(buttonView);

            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    /**
     * Fills one row: image, a two-part styled name, and the checkbox state taken from
     * replacement.sorts.
     */
    private void bindItem(ItemViewHolder holder, OrderRowReplacementSort sort) {

        // A missing flower type passes -1 when picking the placeholder, and a missing sort gives
        // Glide an empty string to load.
        int imageResId = FlowerTypesDefImages.drawableForType(sort.getFlowerType() != null ? sort.getFlowerType().id : -1);
        Glide.with(holder.imageView.getContext())
                .load(sort.getSort() != null ? sort.getSort().imgUrl : "")
                .placeholder(AppCompatResources.getDrawable(holder.imageView.getContext(), imageResId))
                .into(holder.imageView);

        StringBuilder sortNameSB = new StringBuilder();
        if (sort.getFlowerType() != null) {
            // Prefers the type's abbreviation over its name, each followed by ". "; with
            // abbreviation "R" and sort name "Avalanche" the text is "R. Avalanche". A missing
            // sort adds "???" and a missing sort name adds nothing.
            sortNameSB.append(sort.getFlowerType().abr != null ? sort.getFlowerType().abr + ". " : sort.getFlowerType().name != null ? sort.getFlowerType().name + ". " : "");
        }
        sortNameSB.append(sort.getSort() != null ? sort.getSort().name != null ? sort.getSort().name : "" : "???");
        SpannableString spannedFlowerTypeName = new SpannableString(sortNameSB.toString());
        // The name part is colored by whether the entry is active.
        spannedFlowerTypeName.setSpan(new ForegroundColorSpan(sort.isActive() ? selectedColor : unselectedColor), 0, spannedFlowerTypeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A color name such as " (Red) " is drawn in the inactive color at textSize pixels;
        // without a color name this part is empty.
        SpannableString spannedFlowerColorName = new SpannableString(sort.getFlowerColor() != null && sort.getFlowerColor().name != null ? " " + "(" + sort.getFlowerColor().name + ") " : "");
        spannedFlowerColorName.setSpan(new ForegroundColorSpan(unselectedColor), 0, spannedFlowerColorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedFlowerColorName.setSpan(new AbsoluteSizeSpan(textSize), 0, spannedFlowerColorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence concat = TextUtils.concat(spannedFlowerTypeName, spannedFlowerColorName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(concat);
        holder.nameText.setText(ssb, TextView.BufferType.SPANNABLE);

        // Checked exactly when the working replacement holds this entry's sort, compared with
        // equals.
        if (replacement != null && replacement.sorts != null) holder.checkBox.setChecked(replacement.sorts.contains(sort.getSort()));
        else holder.checkBox.setChecked(false);

        // Listeners are set again on every bind, replacing those from the holder's previous entry.
        holder.bindClickListeners();

    }

    /**
     * row must be non-null, since its flowerSort and sortReplacements are read; a null sorts list
     * becomes empty.
     */
    public OrderRowReplacementSortAdapter(List<OrderRowReplacementSort> sorts,
                                          DOrderDetails.Row row,
                                          DOrderDetails.Row.SortReplacement initialReplacement,
                                          List<TFlowerSort> initialSelectedSorts,
                                          Context context,
                                          Listener listener) {

        this.listener = listener;
        // Appends the second list to the first and returns the first, so the reduction below
        // accumulates into its fresh identity list instead of the row's own lists.
        BinaryOperator<List<TFlowerSort>> concat = (l1, l2) -> {
            l1.addAll(l2);
            return l1;
        };

        selectedColor = ContextCompat.getColor(context, R.color.C);
        unselectedColor = ContextCompat.getColor(context, R.color.O);
        textSize = (int) context.getResources().getDimension(R.dimen.b);

        List<OrderRowReplacementSort> initialSorts = StreamSupport.stream(sorts != null ? sorts : new ArrayList<OrderRowReplacementSort>())
                .filter(s -> isNotRowSort(row, s))
                .sorted(comparator)
                .collect(Collectors.toList());
        // Assigned before the color predicates below run, because they read rowSort.
        rowSort = row.flowerSort;
        allSorts = new ArrayList<>(initialSorts);
        selectedColorSorts = StreamSupport.stream(initialSorts)
                .filter(this::isSelectedInColor)
                .collect(Collectors.toList());
        unselectedColorSorts = StreamSupport.stream(initialSorts)
                .filter(this::isUnselectedInColor)
                .collect(Collectors.toList());

        // Starts collapsed: at most the first 64 active entries of the row's color.
        visibleSorts = new ArrayList<>(selectedColorSorts.subList(0, selectedColorSorts.size() <= DISPLAY_LIMIT ? selectedColorSorts.size() : DISPLAY_LIMIT));
        // Copies the sorts list so clicks change only this adapter's replacement; without a usable
        // initial replacement it starts with BigDecimal.ZERO and an empty list.
        replacement = initialReplacement != null && initialReplacement.sorts != null ? new DOrderDetails.Row.SortReplacement(initialReplacement.fb, new ArrayList<TFlowerSort>(initialReplacement.sorts)) : new DOrderDetails.Row.SortReplacement(BigDecimal.ZERO, new ArrayList<>());
        // Uses a copy of initialSelectedSorts when given, otherwise joins the sorts of every
        // replacement on the row, in order.
        selectedSortList = initialSelectedSorts != null ? new ArrayList<TFlowerSort>(initialSelectedSorts) :
                StreamSupport.stream(row.sortReplacements != null ? new ArrayList<>(row.sortReplacements) : Collections.emptyList())
                        .map(OrderRowReplacementSortAdapter::getReplacementSorts)
                        .reduce(new ArrayList<TFlowerSort>(), concat);
        displayMode = ButtonViewHolder.MODE_COLLAPSE;
    }

    /**
     * Drops entries without a sort and any entry equal to the row's own sort.
     */
    private static boolean isNotRowSort(DOrderDetails.Row row, OrderRowReplacementSort s) {
        return s.getSort() != null && !s.getSort().equals(row.flowerSort);
    }

    private boolean isSelectedInColor(OrderRowReplacementSort s) {
        return s.isActive() && s.getSort() != null && s.getSort().flowerColorId == rowSort.flowerColorId;
    }

    private boolean isUnselectedInColor(OrderRowReplacementSort s) {
        return !s.isActive() && s.getSort() != null && s.getSort().flowerColorId == rowSort.flowerColorId;
    }

    private static List<TFlowerSort> getReplacementSorts(DOrderDetails.Row.SortReplacement sr){
        return sr.sorts;
    }

    /**
     * Each check applies only when the entry has that part and the criterion is set; type must be
     * non-null whenever an entry has a flower type. The prefix test ignores case, so "ro" matches
     * "Rosa".
     */
    private static boolean matchesFilter(TFlowerType type,
                                  Integer sortId,
                                  Integer colorId,
                                  String sortPrefix,
                                  OrderRowReplacementSort s) {
        if (s.getFlowerType() != null && s.getFlowerType().id != type.id) {
            return false;
        }

        if (s.getSort() != null && sortId != null && s.getSort().id != sortId){
            return false;
        }
        if (s.getFlowerColor() != null && colorId != null && s.getFlowerColor().id != colorId){
            return false;
        }
        if (sortPrefix != null && !sortPrefix.isEmpty() && s.getSort() != null) {
            return (s.getSort().name != null ? s.getSort().name : "").toLowerCase().startsWith(sortPrefix.toLowerCase());
        } else {
            return true;
        }
    }

    /**
     * Keeps only mix sorts of the given type; its prefix test is case-sensitive and an empty
     * prefix matches every name.
     */
    private static boolean matchesMixFilter(TFlowerType type, String sortPrefix, OrderRowReplacementSort s) {
        if (s.getFlowerType() != null && s.getFlowerType().id != type.id) {
            return false;
        }
        if (s.getSort() != null && !s.getSort().mix) {
            return false;
        }
        if (sortPrefix != null && s.getSort() != null) {
            return (s.getSort().name != null ? s.getSort().name : "").startsWith(sortPrefix);
        } else {
            return true;
        }
    }

    private static boolean isNotSelected(OrderRowReplacementSort s) {
        return !s.isActive();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View rowView;
        TextView nameText;
        CheckBox checkBox;
        ImageView imageView;

        /**
         * Routes a checkbox tap to the row so both share the same toggle logic.
         */
        private void onCheckBoxClick(View v) {
            rowView.callOnClick();
        }

        /**
         * Toggles the sort at this position: removes it if replacement.sorts holds it, otherwise
         * adds it unless the new count would exceed maxSortsCount, in which case only
         * onLimitReached is reported.
         */
        private void onRowClick(View v) {
            int position = getAdapterPosition();
            TFlowerSort sort = visibleSorts.get(position).getSort();
            boolean selected = replacement.sorts.contains(sort);
            if (selected) {
                selectedSortList.remove(sort);
                if (replacement != null && replacement.sorts != null)
                    replacement.sorts.remove(sort);
                listener.onSelectedCountChanged(selectedSortList.size());
            } else {
                // With a maximum of 5 and 5 already chosen, 5 < 6 reports the limit; with 4
                // chosen, 5 < 5 is false and the sort is added.
                if (DOrderDetails.Row.SortReplacement.maxSortsCount() < selectedSortList.size() + 1) {
                    listener.onLimitReached();
                } else {
                    selectedSortList.add(sort);
                    if (replacement != null && replacement.sorts != null)
                        replacement.sorts.add(sort);
                    listener.onSelectedCountChanged(selectedSortList.size());
                }
            }
            // Rebinding resets the checkbox, which toggles itself on tap, to match
            // replacement.sorts, including after a refused add.
            OrderRowReplacementSortAdapter.this.notifyItemChanged(position);
        }

        void bindClickListeners() {
            checkBox.setOnClickListener(this::onCheckBoxClick);
            rowView.setOnClickListener(this::onRowClick);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);

            rowView = itemView.findViewById(R.id.Ml);
            nameText = itemView.findViewById(R.id.Dk);
            checkBox = itemView.findViewById(R.id.L);
            imageView = itemView.findViewById(R.id.C3);
        }
    }

    /**
     * Callbacks to the host: the new selected count after each toggle, each display mode change,
     * and a refused add.
     */
    interface Listener {
        void onSelectedCountChanged(int newCount);
        void onModeChanged(int newMode);

        void onLimitReached();
    }
}
