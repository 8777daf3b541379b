/*
 * Binds the views of a statistic details screen rooted in a RelativeLayout, including a nested
 * binding for an included block of flower details. bind looks up seven direct targets plus the
 * flower details view by id. For the flower details view, it wraps the found view with
 * ItemStatisticFlowerDetailsBinding.bind before it continues. Any id that cannot be found ends
 * binding with a NullPointerException that carries its resource name. Otherwise, the private
 * constructor stores all references in final fields, and getRoot returns the root.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentStatisticDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.start_icon.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconButton;

  /**
   * Holds a binding object, not a View. Its views are reached through it, and it is built from the
   * view found under R.id.flower_details.
   */
  @NonNull
  public final ItemStatisticFlowerDetailsBinding flowerDetails;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  private FragmentStatisticDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView iconButton,
      @NonNull ItemStatisticFlowerDetailsBinding flowerDetails,
      @NonNull RecyclerView detailsList, @NonNull Spinner periodSpinner,
      @NonNull TextView titleText, @NonNull LinearLayout summaryLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconButton = iconButton;
    this.flowerDetails = flowerDetails;
    this.detailsList = detailsList;
    this.periodSpinner = periodSpinner;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.start_icon;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.flower_details;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View flowerDetails = ViewBindings.findChildViewById(rootView, id);
      if (flowerDetails == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If it throws, its exception passes out of
      // this method unchanged, the remaining ids are never checked, and the missing-view message
      // below is not produced.
      ItemStatisticFlowerDetailsBinding binding_flowerDetails =
          ItemStatisticFlowerDetailsBinding.bind(flowerDetails);

      id = R.id.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.period_spinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.statistic_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.statistic_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new FragmentStatisticDetailsBinding((RelativeLayout) rootView, backButton, iconButton,
          binding_flowerDetails, detailsList, periodSpinner, titleText, summaryLayout,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
