/*
 * Gives typed access to the three child views of item_market_flower_type_2: two texts and an
 * image. Both inflate methods end in bind. bind looks them up in the order subtitle, title, image,
 * and throws naming the first one not found.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of item_market_flower_type_2: a flower type row of the market: name, plantations count, special offer mark.
 */
public final class ItemMarketFlowerType2Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  private ItemMarketFlowerType2Binding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView image) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketFlowerType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketFlowerType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_market_flower_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketFlowerType2Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view not found and skips the return. For example, a missing
    // title stops the lookups before image is checked.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when subtitle, title and image were all found.
      return new ItemMarketFlowerType2Binding((LinearLayout) rootView, subtitle, title, image);
    }
    // getResourceName gives the package:type/entry name of the missing id, and that name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
