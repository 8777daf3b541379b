/*
 * Pairs a LinearLayout row with an ImageView, a CheckBox and two TextViews found by id. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * field is set once and stays non-null.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of item_multi_field_sort: a flower sort row of the sort filter: picture, check box, name and colour.
 */
public final class ItemMultiFieldSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * title and value are both TextViews and are matched only by position; bind passes them in the
   * same order it looks them up.
   */
  private ItemMultiFieldSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull CheckBox checkBox, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.checkBox = checkBox;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiFieldSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiFieldSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, because inflating with
    // attach set would return parent instead of the row, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_multi_field_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiFieldSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath rootView, so an id placed only on the root view itself is not found
      // here.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemMultiFieldSortBinding((LinearLayout) rootView, icon, checkBox, title, value);
    }
    // getResourceName turns the stored id into text of the form package:id/title, and that text
    // becomes the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
