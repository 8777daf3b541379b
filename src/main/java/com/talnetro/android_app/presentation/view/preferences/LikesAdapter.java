/*
 * Shows preference rows (likes) in a RecyclerView, followed by one trailing button row. Items are
 * split by isDefault into favorites and others. visibleItems holds the rows actually bound, while
 * allItems keeps every item for filtering and for getAllItems. The list grows in steps: SMALL_LIST
 * shows up to 64 favorites, FULL_LIST shows all favorites, and BIG_LIST adds the others. The
 * button drives these steps, and applyFilter rebuilds all three lists. Row clicks report to
 * PreferenceListener and play a status icon animation; the row's position is remembered so that
 * rebinding replays the animation until setClicksBlocked(false).
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items with isDefault set; visibleItems starts with these items in the same order.
     */
    private final List<BaseLike> favorites;
    /**
     * Items without isDefault; they are appended to visibleItems only when moving to BIG_LIST.
     */
    private final List<BaseLike> others;
    /**
     * Rows currently bound: adapter position i maps to visibleItems.get(i), and the button row
     * sits at position size().
     */
    private final List<BaseLike> visibleItems;
    /**
     * Every item given to the constructor, favorites first; applyFilter re-sorts it in place and
     * filters from it, so a narrower filter never drops items for good.
     */
    private final List<BaseLike> allItems;
    private final Context context;
    private final LikesAdapter.PreferenceListener listener;
    private final boolean compactLayout;
    private final int colorPositiveBackground;
    private final int colorNeutralBackground;
    private final int colorNegativeBackground;
    private final int colorDefaultBackground;
    private final int colorLiked;
    private final int colorUnliked;
    private final DecimalFormat percentFormat;
    private final boolean showActions;

    private final int STATE_NONE = 0;
    private final int STATE_FIRST = 1;
    /**
     * View modes, also reported through PreferenceListener.onModeChanged and accepted as the mode
     * argument of applyFilter.
     */
    private final int SMALL_LIST = 2;
    private final int FULL_LIST = 3;
    private final int BIG_LIST = 4;
    /**
     * Cap on favorites shown in SMALL_LIST; for example, 70 favorites show 64 and the button stays
     * visible.
     */
    private final int MAX_VISIBLE_ITEMS = 64;
    /**
     * When set, row clicks still reach the listener but no longer animate, and detail clicks are
     * ignored.
     */
    private boolean clicksBlocked;
    /**
     * Position whose status icon was last animated, or -1 for none; bindLike replays the animation
     * for this position.
     */
    private int animatedPosition = -1;
    /**
     * Preference name from the last applyState call; bindLike passes it back on replay.
     */
    private String animatedState = "";
    /**
     * Values for applyFilter's sorting argument; any value other than SORT_MODE_DEFAULT lifts
     * SMALL_LIST to FULL_LIST.
     */
    public static int SORT_MODE_DEFAULT = 0, SORT_MODE_PREFERRED = 1;
    private int viewMode;

    /**
     * Favorites come first: true compares above false, and the result is negated. Next, a higher
     * flowerSort purchase percent comes first, with a null sort or percent counting as zero. Ties
     * go to sort name, ascending and ignoring case. Example: percents 12.5 and 3 put the 12.5 item
     * first, and two items at 0 fall back to their names.
     */
    private Comparator<BaseLike> defaultComparator = (one, another) -> {
        int result;
        if (one.isDefault != another.isDefault) {
            result = Boolean.valueOf(one.isDefault).compareTo(another.isDefault) * -1;
        } else {
            BigDecimal onePercent = one.flowerSort != null && one.flowerSort.purchasePercent != null ? one.flowerSort.purchasePercent : BigDecimal.ZERO;
            BigDecimal otherPercent = another.flowerSort != null && another.flowerSort.purchasePercent != null ? another.flowerSort.purchasePercent : BigDecimal.ZERO;
            result = onePercent.compareTo(otherPercent);
            if (result == 0) {
                String oneName = one.flowerSort != null ? one.flowerSort.name : "???";
                String otherName = another.flowerSort != null ? another.flowerSort.name : "???";
                result = oneName.compareToIgnoreCase(otherName);
            } else {
                result = result * -1;
            }
        }
        return result;
    };
    /**
     * Same ordering as defaultComparator, but by subtotal purchase percent and plantation name;
     * applyFilter uses it when given a flower sort.
     */
    private Comparator<BaseLike> plantationComparator = (one, another) -> {
        int result;
        if (one.isDefault != another.isDefault) {
            result = Boolean.valueOf(one.isDefault).compareTo(another.isDefault) * -1;
        } else {
            BigDecimal onePercent = one.subtotal != null ? one.subtotal.purchasePercent : BigDecimal.ZERO;
            BigDecimal otherPercent = another.subtotal != null ? another.subtotal.purchasePercent : BigDecimal.ZERO;
            result = onePercent.compareTo(otherPercent);
            if (result == 0) {
                String oneName = one.plantation != null ? one.plantation.name : "???";
                String otherName = another.plantation != null ? another.plantation.name : "???";
                result = oneName.compareToIgnoreCase(otherName);
            } else {
                result = result * -1;
            }
        }
        return result;
    };
    /**
     * Favorites first, then by preference rank: positive is -1, negative 0 and anything else 1.
     * Positive rows therefore come before negative ones, and neutral rows come last. There is no
     * name tie-break.
     */
    private Comparator<BaseLike> statusComparator = (one, another) -> {
        int result;
        if (one.isDefault != another.isDefault) {
            result = Boolean.valueOf(one.isDefault).compareTo(another.isDefault) * -1;
        } else {
            int positive = one.preference.equals("positive") ? -1 : one.preference.equals("negative") ? 0 : 1;
            int negative = another.preference.equals("positive") ? -1 : another.preference.equals("negative") ? 0 : 1;
            result = Integer.compare(positive, negative);
        }
        return result;
    };
    private Drawable iconPositive;
    private Drawable iconNegative;
    private Drawable iconNeutral;
    private Drawable iconDefault;

    /**
     * Splits items into favorites and others, and builds allItems as favorites then others through
     * the addAll at the end. It shows at most 64 favorites and starts in SMALL_LIST. Colors and
     * icons are resolved from context once here, not on every bind.
     */
    public LikesAdapter(List<BaseLike> items, LikesAdapter.PreferenceListener listener,
                        Context context, boolean compactLayout, boolean showActions) {
        this.favorites = StreamSupport.stream(items).filter(LikesAdapter::isFavorite).collect(Collectors.toList());
        this.others = StreamSupport.stream(items).filter(LikesAdapter::isNotFavorite).collect(Collectors.toList());
        this.allItems = new ArrayList<>(favorites);
        // The subList end is min(size, 64): 10 favorites gives all 10, and 100 gives the first 64.
        this.visibleItems = new ArrayList<>(this.favorites.subList(0, this.favorites.size() <= MAX_VISIBLE_ITEMS ? this.favorites.size() : MAX_VISIBLE_ITEMS));
        this.listener = listener;
        this.context = context;
        this.compactLayout = compactLayout;
        this.percentFormat = BigDecimalUtils.createFormat(2);
        this.colorLiked = ContextCompat.getColor(context, R.color.colorPrimary);
        this.colorUnliked = ContextCompat.getColor(context, R.color.unliked_lable);
        this.colorNegativeBackground = ContextCompat.getColor(context, R.color.colorNegativeBackground);
        this.colorDefaultBackground = ContextCompat.getColor(context, R.color.colorDefaultBackground);
        this.colorPositiveBackground = ContextCompat.getColor(context, R.color.colorPositiveBackground);
        this.colorNeutralBackground = ContextCompat.getColor(context, R.color.colorNeutralBackground);
        this.iconPositive = ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_black_24dp);
        this.iconNegative = ContextCompat.getDrawable(context, R.drawable.ic_thumb_down_black_24dp);
        this.iconNeutral = ContextCompat.getDrawable(context, R.drawable.ic_thumbs_up_down_black_24dp);
        this.iconDefault = ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_liked_24dp);
        this.showActions = showActions;

        allItems.addAll(others);
        viewMode = SMALL_LIST;
    }

    private static boolean isFavorite(BaseLike baseLike) {
        return baseLike.isDefault;
    }

    private static boolean isNotFavorite(BaseLike baseLike) {
        return !baseLike.isDefault;
    }

    /**
     * Shows the button only while some items are still hidden and the mode is not BIG_LIST. For
     * example, 70 favorites, 5 others and 64 visible leave 11 hidden. In BIG_LIST the label is
     * left unchanged because the button is gone.
     */
    private void bindButton(ButtonViewHolder holder) {
        holder.button.setVisibility((favorites.size() + others.size() - visibleItems.size()) > 0 && viewMode != BIG_LIST ? View.VISIBLE : View.GONE);

        if (viewMode == SMALL_LIST) {
            holder.button.setText(holder.labelExpand);
        } else if (viewMode == FULL_LIST) {
            holder.button.setText(holder.labelCollapse);
        }

        holder.button.setOnClickListener(v -> onButtonClick(holder, v));
    }

    /**
     * The first press appends the favorites beyond the 64 cap and moves to FULL_LIST. Once all
     * favorites are visible, a press appends every other item and moves to BIG_LIST, which hides
     * the button. The listener hears the new mode before rows are added.
     */
    private void onButtonClick(ButtonViewHolder holder, View v) {
        int visibleItemsSize = visibleItems.size();
        int favoritesSize = favorites.size();
        int othersSize = others.size();

        if (visibleItemsSize < favoritesSize) {
            viewMode = FULL_LIST;

            holder.button.setText(holder.labelCollapse);
            listener.onModeChanged(viewMode);

            for (int i = visibleItemsSize; i < favoritesSize; i++) {
                visibleItems.add(favorites.get(i));
                // Inserting at i, the button's old position, pushes the button row down so it
                // stays last.
                notifyItemInserted(i);
            }
        } else {
            viewMode = BIG_LIST;

            listener.onModeChanged(viewMode);

            for (int i = 0; i < othersSize; i++) {
                visibleItems.add(others.get(i));
                notifyDataSetChanged();
            }
        }

        // Recomputed after the lists change, so the button hides as soon as nothing remains
        // hidden.
        holder.button.setVisibility((favorites.size() + others.size() - visibleItems.size()) > 0 && viewMode != BIG_LIST ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills one row. Title, sort detail and percent are colored liked or unliked by isDefault.
     * Background, status icon, action icon and click handler are then chosen from isActive and
     * preference. The percent comes from the subtotal, with null counting as zero.
     */
    private void bindLike(ViewHolder holder, final BaseLike baseLike, final int pos) {

        BigDecimal purchasePercent = baseLike.subtotal != null && baseLike.subtotal.purchasePercent != null ?
                baseLike.subtotal.purchasePercent
                :
                BigDecimal.ZERO;

        String type;

        // Type prefix: the abbreviation plus ". " unless it is null or "n/a", in which case the
        // full type name is used; for example, abr "R" yields "R. " before the sort name.
        if (baseLike.flowerType.abr != null && !TextUtils.equals("n/a", baseLike.flowerType.abr)) {
            type = baseLike.flowerType.abr + ". ";
        } else {
            type = baseLike.flowerType.name + " ";
        }

        String plantation = baseLike.plantation != null ? baseLike.plantation.name : "???";
        // Country abbreviation, falling back to the country name when null.
        final String countryAbr = baseLike.country.abr != null ? baseLike.country.abr : baseLike.country.name;
        String title = plantation + " [" + countryAbr + "]";

        // Layouts with a subtitle view get the bare plantation name here and the country below it;
        // other layouts get "plantation [country]".
        holder.titleText.setText(holder.subtitleText == null ? title : plantation);
        holder.titleText.setTextColor(baseLike.isDefault ? colorLiked : colorUnliked);

        if (holder.detailText != null) {
            holder.detailText.setText(type + baseLike.flowerSort.name);
            holder.detailText.setTextColor(baseLike.isDefault ? colorLiked : colorUnliked);
        }

        if (holder.percentText != null) {
            holder.percentText.setText(percentFormat.format(purchasePercent));
            holder.percentText.setTextColor(baseLike.isDefault ? colorLiked : colorUnliked);
        }

        if (holder.subtitleText != null) {
            holder.subtitleText.setText(countryAbr);
        }

        // Rows are styled by preference only when the like is inactive. An active like, or any
        // other preference value, takes the default style and the default click, which reports
        // onDefaultSelected. The action icon appears only on positive and negative rows, and only
        // with showActions.
        if (!baseLike.isActive && baseLike.preference.equals("neutral")) {
            holder.container.setBackgroundColor(colorNeutralBackground);
            holder.actionIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageDrawable(iconNeutral);
            holder.itemView.setOnClickListener(view -> onNeutralClick(pos, holder, baseLike, view));
        } else if (!baseLike.isActive && baseLike.preference.equals("positive")) {
            holder.container.setBackgroundColor(colorPositiveBackground);
            holder.actionIcon.setVisibility(showActions ? View.VISIBLE : View.GONE);
            holder.statusIcon.setImageDrawable(iconPositive);
            holder.itemView.setOnClickListener(view -> onPositiveClick(pos, holder, baseLike, view));
        } else if (!baseLike.isActive && baseLike.preference.equals("negative")) {
            holder.container.setBackgroundColor(colorNegativeBackground);
            holder.actionIcon.setVisibility(showActions ? View.VISIBLE : View.GONE);
            holder.statusIcon.setImageDrawable(iconNegative);
            holder.itemView.setOnClickListener(view -> onNegativeClick(pos, holder, baseLike, view));
        } else {
            holder.container.setBackgroundColor(colorDefaultBackground);
            holder.actionIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageDrawable(iconDefault);
            holder.itemView.setOnClickListener(view -> onDefaultClick(pos, holder, baseLike, view));
        }

        // Detail icon click; it is ignored while clicks are blocked.
        holder.actionIcon.setOnClickListener(v -> onDetailClick(baseLike, v));

        // While animatedPosition still points at this row, rebinding a recycled or refreshed row
        // restarts its animation.
        if (animatedPosition == pos) {
            applyState(pos, holder, animatedState);
        }
    }

    /**
     * Animates only when clicks are not blocked, but always reports the like to the listener; the
     * positive and negative handlers below work the same way.
     */
    private void onNeutralClick(final int pos, final ViewHolder holder, final BaseLike baseLike, final View v) {
        if (!clicksBlocked) {
            applyState(pos, holder, "neutral");
        }
        listener.onStateChanged(baseLike);
    }

    private void onPositiveClick(final int pos, final ViewHolder holder, final BaseLike baseLike, final View v) {
        if (!clicksBlocked) {
            applyState(pos, holder, "positive");
        }
        listener.onStateChanged(baseLike);
    }

    private void onNegativeClick(final int pos, final ViewHolder holder, final BaseLike baseLike, final View v) {
        if (!clicksBlocked) {
            applyState(pos, holder, "negative");
        }
        listener.onStateChanged(baseLike);
    }

    /**
     * Default rows animate without recording a state, and report onDefaultSelected instead of
     * onStateChanged.
     */
    private void onDefaultClick(final int pos, final ViewHolder holder, final BaseLike baseLike, final View v) {
        if (!clicksBlocked) {
            startAnimation(pos, holder);
        }
        listener.onDefaultSelected(baseLike);
    }

    private void onDetailClick(final BaseLike baseLike, final View v) {
        if (!clicksBlocked) {
            listener.onDetailRequested(baseLike);
        }
    }

    /**
     * Remembers the position so bindLike replays the animation; animatedState keeps its previous
     * value.
     */
    private void startAnimation(final int pos, final ViewHolder holder) {
        this.animatedPosition = pos;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_from_top);
        holder.statusIcon.startAnimation(animation);
    }

    /**
     * Stores the position and preference name; the name is used only when bindLike replays the
     * animation.
     */
    private void applyState(final int pos, final ViewHolder holder, final String name) {
        this.animatedPosition = pos;
        this.animatedState = name;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_from_top);
        holder.statusIcon.startAnimation(animation);
    }

    /**
     * Unblocking clears animatedPosition, so later binds stop replaying the animation.
     */
    public void setClicksBlocked(final boolean blocked) {
        this.clicksBlocked = blocked;
        if (!blocked) {
            animatedPosition = -1;
        }
    }

    /**
     * Returns a new list, so callers cannot change the adapter's lists, though the BaseLike
     * objects themselves are shared.
     */
    public ArrayList<BaseLike> getAllItems() {
        return new ArrayList<>(allItems);
    }

    @Override
    public int getItemCount() {
        // One extra position for the trailing button row, so an empty list still has one row.
        return visibleItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for like rows and 1 for the last position, the button; for example, with 3
        // visible, positions 0 to 2 are likes and 3 is the button.
        return position + 1 <= visibleItems.size() ? 0 : 1;
    }

    /**
     * Replaces the element equal to baseLike, by BaseLike.equals, in every list that holds it, but
     * redraws it only when it is visible.
     */
    public void updateLike(BaseLike baseLike) {
        int visibleIndex = visibleItems.indexOf(baseLike);
        if (visibleIndex != -1) {
            visibleItems.set(visibleIndex, baseLike);
            notifyItemChanged(visibleIndex);
        }

        if (others.contains(baseLike)) {
            others.set(others.indexOf(baseLike), baseLike);
        }

        if (favorites.contains(baseLike)) {
            favorites.set(favorites.indexOf(baseLike), baseLike);
        }

        if (allItems.contains(baseLike)) {
            allItems.set(allItems.indexOf(baseLike), baseLike);
        }
    }

    /**
     * Redraws the visible row for baseLike without replacing the stored object.
     */
    public void refreshLike(BaseLike baseLike) {
        int visibleIndex = visibleItems.indexOf(baseLike);
        if (visibleIndex != -1) {
            notifyItemChanged(visibleIndex);
        }
    }

    /**
     * Rebuilds favorites, others and visibleItems from allItems using the filter, comparator and
     * mode, then redraws everything. Non-default sorting lifts SMALL_LIST to FULL_LIST. An empty
     * favorites result forces BIG_LIST so that the others are shown.
     */
    public void applyFilter(TFlowerType flowerType, TFlowerSort flowerSort, TPlantation plantation, TCountry country,
                            boolean showPositive, boolean showNegative, int mode, int sorting) {

        viewMode = mode;
        favorites.clear();
        others.clear();
        visibleItems.clear();

        Comparator<BaseLike> comparator;
        // A flower sort filter ranks by subtotal percent and plantation name; SORT_MODE_PREFERRED
        // below overrides either choice with the preference order.
        comparator = flowerSort != null ? plantationComparator : defaultComparator;

        if (viewMode != BIG_LIST && sorting != SORT_MODE_DEFAULT) {
            viewMode = FULL_LIST;
        }

        if (sorting == SORT_MODE_PREFERRED) {
            comparator = statusComparator;
        }

        final Predicate<BaseLike> filter =
                baseLike -> filter(flowerSort, plantation, flowerType, country, showPositive, showNegative, baseLike);

        // allItems is sorted in place, so getAllItems reflects the last filter's ordering.
        Collections.sort(allItems, comparator);
        List<BaseLike> favoritesBranch = StreamSupport
                .stream(allItems)
                .filter(LikesAdapter::isFavoriteItem)
                .filter(filter)
                .sorted(comparator)
                .collect(Collectors.toList());

        List<BaseLike> othersBranch = StreamSupport
                .stream(allItems)
                .filter(LikesAdapter::isNotFavoriteItem)
                .filter(filter)
                .sorted(comparator)
                .collect(Collectors.toList());

        favorites.addAll(favoritesBranch);
        others.addAll(othersBranch);

        // With no matching favorites the list goes straight to the others; for example, a result
        // of 0 favorites and 4 others shows those 4 and hides the button.
        if (favorites.isEmpty()) {
            viewMode = BIG_LIST;
        }

        switch (viewMode) {
            case SMALL_LIST:
            // Unknown modes are treated like SMALL_LIST.
            default:
                visibleItems.addAll(favorites.subList(0, favorites.size() <= MAX_VISIBLE_ITEMS ? favorites.size() : MAX_VISIBLE_ITEMS));
                break;
            case FULL_LIST:
                visibleItems.addAll(favorites);
                break;
            case BIG_LIST:
                visibleItems.addAll(favorites);
                visibleItems.addAll(others);
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Each non-null criterion must match the like's id. For the preference flags, both set drops
     * only neutral, one set keeps only that preference, and neither set keeps all. Example: with
     * showPositive alone, a "negative" like returns false.
     */
    private static boolean filter(TFlowerSort flowerSort, TPlantation plantation, TFlowerType flowerType, TCountry country,
                                  boolean showPositive, boolean showNegative, BaseLike baseLike) {
        if (flowerSort != null && baseLike.flowerSort.id != flowerSort.id) {
            return false;
        }

        if (plantation != null && baseLike.plantation.id != plantation.id) {
            return false;
        }

        if (flowerType != null && baseLike.flowerType.id != flowerType.id) {
            return false;
        }

        if (country != null && baseLike.country.id != country.id) {
            return false;
        }

        if (showPositive && showNegative && baseLike.preference.equals("neutral")) {
            return false;
        }

        if (showPositive && !showNegative && !baseLike.preference.equals("positive")) {
            return false;
        }

        if (showNegative && !showPositive && !baseLike.preference.equals("negative")) {
            return false;
        }

        return true;
    }

    private static boolean isFavoriteItem(BaseLike baseLike) {
        return baseLike.isDefault;
    }

    private static boolean isNotFavoriteItem(BaseLike baseLike) {
        return !baseLike.isDefault;
    }

    /**
     * Positions below visibleItems.size() bind a like; the last position binds the button.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        int type = getItemViewType(pos);
        switch (type) {
            case 0:
                bindLike((ViewHolder) holder, visibleItems.get(pos), pos);
                break;
            case 1:
                bindButton((ButtonViewHolder) holder);
                break;
        }

    }

    /**
     * Like rows use the compact or full layout chosen at construction.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case 0:
                int layoutId = compactLayout ? R.layout.list_item_compact : R.layout.list_item;
                return new ViewHolder(inflater.inflate(layoutId, parent, false));
            case 1:
                return new ButtonViewHolder(inflater.inflate(R.layout.list_item_button, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    /**
     * Callbacks from row and button clicks; onModeChanged receives FULL_LIST (3) or BIG_LIST (4)
     * from the button.
     */
    public interface PreferenceListener {
        void onStateChanged(BaseLike like);

        void onDefaultSelected(BaseLike like);

        void onDetailRequested(BaseLike like);

        void onModeChanged(int viewMode);
    }

    /**
     * Percent, subtitle and detail views may be null, and bindLike checks them before use.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View container;
        TextView titleText;
        TextView subtitleText;
        TextView detailText;
        ImageView actionIcon;
        ImageView statusIcon;
        TextView percentText;

        public ViewHolder(View itemView) {
            super(itemView);

            percentText = findTextView(itemView, R.id.b_percent);
            subtitleText = findTextView(itemView, R.id.b_subtitle);
            detailText = findTextView(itemView, R.id.b_detail);
            container = itemView.findViewById(R.id.b_container);
            titleText = itemView.findViewById(R.id.b_title);
            actionIcon = itemView.findViewById(R.id.b_action);
            statusIcon = itemView.findViewById(R.id.b_status);

        }

        // Returns null when the view is missing from the layout or is not a TextView
        private TextView findTextView(View parent, int id) {
            try{
                return parent.findViewById(id);
            }catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Loads the expand and collapse labels from the adapter's context when the holder is created.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {

        AppCompatButton button;

        String labelExpand;
        String labelCollapse;

        public ButtonViewHolder(View v) {
            super(v);

            button = v.findViewById(R.id.button);

            labelExpand = LikesAdapter.this.context.getString(R.string.label_expand);
            labelCollapse = LikesAdapter.this.context.getString(R.string.label_collapse);
        }
    }

}
