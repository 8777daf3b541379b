/*
 * Wraps the root LinearLayout of the order statistic table head, which binds no child views. Both
 * inflate overloads converge on bind, so every instance holds the cast root of this layout.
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
 * Holds the views of table_head_invoice_details_order_statistic_1: the order statistic table head.
 */
public final class TableHeadInvoiceDetailsOrderStatistic1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TableHeadInvoiceDetailsOrderStatistic1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadInvoiceDetailsOrderStatistic1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeadInvoiceDetailsOrderStatistic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means the root joins a parent only when
    // asked, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.table_head_invoice_details_order_statistic_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeadInvoiceDetailsOrderStatistic1Binding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from producing a binding with
    // no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TableHeadInvoiceDetailsOrderStatistic1Binding((LinearLayout) rootView);
  }
}
