/*
 * Ties the fragment_claims_select_invoice_details_head_1 layout to typed fields for a header
 * LinearLayout, a nested header binding, a sticky-header list and two side icons. bind finds the
 * views under the root in order. The view with id header_binding is wrapped by
 * HeaderInvoiceDetailsBinding.bind, so callers reach that view's children through headerBinding. A
 * missing required view ends bind with an exception naming the id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Holds the views of fragment_claims_select_invoice_details_head_1: the heads of an invoice to choose one for a new claim.
 */
public final class FragmentClaimsSelectInvoiceDetailsHead1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds a binding object, not a view: the HeaderInvoiceDetailsBinding made from the
   * header_binding view, whose own fields give the included layout's views.
   */
  @NonNull
  public final HeaderInvoiceDetailsBinding headerBinding;

  @NonNull
  public final StickyListHeadersListView listView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private FragmentClaimsSelectInvoiceDetailsHead1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout, @NonNull HeaderInvoiceDetailsBinding headerBinding, @NonNull StickyListHeadersListView listView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimsSelectInvoiceDetailsHead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsSelectInvoiceDetailsHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claims_select_invoice_details_head_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsSelectInvoiceDetailsHead1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_binding;
      // Fetched as a plain View because only HeaderInvoiceDetailsBinding.bind uses it. The null
      // check must come first, since that bind takes a non-null root.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before list_view and the icons are searched, so this nested bind happens even if a
      // later lookup then breaks out.
      HeaderInvoiceDetailsBinding binding_headerBinding = HeaderInvoiceDetailsBinding.bind(headerBinding);

      id = R.id.list_view;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // headerLayout and binding_headerBinding come from separate lookups of header_layout and
      // header_binding, and the constructor stores both.
      return new FragmentClaimsSelectInvoiceDetailsHead1Binding((RelativeLayout) rootView, headerLayout, binding_headerBinding, listView, leftIcon, rightIcon);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
