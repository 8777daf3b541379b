/*
 * A RecyclerView adapter for the similar-sorts grid. setItems replaces the whole contents and
 * redraws them. Each tile shows the sort name, with an optional abbreviation, and an image loaded
 * by Glide. When the image fails to load, a default drawable chosen by flower type is shown
 * instead. A tap sends the sort and its ImageView to the listener, and the listener and the click
 * lookup both use the items list.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages;

import java.util.ArrayList;
import java.util.List;

public class FlowersSimilarAdapter extends RecyclerView.Adapter<FlowersSimilarAdapter.ViewHolder> {

  private FlowersSimilarAdapterListener listener;
  private List<TFlowerSort> allItems;
  /**
   * Backs getItemCount, binding and click lookup; setItems fills it with the same elements as
   * allItems.
   */
  private List<TFlowerSort> items;

  public FlowersSimilarAdapter(FlowersSimilarAdapterListener listener) {
    this.listener = listener;
    allItems = new ArrayList<>();
    items = new ArrayList<>();
  }

  @Override
  public FlowersSimilarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.c3, parent, false);

    return new FlowersSimilarAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TFlowerSort item = items.get(position);

    bindSort(holder, item);
    // Gives each image a transition name unique per sort, for example id 42 becomes
    // "flowerMainImg42".
    holder.imageView.setTransitionName("flowerMainImg"+item.id);
  }
  private void bindSort(FlowersSimilarAdapter.ViewHolder holder, TFlowerSort s) {
    StringBuilder nameBuilder = new StringBuilder();
    nameBuilder.append(s.name);

    // The abbreviation is appended unless it is null or the literal "n/a", for example name "Rose"
    // with abr "RS" becomes "Rose (RS)".
    if (s.abr != null && !s.abr.equals("n/a")) {
      nameBuilder.append(" (").append(s.abr).append(")");
    }

    holder.nameView.setText(nameBuilder);

    // This type-based drawable is used only as Glide's error fallback, shown when imgUrl cannot be
    // loaded.
    int defImgRecourseId = FlowerTypesDefImages.drawableForType(s.flowerTypeId);
    //только основное загрузили тип картинки покажем и подложку
    Glide.with(holder.imageView.getContext())
        .load(s.imgUrl)
        .error(AppCompatResources.getDrawable(holder.imageView.getContext(), defImgRecourseId))
        .into(holder.imageView);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The elements are copied into the adapter's own lists, so later changes to the caller's list
   * are not seen. A null list clears the grid, and notifyDataSetChanged rebinds every tile.
   */
  public void setItems(List<TFlowerSort> items) {
    allItems.clear();
    this.items.clear();

    if (items != null) {
      allItems.addAll(items);
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    ImageView imageView;

    public ViewHolder(View view) {
      super(view);
      nameView = view.findViewById(R.id.dk);
      imageView = view.findViewById(R.id.k5);
      view.setOnClickListener(v -> onItemClick(v));
    }

    private void onItemClick(View view) {
      // Clicks that arrive while the holder has no adapter position, such as during a data change,
      // are ignored, and so are clicks when no listener was given.
      int position = getAdapterPosition();
      if (listener != null && position != RecyclerView.NO_POSITION) {listener.onFlowerClick(items.get(position), imageView);}
    }
  }
}
