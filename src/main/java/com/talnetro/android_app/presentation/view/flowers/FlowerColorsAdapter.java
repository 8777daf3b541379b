/*
 * Binds a list of flower colors to RecyclerView rows, each showing a name, a sorts count and an
 * image loaded by Glide with a fallback drawable. setColors sorts the incoming list by id and
 * replaces the contents of the adapter's own list. onBindViewHolder, getItemCount and row clicks
 * all read that list. A row click reports the color and its adapter position to the
 * ColorsAdapterListener given at construction.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FlowerColorsAdapter extends RecyclerView.Adapter<FlowerColorsAdapter.ViewHolder> {

    //region Fields

    private final int itemLayoutRes;
    /**
     * This stays the ArrayList created in the constructor; setColors replaces its contents, never
     * the reference.
     */
    private List<TFlowerColor> colors;
    private ColorsAdapterListener listener;
    /**
     * Picks the fallback drawable for rows whose flowerGroupId is null or is neither 1 nor 2.
     */
    private int defaultImageType;

    // colors without a positive id go to the end
    private Comparator<TFlowerColor> comparator = (o1, o2) -> {
        // Example: ids 3, 0, 1 sort as 1, 3, 0. Non-positive ids compare equal to each other, and
        // Collections.sort is stable, so those keep their input order.
        int id1 = o1.id > 0 ? o1.id : Integer.MAX_VALUE;
        int id2 = o2.id > 0 ? o2.id : Integer.MAX_VALUE;
        return Integer.compare(id1, id2);
    };

    //endregion

    //region Adapter methods

    public List<TFlowerColor> getColors() {
        // Returns the live internal list. Changing it does not call notifyDataSetChanged(), so the rows are not
        // refreshed by the change alone.
        return colors;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        TFlowerColor color = colors.get(position);
        // toLowerCase() uses the default locale. Example: a sortsCount of 12 with a label of Sorts
        // shows 12 sorts.
        String label = holder.itemView.getResources().getString(R.string.sorts_count_label).toLowerCase();
        holder.nameText.setText(color.name);
        holder.sortsCountText.setText(color.sortsCount + " " + label);
        int flowerResId = FlowerTypesDefImages.drawableForType(defaultImageType);
        // flowerGroupId is an Integer, so the null check comes before unboxing. A value of 1 or 2
        // selects the drawable for type -1 or -2, and any other value keeps the default type.
        if (color.flowerGroupId != null) {
            if (color.flowerGroupId == 1) {
                flowerResId = FlowerTypesDefImages.drawableForType(-1);
            } else if (color.flowerGroupId == 2) {
                flowerResId = FlowerTypesDefImages.drawableForType(-2);
            }
        }
        // The chosen drawable is used only as Glide's error image when imgUrl fails to load.
        Glide.with(holder.imageView.getContext())
                .load(color.imgUrl)
                .error(AppCompatResources.getDrawable(holder.imageView.getContext(), flowerResId))
                .into(holder.imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    //endregion
    //region Lifecycle

    public FlowerColorsAdapter(ColorsAdapterListener listener, int defaultImageType) {
        this.listener = listener;
        this.defaultImageType = defaultImageType;
        itemLayoutRes = R.layout.item_flower_color;
        colors = new ArrayList<>();
    }


    //endregion
    //region Updating methods

    public void setColors(List<TFlowerColor> colors) {
        // Sorts the caller's list in place, so the caller sees the new order, and an unmodifiable
        // list throws UnsupportedOperationException. Passing the list returned by getColors()
        // empties it at clear() before addAll, leaving no rows.
        Collections.sort(colors, comparator);
        this.colors.clear();
        this.colors.addAll(colors);
        // Rebinds every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    public void updateColors(List<TFlowerColor> colors) {
        // Behaves exactly like setColors, with no diffing.
        setColors(colors);
    }

    public void setDefaultImageType(int imageType) {
        // There is no notify call here, so the rows already shown keep their image until they are
        // bound again.
        defaultImageType = imageType;
    }

    //endregion
    //region View holder

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView imageView;
        TextView sortsCountText;

        //region Actions

        private void onRowClicked(View clickedView) {
            // The same getAdapterPosition() value is used to index colors and is also passed as pos.
            int pos = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, for example while
            // it is being removed; such clicks are dropped.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onColorSelected(colors.get(pos), pos);
            }
        }

        //endregion
        //region Lifecycle

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.flowerColorLayout_text);
            imageView = view.findViewById(R.id.flowerColorLayout_image);
            sortsCountText = view.findViewById(R.id.flowerColorLayout_sortsCount);
            // The listener sits on the flowerColorLayout_base child, not on itemView, so only that
            // area reacts to taps.
            view.findViewById(R.id.flowerColorLayout_base).setOnClickListener(clickedView -> onRowClicked(clickedView));
        }

        //endregion
    }

    //endregion
    //region Interface

    public interface ColorsAdapterListener {
        void onColorSelected(TFlowerColor color, int pos);
    }

    //endregion

}
