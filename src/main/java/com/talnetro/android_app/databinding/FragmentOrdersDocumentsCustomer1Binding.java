/*
 * Wraps an inflated fragment_orders_documents_customer_1 layout and exposes seven of its child
 * views as typed fields. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and delegate to bind, or by calling bind directly on a view tree inflated
 * elsewhere. bind looks each ID up in a fixed order and either builds the object or throws, naming
 * the first view it could not find.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the fragment_orders_documents_customer_1 views under a LinearLayout root. No field is null once bind returns.
 */
public final class FragmentOrdersDocumentsCustomer1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageLeft;

  public final TextView textView3;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final TextView textView2;

  public final EditText etSearch;

  public final StickyListHeadersListView listView;

  /**
   * Private, so bind is the only way to build an instance; it stores the references it is given
   * without checking them.
   */
  private FragmentOrdersDocumentsCustomer1Binding(LinearLayout rootView, ImageView imageLeft, TextView textView3, LinearLayout topLayout, LinearLayout bottomLayout, TextView textView2, EditText etSearch, StickyListHeadersListView listView) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.textView3 = textView3;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.textView2 = textView2;
    this.etSearch = etSearch;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  public static FragmentOrdersDocumentsCustomer1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by hand after inflation rather than passed to the inflater, so bind
   * always receives the layout root itself; parent must be non-null when attachToParent is true,
   * or addView throws NullPointerException.
   */
  public static FragmentOrdersDocumentsCustomer1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_documents_customer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersDocumentsCustomer1Binding bind(View rootView) {
    int id;
    // Each step sets the ID before searching, so on a break it still holds the view that was not
    // found; with both etSearch and listView absent, the exception names etSearch because it is
    // checked first.
    missingId: {
      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listView;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentOrdersDocumentsCustomer1Binding((LinearLayout) rootView, imageLeft, textView3, topLayout, bottomLayout, textView2, etSearch, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
