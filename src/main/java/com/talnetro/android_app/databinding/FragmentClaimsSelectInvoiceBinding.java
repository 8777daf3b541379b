/*
 * Ties the fragment_claims_select_invoice layout, rooted in a RelativeLayout, to typed fields for
 * a coordinator layout, the swipe-refresh container, a sticky-header list and two side icons.
 * inflate produces the view tree and hands it to bind. bind resolves five children in a fixed
 * order and returns the filled object. Every child is required: the first one not found stops bind
 * with an exception naming its id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Holds the views of fragment_claims_select_invoice: the invoices to choose one for a new claim.
 */
public final class FragmentClaimsSelectInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.coordinator. ViewBindings.findChildViewById searches the root's descendants
   * but not the root itself, so this view must sit below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyListHeadersListView listView;

  /**
   * leftIcon and rightIcon come from left_icon and right_icon and are looked up last. Their
   * absence is reported only when the three views above were all found.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private FragmentClaimsSelectInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StickyListHeadersListView listView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.swipeRefresh = swipeRefresh;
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
  public static FragmentClaimsSelectInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsSelectInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root parent's layout params without attaching
    // it. The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_claims_select_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsSelectInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeed. The cast assumes the view passed in is a
      // RelativeLayout.
      return new FragmentClaimsSelectInvoiceBinding((RelativeLayout) rootView, coordinator, swipeRefresh, listView, leftIcon, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
