/*
 * Binds the head of a filter field: an icon container FrameLayout, a title text and a divider
 * under a RelativeLayout root. inflate creates the view tree from R.layout.item_filter_field_head
 * and hands its root to bind. bind finds the three children by id and throws a
 * NullPointerException that names the first one missing.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class ItemFilterFieldHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout, so views can be added to it through the ViewGroup API. A different
   * widget type under icon_container fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private ItemFilterFieldHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterFieldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. If attachToParent is true and parent is
    // null, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_field_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterFieldHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.field_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.field_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemFilterFieldHeadBinding((RelativeLayout) rootView, iconContainer, titleText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
