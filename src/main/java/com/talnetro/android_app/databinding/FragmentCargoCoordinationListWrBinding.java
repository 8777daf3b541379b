/*
 * Holds the views of a list layout: an inner container, a recycler, a text view and an included
 * table head. bind finds the four by resource id and binds the table head through its own class.
 * It then builds the instance with the root cast to RelativeLayout. Any missing child aborts with
 * a NullPointerException whose message carries the resource name of the id that failed.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentCargoCoordinationListWrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as the binding of the included layout, which gives access to the children under the view
   * found with R.id.Wm.
   */
  @NonNull
  public final TableHeadCargoDocsCoordinationTotal1Binding tableHead;

  /**
   * Four of the five parameters have distinct types, so a misplaced argument here is mostly caught
   * by the compiler; the two RelativeLayouts are the exception.
   */
  private FragmentCargoCoordinationListWrBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView,
      @NonNull TableHeadCargoDocsCoordinationTotal1Binding tableHead) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.tableHead = tableHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoCoordinationListWrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered, so if more than one view is absent, the reported id is the first
    // failing one in this sequence.
    missingId: {
      id = R.id.t7;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.h8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kf;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Wm;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      // Binds the include only after its root view is confirmed non-null, so the nested bind never
      // receives null from this method.
      TableHeadCargoDocsCoordinationTotal1Binding binding_tableHead = TableHeadCargoDocsCoordinationTotal1Binding.bind(tableHead);

      // rootView is cast, not searched for; getRoot later returns this same object.
      return new FragmentCargoCoordinationListWrBinding((RelativeLayout) rootView, container,
          recyclerView, textView, binding_tableHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
