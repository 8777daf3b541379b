/*
 * Ties the fragment_claims_list_sent1 layout to typed fields: a status TextView, the swipe-refresh
 * container, a sticky-header list and a floating button. The layout is inflated without attaching.
 * bind then looks up the four children under the root in a fixed order and builds the object
 * through the private constructor. If any child is absent, bind throws before construction, so it
 * never returns a half-filled binding.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_claims_list_sent1: the list of sent claims, its status line and the button for a new claim.
 */
public final class FragmentClaimsListSent1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound first in bind, so a layout lacking status_text is reported for that id before any other
   * missing view.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyListHeadersListView listView;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentClaimsListSent1Binding(@NonNull FrameLayout rootView, @NonNull TextView statusText, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StickyListHeadersListView listView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.statusText = statusText;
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
  public static FragmentClaimsListSent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsListSent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only gives layout params. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_claims_list_sent1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsListSent1Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id it searched for.
    // The code after the block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new FragmentClaimsListSent1Binding((FrameLayout) rootView, statusText, swipeRefresh, listView, fab);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.talnetro.android_app:id/list_view, so the message points at the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
