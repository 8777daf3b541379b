/*
 * Binds a list screen made of an edit field, a recycler, a text view and an included table head,
 * exposing each as a final public field. bind resolves the four children in order and wraps the
 * table head view in its own binding. It returns the instance only when every lookup succeeded.
 * The first null result becomes a NullPointerException carrying that id's resource name.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentCargoCoordinationList1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Holds a binding for the included table head rather than its root view, so callers reach the
   * head's inner children through this object.
   */
  @NonNull
  public final TableHeadCargoDocsCoordinationTotal2Binding tableHead;

  private FragmentCargoCoordinationList1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull TableHeadCargoDocsCoordinationTotal2Binding tableHead) {
    this.rootView = rootView;
    this.editText = editText;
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
  public static FragmentCargoCoordinationList1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit. Every failed null check breaks to the message
    // code below, which reports whichever id was assigned last.
    missingId: {
      id = R.id.p1;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.z8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xd;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Wm;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      // The outer null check covers only the include's root. That root is then handed to the
      // nested bind, which looks up the table head's own children.
      TableHeadCargoDocsCoordinationTotal2Binding binding_tableHead = TableHeadCargoDocsCoordinationTotal2Binding.bind(tableHead);

      // The root is cast to RelativeLayout here; a different root type ends bind with
      // ClassCastException even though all four children were found.
      return new FragmentCargoCoordinationList1Binding((RelativeLayout) rootView, editText,
          recyclerView, textView, binding_tableHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
