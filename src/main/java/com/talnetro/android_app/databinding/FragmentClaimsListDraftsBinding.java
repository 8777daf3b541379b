/*
 * Ties the fragment_claims_list_drafts layout to typed fields for its swipe-refresh container,
 * sticky-header list and floating button. inflate builds the view tree and passes its root to
 * bind, and a caller that already holds the view can call bind directly. bind finds each child
 * once and throws if one is absent, so every field stays final and non-null.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_claims_list_drafts: the list of local claim drafts and the button for a new claim.
 */
public final class FragmentClaimsListDraftsBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot. bind casts the given view to FrameLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyListHeadersListView listView;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentClaimsListDraftsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StickyListHeadersListView listView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.listView = listView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimsListDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsListDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. The
    // addView below does the attaching, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_claims_list_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsListDraftsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing view in lookup
    // order. For example, a missing swipe_refresh is reported even if fab is missing too.
    missingId: {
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new FragmentClaimsListDraftsBinding((FrameLayout) rootView, swipeRefresh, listView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
