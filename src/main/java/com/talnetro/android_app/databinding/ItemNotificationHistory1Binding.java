/*
 * Keeps a LinearLayout row and eight views found inside it: two plain Views (separator_bottom,
 * status), an ImageView, four TextViews and a nested LinearLayout. bind is the only builder; it
 * checks ids in a fixed sequence and stops at the first absent one, so an object exists only when
 * all eight are present. Both inflate overloads inflate item_notification_history1 and route the
 * result through bind.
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
 * Holds the views of one message row: check icon, unread dot, category, date, title and body.
 */
public final class ItemNotificationHistory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Four TextView parameters come in a row (title, message, count, time), so only their position
   * ties each to its field; bind passes them in the same order it finds them.
   */
  private ItemNotificationHistory1Binding(@NonNull LinearLayout rootView, @NonNull View separatorBottom, @NonNull ImageView icon, @NonNull View status, @NonNull TextView title, @NonNull TextView message, @NonNull TextView count, @NonNull TextView time, @NonNull LinearLayout actionLayout) {
    this.rootView = rootView;
    this.separatorBottom = separatorBottom;
    this.icon = icon;
    this.status = status;
    this.title = title;
    this.message = message;
    this.count = count;
    this.time = time;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and from returning parent; the explicit addView
    // below attaches the row itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_history1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHistory1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with both separator_bottom and
      // action_layout absent, id still holds separator_bottom at the break.
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      // status and separatorBottom are typed as plain View, so a view of any class under these ids
      // is accepted; for the typed fields, a view of another class fails with ClassCastException
      // on assignment.
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      return new ItemNotificationHistory1Binding((LinearLayout) rootView, separatorBottom, icon, status, title, message, count, time, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
