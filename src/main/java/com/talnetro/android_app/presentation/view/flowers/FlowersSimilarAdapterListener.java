/*
 * Callback for a tapped similar-sort tile, giving the sort and the tile's image view.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.widget.ImageView;

import com.talnetro.android_app.data.network.model.orders.TFlowerSort;

public interface FlowersSimilarAdapterListener {
  void onFlowerClick(TFlowerSort flower, ImageView blockMainImg);
}
