/*
 * Binds fragment_records, a layout rooted in a RelativeLayout, to nine typed views: two icons,
 * title and subtitle text, a chip group, a swipe-refresh container, a frame, a RecyclerView and a
 * floating action button. Both inflate overloads end in bind, which checks each view ID in order
 * and throws on the first missing one. Field names differ from the layout IDs, which all carry a
 * records_ prefix.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of fragment_records; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentRecordsBinding implements ViewBinding {
  /**
   * Holds the layout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the ID records_left_icon; the other fields likewise map to records_-prefixed IDs
   * rather than to their own names.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentRecordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView rightIcon, @NonNull ChipGroup chipGroup, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout panel, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rightIcon = rightIcon;
    this.chipGroup = chipGroup;
    this.swipeRefresh = swipeRefresh;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws. Passing false to the inflater keeps the returned view the layout root, which bind
   * needs.
   */
  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup goes through ViewBindings.findChildViewById on the root, and a null result
    // breaks out with the ID of that view kept for the message.
    missingId: {
      id = R.id.records_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.records_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.records_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.records_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.records_chips;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.records_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.records_panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.records_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The button is checked last, so it is reported missing only when all eight views before it
      // were found.
      id = R.id.records_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's top element to be that type; a different
      // root throws ClassCastException after all lookups pass.
      return new FragmentRecordsBinding((RelativeLayout) rootView, leftIcon, titleText, subtitleText, rightIcon, chipGroup, swipeRefresh, panel, recyclerView, fab);
    }
    // Reached only through a break; getResourceName converts the failing ID to a name such as one
    // ending in id/records_chips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
