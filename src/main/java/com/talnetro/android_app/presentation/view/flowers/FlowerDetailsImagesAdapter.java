/*
 * Feeds the image grid on the flower details screen with every image except the first, which the
 * fragment shows as its main image. setItems copies the incoming list into items and drops index
 * 0, and taps reach the listener with the position shifted back into the full list.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg;

import java.util.ArrayList;
import java.util.List;

public class FlowerDetailsImagesAdapter extends RecyclerView.Adapter<FlowerDetailsImagesAdapter.ViewHolder> {
    /**
     * The adapter's own copy, never the caller's list; it is filled only through setItems.
     */
    private ArrayList<TFlowerImg> items;

    private FlowerDetailsInfoAdapterListener listener;

    /**
     * Implemented by FlowerDetailsGeneralFragment to open the full-screen slider.
     */
    interface FlowerDetailsInfoAdapterListener {
        void onImageClick(ImageView imageView, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ii_image);
            imageView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener != null) {
                // the first image is not in the list, so positions are shifted by one
                listener.onImageClick(imageView, getAdapterPosition() + 1);
            }
        }
    }

    public FlowerDetailsImagesAdapter(FlowerDetailsInfoAdapterListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public FlowerDetailsImagesAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.list_flower_details_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FlowerDetailsImagesAdapter.ViewHolder holder, final int position) {
        // Each cell gets a transition name built from its image URL.
        holder.imageView.setTransitionName("flowerImage"+items.get(position).imgUrl);
        Glide.with(holder.imageView.getContext()).load(items.get(position).imgUrl).centerCrop().into(holder.imageView);
    }

    /**
     * _items must be non-null because addAll is called on it. Four images give three cells, and
     * grid cell 0 then stands for image 1.
     */
    public void setItems(List<TFlowerImg> _items) {

        items.clear();
        items.addAll(_items);
        // the first image is shown separately as the main flower image
        if(_items.size()>0) {items.remove(0);}
        items.trimToSize();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
