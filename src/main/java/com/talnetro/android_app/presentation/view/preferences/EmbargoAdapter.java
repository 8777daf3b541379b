/*
 * Shows a list of embargo entries in a RecyclerView, with either flower-sort rows or plantation
 * rows, each in a plain or master layout, and one trailing button row that pages in more entries.
 * The constructor splits the input into active ("highlighted") and inactive entries and keeps
 * allItems as the list every filter is built from. applyFilter rebuilds the highlighted, other and
 * shown lists from allItems and notifies the whole view. The button walks a display mode from
 * first page, to all highlighted, to everything, and reports each change through the listener. Row
 * clicks are ignored while input is locked; otherwise they call the listener and animate the row's
 * status view.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.presentation.model.preferences.Embargo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

@SuppressLint("NonConstantResourceId")
public class EmbargoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Callbacks for the host: a row tap asks for the embargo to be toggled, the info button asks
     * for details (master layouts only), and onModeChanged gets one of the MODE_ values each time
     * the paging mode is set by the button or by applyFilter.
     */
    interface EmbargoListener {

        void onEmbargoToggled(Embargo embargo);

        void onEmbargoInfoRequested(Embargo embargo);

        void onModeChanged(int mode);

    }

    /**
     * Holds the views of a flower-sort row in the plain layout; bindSort fills it and wires
     * rowClickArea to toggle the entry.
     */
    static class ViewHolderSort extends RecyclerView.ViewHolder {

        TextView typeText;
        ImageView imageView;
        TextView sortText;
        TextView colorText;
        TextView toggleLabel;
        ImageView checkIcon;
        View rowClickArea;
        View rowBackground;

        public ViewHolderSort(@NonNull View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.pj);
            imageView = itemView.findViewById(R.id.n4);
            sortText = itemView.findViewById(R.id.nj);
            colorText = itemView.findViewById(R.id.oj);
            toggleLabel = itemView.findViewById(R.id.kd);
            checkIcon = itemView.findViewById(R.id.p3);
            rowClickArea = itemView.findViewById(R.id.d0);
            rowBackground = itemView.findViewById(R.id.so);
        }

    }

    /**
     * Flower-sort row in the master layout: the same views as ViewHolderSort plus an info button
     * and a toggle icon whose drawable and enabled state follow isEmbargo.
     */
    static class ViewHolderSortMaster extends RecyclerView.ViewHolder {

        TextView typeText;
        ImageView imageView;
        TextView sortText;
        TextView colorText;
        TextView toggleLabel;
        ImageView checkIcon;
        View rowClickArea;
        View rowBackground;
        View infoButton;
        ImageView toggleIcon;

        public ViewHolderSortMaster(@NonNull View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.pj);
            imageView = itemView.findViewById(R.id.n4);
            sortText = itemView.findViewById(R.id.nj);
            colorText = itemView.findViewById(R.id.oj);
            toggleLabel = itemView.findViewById(R.id.kd);
            checkIcon = itemView.findViewById(R.id.p3);
            rowClickArea = itemView.findViewById(R.id.d0);
            rowBackground = itemView.findViewById(R.id.so);
            infoButton = itemView.findViewById(R.id.cm);
            toggleIcon = itemView.findViewById(R.id.c3);
        }

    }

    /**
     * Holds the views of a plantation row in the plain layout, showing country, plantation name
     * and brand; bindPlant fills it.
     */
    static class ViewHolderPlant extends RecyclerView.ViewHolder {

        TextView countryText;
        ImageView imageView;
        TextView plantationText;
        TextView brandText;
        TextView toggleLabel;
        ImageView checkIcon;
        View rowClickArea;
        View rowBackground;

        public ViewHolderPlant(@NonNull View itemView) {
            super(itemView);

            countryText = itemView.findViewById(R.id.mj);
            imageView = itemView.findViewById(R.id.n4);
            plantationText = itemView.findViewById(R.id.kj);
            brandText = itemView.findViewById(R.id.lj);
            toggleLabel = itemView.findViewById(R.id.kd);
            checkIcon = itemView.findViewById(R.id.p3);
            rowClickArea = itemView.findViewById(R.id.d0);
            rowBackground = itemView.findViewById(R.id.so);
        }

    }

    /**
     * Plantation row in the master layout: the ViewHolderPlant views plus the info button and the
     * toggle icon.
     */
    static class ViewHolderPlantMaster extends RecyclerView.ViewHolder {

        TextView countryText;
        ImageView imageView;
        TextView plantationText;
        TextView brandText;
        TextView toggleLabel;
        ImageView checkIcon;
        View rowClickArea;
        View rowBackground;
        View infoButton;
        ImageView toggleIcon;

        public ViewHolderPlantMaster(@NonNull View itemView) {
            super(itemView);

            countryText = itemView.findViewById(R.id.mj);
            imageView = itemView.findViewById(R.id.n4);
            plantationText = itemView.findViewById(R.id.kj);
            brandText = itemView.findViewById(R.id.lj);
            toggleLabel = itemView.findViewById(R.id.kd);
            checkIcon = itemView.findViewById(R.id.p3);
            rowClickArea = itemView.findViewById(R.id.d0);
            rowBackground = itemView.findViewById(R.id.so);
            infoButton = itemView.findViewById(R.id.cm);
            toggleIcon = itemView.findViewById(R.id.c3);
        }

    }

    /**
     * Holder for the trailing paging button. Both labels are read once when the holder is built,
     * so bindButton and onLoadMoreClick can swap the text without going back to resources.
     */
    static class ButtonViewHolder extends RecyclerView.ViewHolder {

        AppCompatButton loadMoreButton;
        String loadMoreLabel;
        String defaultLabel;

        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            loadMoreButton = itemView.findViewById(R.id.b);

            loadMoreLabel = itemView.getResources().getString(R.string.g3);
            defaultLabel = itemView.getResources().getString(R.string.h3);
        }

    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the four row types are chosen by embargo type and masterLayout.
     */
    private final int VIEW_TYPE_SORT = 0;
    private final int VIEW_TYPE_SORT_MASTER = 1;
    private final int VIEW_TYPE_PLANT = 2;
    private final int VIEW_TYPE_PLANT_MASTER = 3;
    private final int VIEW_TYPE_BUTTON = 4;

    // Display modes: first page of highlighted items, all highlighted items, everything
    private final int MODE_FILTERED = 5;
    /**
     * Set when the first button press has added the rest of the highlighted items; applyFilter
     * keeps showing every highlighted item while in this mode.
     */
    private final int MODE_LOAD_MORE = 6;
    /**
     * Everything is shown and the button is hidden for good until applyFilter resets the mode.
     */
    private final int MODE_ALL = 7;

    /**
     * Number of highlighted items shown in MODE_FILTERED; with 100 highlighted items, positions 0
     * to 63 are shown and the button stays visible.
     */
    private final int PAGE_SIZE = 64;

    /**
     * Active entries that pass the current filter, in comparator order; rebuilt by applyFilter.
     */
    private final List<Embargo> highlightedItems;
    /**
     * Inactive entries that pass the current filter; shown only in MODE_ALL, after every
     * highlighted entry.
     */
    private final List<Embargo> otherItems;
    /**
     * Every entry given to the constructor, highlighted first. applyFilter sorts it in place but
     * never clears it, so a filter can bring back entries an earlier filter left out.
     */
    private final List<Embargo> allItems;
    /**
     * The entries the RecyclerView shows, one per position before the button row; getItemViewType
     * and onBindViewHolder index into it.
     */
    private final List<Embargo> shownItems;

    private final EmbargoListener listener;
    /**
     * Selects the master row types, which add the info button and the toggle icon.
     */
    private final boolean masterLayout;
    private final int colorText;
    private final int colorHighlight;
    private final int colorHighlightAlt;
    private final int backgroundNormal;
    private final int backgroundSelected;
    private Drawable iconSelected;
    private Drawable iconUnselected;

    /**
     * Current paging mode; starts as MODE_FILTERED and decides button visibility and how
     * applyFilter fills shownItems.
     */
    private int mode;
    /**
     * While true, every row tap and info tap is ignored; set by the host through setInputLocked.
     */
    private boolean inputLocked;
    /**
     * Position of the row whose status view was last animated; a rebind of that position replays
     * the animation, and -1 means none.
     */
    private int animatedPosition = -1;
    /**
     * Flower type used by the last applyFilter call; a different type on the next call resets
     * paging to MODE_FILTERED.
     */
    private TFlowerType selectedType;

    /**
     * Active entries first, then by amount descending; used when applyFilter is not asked to group
     * by embargo.
     */
    private Comparator<Embargo> comparatorDefault = (o1, o2) -> compareByHighlight(o1, o2);

    /**
     * Embargoed entries first, then active first, then amount descending; used when grouping by
     * embargo with top set.
     */
    private Comparator<Embargo> comparatorStatus = (o1, o2) -> compareByStatusHighlight(o1, o2);

    /**
     * Embargoed entries first, then active first, then, only among embargoed entries, by date
     * ascending; used when grouping without top.
     */
    private Comparator<Embargo> comparatorDate = (o1, o2) -> compareByStatusHighlightDate(o1, o2);

    /**
     * Splits embargoList by isActive keeping input order, so the first screen shows at most
     * PAGE_SIZE active entries and no inactive ones. An empty list leaves shownItems empty, and
     * only the button row exists.
     */
    public EmbargoAdapter(List<Embargo> embargoList, boolean masterLayout, EmbargoListener listener, Context context) {
        highlightedItems = StreamSupport.stream(embargoList).filter(EmbargoAdapter::isHighlighted).collect(Collectors.toList());
        otherItems = StreamSupport.stream(embargoList).filter(EmbargoAdapter::isNotHighlighted).collect(Collectors.toList());
        allItems = new ArrayList<>(highlightedItems);
        // The slice end is the smaller of the highlighted count and PAGE_SIZE, so subList never
        // goes past the list.
        shownItems = new ArrayList<>(highlightedItems.subList(0, highlightedItems.size() <= PAGE_SIZE ? highlightedItems.size() : PAGE_SIZE));

        colorText = ContextCompat.getColor(context, R.color.O);
        colorHighlight = ContextCompat.getColor(context, R.color.L);
        colorHighlightAlt = ContextCompat.getColor(context, R.color.C);
        backgroundNormal = ContextCompat.getColor(context, R.color.S);
        backgroundSelected = ContextCompat.getColor(context, R.color.P);
        iconSelected = ContextCompat.getDrawable(context, R.drawable.C);
        iconUnselected = ContextCompat.getDrawable(context, R.drawable.D);

        this.listener = listener;
        inputLocked = false;
        mode = MODE_FILTERED;
        this.masterLayout = masterLayout;

        // Appending after the copy keeps allItems ordered as highlighted entries followed by the
        // others.
        allItems.addAll(otherItems);
    }

    /**
     * Records the position so a later bind of that same position, for example after
     * notifyItemChanged, starts the animation again on the rebound view.
     */
    private void startRowAnimation(int position, View view) {
        animatedPosition = position;
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.a));
    }

    private void bindSort(ViewHolderSort holder, Embargo item, int position) {
        // Falls back from shortName to name, and to "???" when there is no flower type; the first
        // character is then upper-cased.
        String type = item.flowerType != null ? (item.flowerType.shortName != null ? item.flowerType.shortName : item.flowerType.name) : "???";
        type = type.substring(0, 1).toUpperCase() + type.substring(1);
        String sort = item.flowerSort != null ? item.flowerSort.name : "???";
        String color = item.flowerColor != null ? item.flowerColor.name : "???";

        holder.typeText.setText(type);
        // The image is requested from Glide only when the sort has an image URL.
        if (item.flowerSort != null && item.flowerSort.imgUrl != null) {
            Glide.with(holder.imageView.getContext())
                    .load(item.flowerSort.imgUrl)
                    .into(holder.imageView);
        }
        holder.sortText.setText(sort);
        holder.colorText.setText(color);

        // Active entries get the highlight colours, with the sort name in the alternate one;
        // embargoed entries get the selected background and show the check icon in place of the
        // toggle label.
        holder.typeText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.sortText.setTextColor(item.isActive ? colorHighlightAlt : colorText);
        holder.colorText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.rowBackground.setBackgroundColor(item.isEmbargo ? backgroundSelected : backgroundNormal);
        holder.checkIcon.setVisibility(item.isEmbargo ? View.VISIBLE : View.GONE);
        holder.toggleLabel.setVisibility(item.isEmbargo ? View.GONE : View.VISIBLE);

        // Replays the status animation when this is the position last tapped, on whichever of the
        // two views the current isEmbargo state makes visible.
        if (animatedPosition == position) {
            View view = (item.isEmbargo) ? holder.checkIcon : holder.toggleLabel;

            startRowAnimation(position, view);
        }

        // The listener captures the item and position of this bind; a later bind of the holder
        // sets a new listener.
        holder.rowClickArea.setOnClickListener((v) -> onSortClick(item, position, holder, v));
    }

    /**
     * Same binding as bindSort, plus the toggle icon and the info button of the master layout.
     */
    private void bindSortMaster(ViewHolderSortMaster holder, Embargo item, int position) {
        String type = item.flowerType != null ? (item.flowerType.shortName != null ? item.flowerType.shortName : item.flowerType.name) : "???";
        type = type.substring(0, 1).toUpperCase() + type.substring(1);
        String sort = item.flowerSort != null ? item.flowerSort.name : "???";
        String color = item.flowerColor != null ? item.flowerColor.name : "???";

        holder.typeText.setText(type);
        if (item.flowerSort != null && item.flowerSort.imgUrl != null) {
            Glide.with(holder.imageView.getContext())
                    .load(item.flowerSort.imgUrl)
                    .into(holder.imageView);
        }
        holder.sortText.setText(sort);
        holder.colorText.setText(color);

        holder.typeText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.sortText.setTextColor(item.isActive ? colorHighlightAlt : colorText);
        holder.colorText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.rowBackground.setBackgroundColor(item.isEmbargo ? backgroundSelected : backgroundNormal);
        // The toggle icon is enabled and shows the selected drawable only for embargoed entries.
        holder.toggleIcon.setEnabled(item.isEmbargo);
        holder.toggleIcon.setImageDrawable(item.isEmbargo ? iconSelected : iconUnselected);
        holder.checkIcon.setVisibility(item.isEmbargo ? View.VISIBLE : View.GONE);
        holder.toggleLabel.setVisibility(item.isEmbargo ? View.GONE : View.VISIBLE);

        if (animatedPosition == position) {
            View view = (item.isEmbargo) ? holder.checkIcon : holder.toggleLabel;

            startRowAnimation(position, view);
        }

        holder.rowClickArea.setOnClickListener((v) -> onSortMasterClick(item, position, holder, v));
        // The info tap passes the item to the listener without any animation.
        holder.infoButton.setOnClickListener((v) -> onSortMasterInfoClick(item, v));
    }

    /**
     * Binds a plantation row. The country shows its abr or else its name; the brand falls back to
     * the plantation name; any missing part shows "???".
     */
    private void bindPlant(ViewHolderPlant holder, Embargo item, int position) {
        String country = item.country != null ? (item.country.abr != null ? item.country.abr : item.country.name) : "???";
        String plantation = item.plantation != null ? item.plantation.name : "???";
        String brand = item.plantation != null ? (item.plantation.brand != null ? item.plantation.brand : item.plantation.name) : "???";

        holder.countryText.setText(country);
        holder.plantationText.setText(plantation);
        holder.brandText.setText(brand);

        holder.countryText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.plantationText.setTextColor(item.isActive ? colorHighlightAlt : colorText);
        holder.brandText.setTextColor(item.isActive ? colorHighlight : colorText);

        // The plantation image is requested from Glide only when the plantation has an image URL.
        if (item.plantation != null && item.plantation.imgUrl != null) {
            Glide.with(holder.imageView.getContext())
                    .load(item.plantation.imgUrl)
                    .into(holder.imageView);
        }
        holder.rowBackground.setBackgroundColor(item.isEmbargo ? backgroundSelected : backgroundNormal);
        holder.checkIcon.setVisibility(item.isEmbargo ? View.VISIBLE : View.GONE);
        holder.toggleLabel.setVisibility(item.isEmbargo ? View.GONE : View.VISIBLE);

        if (animatedPosition == position) {
            View view = (item.isEmbargo) ? holder.checkIcon : holder.toggleLabel;

            startRowAnimation(position, view);
        }

        holder.rowClickArea.setOnClickListener((v) -> onPlantClick(item, position, holder, v));
    }

    /**
     * Same binding as bindPlant, plus the master toggle icon and the info button.
     */
    private void bindPlantMaster(ViewHolderPlantMaster holder, Embargo item, int position) {
        String country = item.country != null ? (item.country.abr != null ? item.country.abr : item.country.name) : "???";
        String plantation = item.plantation != null ? item.plantation.name : "???";
        String brand = item.plantation != null ? (item.plantation.brand != null ? item.plantation.brand : item.plantation.name) : "???";

        holder.countryText.setText(country);
        holder.plantationText.setText(plantation);
        holder.brandText.setText(brand);

        holder.countryText.setTextColor(item.isActive ? colorHighlight : colorText);
        holder.plantationText.setTextColor(item.isActive ? colorHighlightAlt : colorText);
        holder.brandText.setTextColor(item.isActive ? colorHighlight : colorText);

        if (item.plantation != null && item.plantation.imgUrl != null) {
            Glide.with(holder.imageView.getContext())
                    .load(item.plantation.imgUrl)
                    .into(holder.imageView);
        }
        holder.rowBackground.setBackgroundColor(item.isEmbargo ? backgroundSelected : backgroundNormal);
        holder.toggleIcon.setEnabled(item.isEmbargo);
        holder.toggleIcon.setImageDrawable(item.isEmbargo ? iconSelected : iconUnselected);
        holder.checkIcon.setVisibility(item.isEmbargo ? View.VISIBLE : View.GONE);
        holder.toggleLabel.setVisibility(item.isEmbargo ? View.GONE : View.VISIBLE);

        if (animatedPosition == position) {
            View view = (item.isEmbargo) ? holder.checkIcon : holder.toggleLabel;

            startRowAnimation(position, view);
        }

        holder.rowClickArea.setOnClickListener((v) -> onPlantMasterClick(item, position, holder, v));
        holder.infoButton.setOnClickListener((v) -> onPlantMasterInfoClick(item, v));
    }

    /**
     * Counts the entries not yet shown across both lists. The button is visible only while that
     * count is above zero and the mode is not MODE_ALL; for example, 70 highlighted, 10 others and
     * 64 shown leave 16, so it shows.
     */
    private void bindButton(ButtonViewHolder holder) {
        int remaining = (highlightedItems.size() + otherItems.size()) - shownItems.size();
        holder.loadMoreButton.setVisibility(remaining > 0 && mode != MODE_ALL ? View.VISIBLE : View.GONE);
        // In MODE_ALL the text is left as is, since the button is hidden then.
        if (mode == MODE_FILTERED) {
            holder.loadMoreButton.setText(holder.defaultLabel);
        }
        else if (mode == MODE_LOAD_MORE) {
            holder.loadMoreButton.setText(holder.loadMoreLabel);
        }
        holder.loadMoreButton.setOnClickListener((v) -> onLoadMoreClick(holder, v));
    }

    /**
     * Calls the listener first and then picks the view to animate, so the choice reflects any
     * change the listener made to item.isEmbargo.
     */
    private void onSortClick(final Embargo item, int position, ViewHolderSort holder, View view) {
        if (!inputLocked) {
            listener.onEmbargoToggled(item);
            startRowAnimation(position, item.isEmbargo ? holder.checkIcon : holder.toggleLabel);
        }
    }

    private void onSortMasterClick(final Embargo item, int position, ViewHolderSortMaster holder, View view) {
        if (!inputLocked) {
            listener.onEmbargoToggled(item);
            startRowAnimation(position, item.isEmbargo ? holder.checkIcon : holder.toggleLabel);
        }
    }

    /**
     * Forwards the info request unless input is locked; nothing is animated or rebound here.
     */
    private void onSortMasterInfoClick(final Embargo item, View view) {
        if (!inputLocked) {
            listener.onEmbargoInfoRequested(item);
        }
    }

    private void onPlantClick(final Embargo item, int position, ViewHolderPlant holder, View view) {
        if (!inputLocked) {
            listener.onEmbargoToggled(item);
            startRowAnimation(position, item.isEmbargo ? holder.checkIcon : holder.toggleLabel);
        }
    }

    private void onPlantMasterClick(final Embargo item, int position, ViewHolderPlantMaster holder, View view) {
        if (!inputLocked) {
            listener.onEmbargoToggled(item);
            startRowAnimation(position, item.isEmbargo ? holder.checkIcon : holder.toggleLabel);
        }
    }

    private void onPlantMasterInfoClick(final Embargo item, View view) {
        if (!inputLocked) {
            listener.onEmbargoInfoRequested(item);
        }
    }

    // First press shows the rest of the highlighted items, the next one adds all others
    private void onLoadMoreClick(ButtonViewHolder holder, View view) {
        // Counts are read before any item is added, so the loop below covers exactly the
        // highlighted entries not yet shown.
        int shownCount = shownItems.size();
        int highlightedCount = highlightedItems.size();
        int othersCount = otherItems.size();

        // Highlighted entries still hidden: switch to MODE_LOAD_MORE and append them at positions
        // shownCount up to highlightedCount - 1, which match their list indexes because shownItems
        // holds the head of highlightedItems.
        if (shownCount < highlightedCount) {
            mode = MODE_LOAD_MORE;
            holder.loadMoreButton.setText(holder.loadMoreLabel);
            listener.onModeChanged(mode);
            for (int i = shownCount; i < highlightedCount; i++) {
                shownItems.add(highlightedItems.get(i));
                notifyItemInserted(i);
            }
        } else {
            // All highlighted entries are already shown, so the press moves to MODE_ALL and
            // appends every other entry in otherItems order.
            mode = MODE_ALL;
            listener.onModeChanged(mode);
            for (int i = 0; i < othersCount; i++) {
                shownItems.add(otherItems.get(i));
                notifyDataSetChanged();
            }
        }
        // Same visibility rule as bindButton; in MODE_ALL it always hides the button.
        holder.loadMoreButton.setVisibility((highlightedItems.size() + otherItems.size()) - shownItems.size() > 0 && mode != MODE_ALL ? View.VISIBLE : View.GONE);
    }

    /**
     * Boolean.compareTo puts false before true, so negating it puts active entries first; for
     * example active against inactive gives 1, negated to -1. Ties on isActive order by amount,
     * largest first.
     */
    private static int compareByHighlight(Embargo item1, Embargo item2) {
        int result;

        result = Boolean.valueOf(item1.isActive).compareTo(Boolean.valueOf(item2.isActive));
        if (result == 0) {
            result = item1.amount.compareTo(item2.amount) * -1;
        } else {
            result *= -1;
        }

        return result;
    }

    /**
     * Applies the same negated Boolean rule to isEmbargo, then to isActive, and finally orders by
     * amount, largest first.
     */
    private static int compareByStatusHighlight(Embargo item1, Embargo item2) {
        int result;

        result = Boolean.valueOf(item1.isEmbargo).compareTo(Boolean.valueOf(item2.isEmbargo));
        if (result == 0) {
            result = Boolean.valueOf(item1.isActive).compareTo(Boolean.valueOf(item2.isActive));
            if (result == 0) {
                result = item1.amount.compareTo(item2.amount) * -1;
            } else {
                result *= -1;
            }
        } else {
            result *= -1;
        }

        return result;
    }

    /**
     * Ties on isEmbargo and isActive order by date only when both entries are embargoed, with a
     * missing date taken as the current time, so an undated entry sorts after every past date; two
     * entries that are not embargoed compare as 0.
     */
    private static int compareByStatusHighlightDate(Embargo item1, Embargo item2) {
        int result;

        result = Boolean.valueOf(item1.isEmbargo).compareTo(Boolean.valueOf(item2.isEmbargo));
        if (result == 0) {
            result = Boolean.valueOf(item1.isActive).compareTo(Boolean.valueOf(item2.isActive));
            if (result == 0 && item1.isEmbargo && item2.isEmbargo) {
                Date now = new Date();
                Date startDate = item1.date != null ? item1.date : now;
                Date endDate = item2.date != null ? item2.date : now;

                result = startDate.compareTo(endDate);
            } else {
                result *= -1;
            }
        } else {
            result *= -1;
        }

        return result;
    }

    private static boolean isHighlighted(final Embargo e) {
        return e.isActive;
    }

    private static boolean isNotHighlighted(final Embargo e) {
        return !e.isActive;
    }

    /**
     * Unlocking clears animatedPosition, so rows bound afterwards no longer replay the last tap's
     * animation.
     */
    public void setInputLocked(boolean inputLocked) {
        this.inputLocked = inputLocked;

        if (!this.inputLocked) {
            animatedPosition = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below shownItems.size() are entry rows; the single position after them is the
        // button. Sort rows are those whose embargoType equals TEmbargo.EMBARGO_TYPE_SORT, and any
        // other type gets a plantation row.
        if (position + 1 <= shownItems.size()) {
            boolean isSort = shownItems.get(position).embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT);

            return masterLayout ? (isSort ? VIEW_TYPE_SORT_MASTER : VIEW_TYPE_PLANT_MASTER) : (isSort ? VIEW_TYPE_SORT : VIEW_TYPE_PLANT);
        }
        else return VIEW_TYPE_BUTTON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Each view type has its own layout and holder class; onBindViewHolder casts the holder by
        // the same type ids.
        switch (viewType) {
            case VIEW_TYPE_SORT:
                view = inflater.inflate(R.layout.N2, parent, false);
                return new ViewHolderSort(view);

            case VIEW_TYPE_SORT_MASTER:
                view = inflater.inflate(R.layout.O2, parent, false);
                return new ViewHolderSortMaster(view);

            case VIEW_TYPE_PLANT:
                view = inflater.inflate(R.layout.K2, parent, false);
                return new ViewHolderPlant(view);

            case VIEW_TYPE_PLANT_MASTER:
                view = inflater.inflate(R.layout.L2, parent, false);
                return new ViewHolderPlantMaster(view);

            case VIEW_TYPE_BUTTON:
                view = inflater.inflate(R.layout.U4, parent, false);
                return new ButtonViewHolder(view);

                default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position so the cast below matches the holder built
        // in onCreateViewHolder.
        int type = getItemViewType(position);

        switch (type) {
            case VIEW_TYPE_SORT:
                bindSort((ViewHolderSort) holder, shownItems.get(position), position);
                break;

            case VIEW_TYPE_SORT_MASTER:
                bindSortMaster((ViewHolderSortMaster) holder, shownItems.get(position), position);
                break;

            case VIEW_TYPE_PLANT:
                bindPlant((ViewHolderPlant) holder, shownItems.get(position), position);
                break;

            case VIEW_TYPE_PLANT_MASTER:
                bindPlantMaster((ViewHolderPlantMaster) holder, shownItems.get(position), position);
                break;

            case VIEW_TYPE_BUTTON:
                bindButton((ButtonViewHolder) holder);
                break;

                default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the button row, which exists even when no entries are shown.
        return shownItems.size() + 1;
    }

    /**
     * Decides whether an entry passes a filter. The type check always applies. Every other check
     * passes when either the criterion or the matching field of the entry is null. The
     * plantation-sort check looks up the ids stored in plantationSorts for the entry's plantation,
     * and needs the type given as sort1 here, or sort2 when that is null, to be among them.
     */
    private static boolean matchesFilter(
            int typeId,
            TFlowerType sort1,
            TFlowerType sort2,
            TFlowerSort sort,
            TFlowerColor color,
            TPlantation plantation,
            TCountry country,
            Embargo item
    ) {
        // An entry without a flower type passes this check whatever typeId is.
        if (item.flowerType != null && item.flowerType.id != typeId) return false;
        if (item.plantationSorts != null && item.plantation != null) {
            List<Integer> sorts = item.plantationSorts.get(item.plantation.id);

            if (!sorts.contains(sort1 != null ? sort1.id : sort2.id)) return false;
        }
        if (sort != null && item.flowerSort != null && item.flowerSort.id != sort.id) return false;
        if (color != null && item.flowerColor != null && item.flowerColor.id != color.id) return false;
        if (plantation != null && item.plantation != null && item.plantation.id != plantation.id) return false;
        if (country != null && item.country != null && item.country.id != country.id) return false;

        return true;
    }

    private static boolean isHighlightedItem(final Embargo e) {
        return e.isActive;
    }

    private static boolean isNotHighlightedItem(final Embargo e) {
        return !e.isActive;
    }

    /**
     * Replaces the entry equal to embargo, by equals, in every list that holds it, and rebinds its
     * row only if it is currently shown. Membership in the lists does not change here; a change in
     * isActive moves the entry between lists only at the next applyFilter.
     */
    public void updateEmbargo(Embargo embargo) {
        int index = shownItems.indexOf(embargo);
        if (index != -1) {
            shownItems.set(index, embargo);
            notifyItemChanged(index);
        }

        if (otherItems.contains(embargo)) {
            index = otherItems.indexOf(embargo);
            otherItems.set(index, embargo);
        }
        if (highlightedItems.contains(embargo)) {
            index = highlightedItems.indexOf(embargo);
            highlightedItems.set(index, embargo);
        }
        if (allItems.contains(embargo)) {
            index = allItems.indexOf(embargo);
            allItems.set(index, embargo);
        }
    }

    /**
     * Rebinds the shown row for embargo without touching any list; entries not shown are ignored.
     */
    public void refreshEmbargo(Embargo embargo) {
        int index = shownItems.indexOf(embargo);

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Rebuilds every list from allItems. The mode argument is used unless the flower type changed
     * since the last call, in which case paging starts again at MODE_FILTERED. sort1 has to be
     * non-null whenever sort2 is null, since its id is then the type id.
     */
    public void applyFilter(TFlowerType sort1, TFlowerType sort2, TFlowerSort sort, TFlowerColor color, TPlantation plantation, TCountry country, boolean groupByEmbargo, boolean top, int mode) {
        int newMode = mode;

        // Changing the selected flower type resets paging
        if ((sort2 != null && selectedType != null && !sort2.equals(selectedType)) || (selectedType != null && sort2 == null)) {
            // Comparing sort2 with selectedType uses TFlowerType.equals; the first call, with no
            // previous type, never resets.
            newMode = MODE_FILTERED;
        }
        this.mode = newMode;
        highlightedItems.clear();
        otherItems.clear();
        shownItems.clear();

        // groupByEmbargo with top uses comparatorStatus, groupByEmbargo without top uses
        // comparatorDate, and otherwise comparatorDefault is used.
        Comparator<Embargo> comparator = groupByEmbargo ? top ? comparatorStatus : comparatorDate : comparatorDefault;
        // The type id prefers sort2 over sort1. The predicate passes them to matchesFilter in
        // swapped order, so its plantation-sort check uses the same preference.
        int t = sort2 != null ? sort2.id : sort1.id;
        Predicate<Embargo> predicate = e -> matchesFilter(t, sort2, sort1, sort, color, plantation, country, e);

        // allItems stays sorted by the last comparator, and each stream below sorts its filtered
        // result again with the same comparator.
        Collections.sort(allItems, comparator);

        List<Embargo> newHighlighted = StreamSupport.stream(allItems).filter(EmbargoAdapter::isHighlightedItem).filter(predicate).sorted(comparator).collect(Collectors.toList());
        List<Embargo> newOther = StreamSupport.stream(allItems).filter(EmbargoAdapter::isNotHighlightedItem).filter(predicate).sorted(comparator).collect(Collectors.toList());

        highlightedItems.addAll(newHighlighted);
        otherItems.addAll(newOther);
        // When the filter leaves no active entries but some inactive ones, the mode is forced to
        // MODE_ALL so the inactive entries are shown at once rather than behind the button.
        if (this.mode != MODE_ALL && highlightedItems.isEmpty() && !otherItems.isEmpty()) {
            this.mode = MODE_ALL;
        }
        // MODE_ALL shows both lists in full, MODE_LOAD_MORE every highlighted entry, and any other
        // mode the first PAGE_SIZE highlighted entries.
        switch (this.mode) {
            case MODE_ALL:
                shownItems.addAll(highlightedItems);
                shownItems.addAll(otherItems);
                break;

            case MODE_LOAD_MORE:
                shownItems.addAll(highlightedItems);
                break;

            default:
                shownItems.addAll(highlightedItems.subList(0, highlightedItems.size() <= PAGE_SIZE ? highlightedItems.size() : PAGE_SIZE));
                break;
        }
        // Remembered for the reset test on the next call.
        this.selectedType = sort2 != null ? sort2 : sort1;
        // The whole list is rebound before the host is told the final mode, including a mode
        // forced to MODE_ALL above.
        notifyDataSetChanged();
        listener.onModeChanged(this.mode);
    }

}
