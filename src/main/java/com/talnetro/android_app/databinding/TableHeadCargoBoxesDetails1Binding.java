/*
 * Wraps the root LinearLayout of the cargo boxes table head, which exposes no child views. Both
 * inflate overloads end in bind, which only null-checks and casts the root, so every instance
 * comes from the private constructor holding that root.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of table_head_cargo_boxes_details_1: the cargo boxes table head.
 */
public final class TableHeadCargoBoxesDetails1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TableHeadCargoBoxesDetails1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadCargoBoxesDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeadCargoBoxesDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters;
    // attaching happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.table_head_cargo_boxes_details_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeadCargoBoxesDetails1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new TableHeadCargoBoxesDetails1Binding((LinearLayout) rootView);
  }
}
