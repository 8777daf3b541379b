/*
 * Holds a LinearLayout row with two ImageViews and eight TextViews located by id. bind walks ten
 * ids in a fixed sequence from tv_plantation to tv_fb_special, breaks out at the first one not
 * found and throws with its name. When all ten are present, it wraps them in a new instance. The
 * two inflate overloads inflate the row and delegate to bind.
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
 * Holds the views of item_plantation_proposition_1: a plantation row of the market with its offer summary.
 */
public final class ItemPlantationProposition1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlantation;

  @NonNull
  public final ImageView embargoIcon;

  @NonNull
  public final ImageView specialOfferIcon;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvBoxTypes;

  @NonNull
  public final TextView tvFbLabel;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvFbSpecial;

  /**
   * Parameters are positional: embargoIcon and specialOfferIcon are both ImageViews, and seven
   * TextViews follow them, so swapped arguments of the same type compile without complaint; bind
   * passes them in lookup order.
   */
  private ItemPlantationProposition1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPlantation, @NonNull ImageView embargoIcon, @NonNull ImageView specialOfferIcon, @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvBoxTypes, @NonNull TextView tvFbLabel, @NonNull TextView tvFb, @NonNull TextView tvFbSpecial) {
    this.rootView = rootView;
    this.tvPlantation = tvPlantation;
    this.embargoIcon = embargoIcon;
    this.specialOfferIcon = specialOfferIcon;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvBoxTypes = tvBoxTypes;
    this.tvFbLabel = tvFbLabel;
    this.tvFb = tvFb;
    this.tvFbSpecial = tvFbSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantationProposition1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantationProposition1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row and not parent; bind needs the row
    // because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.item_plantation_proposition_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantationProposition1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids use snake case while fields use camel case: tv_plantation fills tvPlantation,
      // embargo_icon fills embargoIcon, and so on.
      id = R.id.tv_plantation;
      TextView tvPlantation = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantation == null) {
        break missingId;
      }

      id = R.id.embargo_icon;
      ImageView embargoIcon = ViewBindings.findChildViewById(rootView, id);
      if (embargoIcon == null) {
        break missingId;
      }

      id = R.id.special_offer_icon;
      ImageView specialOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferIcon == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_box_types;
      TextView tvBoxTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTypes == null) {
        break missingId;
      }

      id = R.id.tv_fb_label;
      TextView tvFbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFbLabel == null) {
        break missingId;
      }

      // tv_fb and tv_fb_special are separate ids, and tvFb and tvFbSpecial each need their own
      // view; either one missing is enough to fail.
      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_fb_special;
      TextView tvFbSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvFbSpecial == null) {
        break missingId;
      }

      return new ItemPlantationProposition1Binding((LinearLayout) rootView, tvPlantation, embargoIcon, specialOfferIcon, tvCountry, tvDate, tvTime, tvBoxTypes, tvFbLabel, tvFb, tvFbSpecial);
    }
    // For a row missing tv_fb_label, id holds R.id.tv_fb_label at the break, and the message ends
    // with id/tv_fb_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
