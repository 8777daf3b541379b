/*
 * Binds the full-box total table head and exposes its single TextView. The inflate overloads build
 * the view tree, attach it to the parent only on request, and pass the root to bind. bind looks up
 * tv_fb_total and throws when it is absent instead of returning a partial binding.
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
 * Holds the views of table_head_cargo_docs_coordination_total_1: the full-box total of the boxes without reference.
 */
public final class TableHeadCargoDocsCoordinationTotal1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFbTotal;

  private TableHeadCargoDocsCoordinationTotal1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFbTotal) {
    this.rootView = rootView;
    this.tvFbTotal = tvFbTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_head_cargo_docs_coordination_total_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeadCargoDocsCoordinationTotal1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup one failure exit: breaking out leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.tv_fb_total;
      TextView tvFbTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFbTotal == null) {
        break missingId;
      }

      return new TableHeadCargoDocsCoordinationTotal1Binding((LinearLayout) rootView, tvFbTotal);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
