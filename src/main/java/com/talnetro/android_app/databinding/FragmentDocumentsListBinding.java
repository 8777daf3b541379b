/*
 * Wraps the view tree of a documents-list screen and holds typed references to six of its
 * descendants, so callers can skip repeated id lookups. The static bind method is the only way to
 * get an instance. It looks up each child by id in a fixed order and stops at the first one that
 * is absent. If every view is found, it builds the binding through the private constructor;
 * otherwise it throws. getRoot then returns the same root view that was passed to bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentDocumentsListBinding implements ViewBinding {
  /**
   * The view given to bind, kept so getRoot returns that exact instance; it is not one of the
   * looked-up children.
   */
  private final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final StickyListHeadersListView stickyListView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView textView;

  private FragmentDocumentsListBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout, StickyListHeadersListView stickyListView,
      ImageView firstImage, ImageView secondImage, SwipeRefreshLayout refreshLayout,
      TextView textView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.stickyListView = stickyListView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast on the first missing id, so a layout lacking both firstImage and secondImage
   * reports only firstImage; lookup order decides which id appears in the message.
   */
  public static FragmentDocumentsListBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.stickyListView;
      StickyListHeadersListView stickyListView = ViewBindings.findChildViewById(rootView, id);
      if (stickyListView == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another type passes every
      // check and then fails here with a ClassCastException.
      return new FragmentDocumentsListBinding((RelativeLayout) rootView, coordinatorLayout,
          stickyListView, firstImage, secondImage, refreshLayout, textView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, giving a
    // readable message such as one ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
