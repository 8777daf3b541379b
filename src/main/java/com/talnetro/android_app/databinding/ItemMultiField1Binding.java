/*
 * Keeps references to five views inside one LinearLayout row: two plain Views (separator,
 * divider), a nested LinearLayout, a CheckBox and a TextView. bind finds them all or throws, and
 * the inflate overloads inflate the row and hand it to bind. As a result, getRoot and the public
 * fields are ready as soon as any factory method returns.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of item_multi_field_1: a check box row of a multi-select filter list.
 */
public final class ItemMultiField1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final View divider;

  private ItemMultiField1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull CheckBox checkBox, @NonNull TextView label, @NonNull View separator, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.label = label;
    this.separator = separator;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiField1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes have nothing to resolve against and
    // the row is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiField1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_field_1, parent, false);
    // A true flag with a null parent ends in a NullPointerException here, so callers that attach
    // must pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiField1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (container, check_box, label, separator, divider); if both label
    // and divider are absent, only label is named in the error.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a layout whose root is not a
      // LinearLayout fails with ClassCastException rather than with the missing-ID message.
      return new ItemMultiField1Binding((LinearLayout) rootView, container, checkBox, label, separator, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
