/*
 * Binds the general invoice details layout, whose LinearLayout root holds two included layouts and
 * a sticky-header list. bind finds each required id in order and wraps the header and table_head
 * subtrees in their own binding classes. It throws on the first id it cannot find.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Generated Binding object for the general invoice details fragment layout. */
public final class FragmentInvoiceDetailsGeneralBinding implements ViewBinding {
  /**
   * The view given to bind, typed as LinearLayout; getRoot returns it unchanged.
   */
  @NonNull private final LinearLayout rootView;

  /** {@code @+id/header} : {@link HeaderInvoiceDetailsBinding} */
  @NonNull public final HeaderInvoiceDetailsBinding header;

  /** {@code @+id/list_view} : {@link StickyListHeadersListView} */
  @NonNull public final StickyListHeadersListView listView;

  /** {@code @+id/table_head} : {@link TableHeadInvoiceDetails1Binding} */
  @NonNull public final TableHeadInvoiceDetails1Binding tableHead;

  private FragmentInvoiceDetailsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderInvoiceDetailsBinding header, @NonNull StickyListHeadersListView listView,
      @NonNull TableHeadInvoiceDetails1Binding tableHead) {
    this.rootView = rootView;
    this.header = header;
    this.listView = listView;
    this.tableHead = tableHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailsGeneralBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, so anything it throws
      // propagates before list_view is checked.
      HeaderInvoiceDetailsBinding binding_header = HeaderInvoiceDetailsBinding.bind(header);

      id = R.id.list_view;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.table_head;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      TableHeadInvoiceDetails1Binding binding_tableHead = TableHeadInvoiceDetails1Binding.bind(tableHead);

      // Cast to LinearLayout; a root of another type throws ClassCastException only after all
      // three lookups have passed.
      return new FragmentInvoiceDetailsGeneralBinding((LinearLayout) rootView, binding_header,
          listView, binding_tableHead);
    }
    // Example message: "Missing required view with ID: com.talnetro.android_app:id/list_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
