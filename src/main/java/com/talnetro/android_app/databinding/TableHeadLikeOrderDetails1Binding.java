/*
 * Binds an already inflated view with a LinearLayout root, exposing its sort_text and
 * preferred_text TextViews. Unlike the other table head bindings above it has no inflate methods,
 * so bind is the only way to create an instance and the caller must supply the view tree.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Binding for the likes table head: its two headings switch the likes list between the default
 * and the preferred order.
 */
public final class TableHeadLikeOrderDetails1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView sortText;

  public final TextView preferredText;

  private TableHeadLikeOrderDetails1Binding(LinearLayout rootView, TextView sortText,
      TextView preferredText) {
    this.rootView = rootView;
    this.sortText = sortText;
    this.preferredText = preferredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadLikeOrderDetails1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break at the first missing view, leaving id on that view's ID for
    // the error message.
    missingId: {
      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.preferred_text;
      TextView preferredText = ViewBindings.findChildViewById(rootView, id);
      if (preferredText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new TableHeadLikeOrderDetails1Binding((LinearLayout) rootView, sortText, preferredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
