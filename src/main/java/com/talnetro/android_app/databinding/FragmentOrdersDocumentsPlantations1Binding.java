/*
 * Binds fragment_orders_documents_plantations_1 to four typed child views under a LinearLayout
 * root. inflate turns the layout resource into views and hands the root to bind, and bind can also
 * be called alone on a view tree inflated elsewhere. Lookups run in a fixed order, and the first
 * one that comes back empty ends binding with an exception.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the fragment_orders_documents_plantations_1 views under a LinearLayout root. No field is null once bind returns.
 */
public final class FragmentOrdersDocumentsPlantations1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageIcon;

  public final LinearLayout contentLayout;

  public final EditText etSearch;

  public final StickyListHeadersListView listView;

  private FragmentOrdersDocumentsPlantations1Binding(LinearLayout rootView, ImageView imageIcon, LinearLayout contentLayout, EditText etSearch, StickyListHeadersListView listView) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrdersDocumentsPlantations1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so the returned binding
   * always wraps the layout root; a null parent with attachToParent true fails in addView.
   */
  public static FragmentOrdersDocumentsPlantations1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_documents_plantations_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersDocumentsPlantations1Binding bind(View rootView) {
    int id;
    // The labeled block stands in for a chain of early exits: breaking out of it skips
    // construction and falls through to the error path with the unfound ID still held.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      return new FragmentOrdersDocumentsPlantations1Binding((LinearLayout) rootView, imageIcon, contentLayout, etSearch, listView);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string, such as one
    // ending in id/contentLayout, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
