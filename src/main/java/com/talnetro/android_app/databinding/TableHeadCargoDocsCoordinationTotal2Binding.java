/*
 * Binds the subtotal row layout of the cargo list, exposing the inner subtotal container and its
 * text. The inflate overloads inflate the layout, attach it only on request, and hand the root to
 * bind. bind checks both children in turn and fails on the first one absent.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of table_head_cargo_docs_coordination_total_2: the subtotal row of the cargo list.
 */
public final class TableHeadCargoDocsCoordinationTotal2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final TextView tvSubtotal;

  private TableHeadCargoDocsCoordinationTotal2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout subtotalLayout, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.subtotalLayout = subtotalLayout;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_head_cargo_docs_coordination_total_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the ID of the view not
      // found; when subtotal_layout is missing, subtotal_text is never looked up.
      id = R.id.subtotal_layout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      // The field tvSubtotal is read from R.id.subtotal_text, so the field name and the layout ID
      // differ.
      id = R.id.subtotal_text;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      return new TableHeadCargoDocsCoordinationTotal2Binding((LinearLayout) rootView, subtotalLayout, tvSubtotal);
    }
    // Both failed lookups share this exit, which reports the resource name of whichever ID stopped
    // the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
