/*
 * Binds the claim rows table head and exposes its filter icon ImageView. inflate builds the view
 * tree and routes it through bind, which requires the filter_icon child and a LinearLayout root,
 * throwing instead of returning a binding that lacks either.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of table_head_invoice_details_2: the claim rows table head with its sort filter icon.
 */
public final class TableHeadInvoiceDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  private TableHeadInvoiceDetails2Binding(@NonNull LinearLayout rootView, @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeadInvoiceDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeadInvoiceDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the single attach point is the addView below,
    // used only when attachToParent is true and then requiring a non-null parent.
    View root = inflater.inflate(R.layout.table_head_invoice_details_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeadInvoiceDetails2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      return new TableHeadInvoiceDetails2Binding((LinearLayout) rootView, filterIcon);
    }
    // The exception names the missing view by resource name, looked up from the ID left in id when
    // the search broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
