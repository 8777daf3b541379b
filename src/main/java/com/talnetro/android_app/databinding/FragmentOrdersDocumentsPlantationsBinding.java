/*
 * Binds fragment_orders_documents_plantations, exposing an image, three text views paired with
 * three linear layouts, and a RecyclerView. The inflate overloads build the view tree and pass its
 * root to bind, which searches for each of the eight IDs in the order the fields are declared.
 * Success yields a holder whose fields are final and whose getRoot returns the LinearLayout root;
 * the first failed search throws instead.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the fragment_orders_documents_plantations views under a LinearLayout root. No field is null once bind returns.
 */
public final class FragmentOrdersDocumentsPlantationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView1;

  public final TextView textView3;

  public final LinearLayout layoutOne;

  public final TextView textView2;

  public final LinearLayout layoutTwo;

  public final TextView textView1;

  public final LinearLayout layoutThree;

  public final RecyclerView recyclerView;

  /**
   * Fields are final and assigned once here, so a binding refers to the same view objects for its
   * whole life, even if those views are later removed from the tree.
   */
  private FragmentOrdersDocumentsPlantationsBinding(LinearLayout rootView, ImageView imageView1, TextView textView3, LinearLayout layoutOne, TextView textView2, LinearLayout layoutTwo, TextView textView1, LinearLayout layoutThree, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.layoutOne = layoutOne;
    this.textView2 = textView2;
    this.layoutTwo = layoutTwo;
    this.textView1 = textView1;
    this.layoutThree = layoutThree;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form equal to inflate(inflater, null, false): the root is created without a parent
   * and is not attached.
   */
  public static FragmentOrdersDocumentsPlantationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent only supplies layout params, and addView runs
   * separately so that bind always receives the layout root rather than the parent.
   */
  public static FragmentOrdersDocumentsPlantationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_documents_plantations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersDocumentsPlantationsBinding bind(View rootView) {
    int id;
    // Order matters for reporting: if textView2 and recyclerView are both missing, the block stops
    // at textView2 and the message names it, never recyclerView.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is cast to LinearLayout to
      // match getRoot.
      return new FragmentOrdersDocumentsPlantationsBinding((LinearLayout) rootView, imageView1, textView3, layoutOne, textView2, layoutTwo, textView1, layoutThree, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
