/*
 * Binds the order statistic layout. bind finds the recycler view, then the table head and header
 * subtrees, and wraps each subtree in its nested binding class. It throws naming the first id that
 * is missing. Field order and constructor parameter order differ, so the constructor call in bind
 * lists the recycler view, the table head, then the header.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/** Generated Binding object for the invoice details order statistic fragment layout. */
public final class FragmentInvoiceDetailsOrderStatisticBinding implements ViewBinding {
  /**
   * The RelativeLayout root given to bind, returned as is by getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/order_statistic_header} : {@link HeaderInvoiceDetailsBinding} */
  @NonNull public final HeaderInvoiceDetailsBinding header;

  /** {@code @+id/order_statistic_recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView recyclerView;

  /** {@code @+id/order_statistic_table_head} : {@link TableHeadInvoiceDetailsOrderStatistic1Binding} */
  @NonNull public final TableHeadInvoiceDetailsOrderStatistic1Binding tableHead;

  private FragmentInvoiceDetailsOrderStatisticBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TableHeadInvoiceDetailsOrderStatistic1Binding tableHead,
      @NonNull HeaderInvoiceDetailsBinding header) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tableHead = tableHead;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailsOrderStatisticBinding bind(@NonNull View rootView) {
    // Visible after the block so the error path can name whichever id was being looked up when the
    // break happened.
    int id;
    missingId: {
      id = R.id.order_statistic_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.order_statistic_table_head;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      // The nested binding is made immediately; anything this call throws ends bind before
      // order_statistic_header is looked up.
      TableHeadInvoiceDetailsOrderStatistic1Binding binding_tableHead = TableHeadInvoiceDetailsOrderStatistic1Binding.bind(tableHead);

      id = R.id.order_statistic_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderInvoiceDetailsBinding binding_header = HeaderInvoiceDetailsBinding.bind(header);

      // The cast happens only once all three ids were found; a root that is not a RelativeLayout
      // then throws ClassCastException.
      return new FragmentInvoiceDetailsOrderStatisticBinding((RelativeLayout) rootView,
          recyclerView, binding_tableHead, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
