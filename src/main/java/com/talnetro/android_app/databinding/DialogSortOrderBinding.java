/*
 * Binds the dialog_sort_order layout. Its fourteen required children are four TextViews, five
 * LinearLayouts and five Spinners, and they become public final fields. inflate creates the view
 * tree under a RelativeLayout root and delegates to bind. bind finds each child by id, one at a
 * time, and only when all fourteen are present does it call the private constructor. A layout
 * lacking any of them causes an exception naming the first missing id in lookup order. Callers
 * therefore either get a fully populated binding or none at all.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogSortOrderBinding implements ViewBinding {
  /**
   * Bound root, a RelativeLayout. bind's cast requires that type, and getRoot returns it with that
   * static type.
   */
  private final RelativeLayout rootView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutFour;

  public final LinearLayout layoutFive;

  public final TextView textFour;

  /**
   * The five Spinners are stored as found. Adapters, selections and listeners are not set here and
   * are left to the code that holds the binding.
   */
  public final Spinner spinnerOne;

  public final Spinner spinnerTwo;

  public final Spinner spinnerThree;

  public final Spinner spinnerFour;

  public final Spinner spinnerFive;

  /**
   * Only bind calls this constructor, so none of the fifteen references it stores is null.
   */
  private DialogSortOrderBinding(RelativeLayout rootView, TextView textOne,
      TextView textTwo, TextView textThree, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, LinearLayout layoutFive, TextView textFour,
      Spinner spinnerOne, Spinner spinnerTwo, Spinner spinnerThree,
      Spinner spinnerFour, Spinner spinnerFive) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.textFour = textFour;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.spinnerFour = spinnerFour;
    this.spinnerFive = spinnerFive;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogSortOrderBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment. The caller then decides where
    // getRoot() goes, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  public static DialogSortOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's RelativeLayout rather
    // than the parent. bind depends on that.
    View root = inflater.inflate(R.layout.dialog_sort_order, parent, false);
    if (attachToParent) {
      // Manual attachment. A null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSortOrderBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // The labeled block lets every lookup share one error exit. The last value written to id
    // before a break is the id put into the message.
    missingId: {
      // The first three TextViews and the first two layouts use ids with a sortOrder prefix; the
      // fields drop it. Each id must also exist beneath rootView, not just elsewhere in the app.
      id = R.id.sortOrderTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.sortOrderTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.sortOrderTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.sortOrderLayoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.sortOrderLayoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // From here the ids have no prefix. They may be shared with other layouts, but lookups are
      // confined to the subtree under rootView.
      id = R.id.layoutThree;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      // textFour is looked up after the five layouts, so a layout missing both layoutFive and
      // sortOrderTextFour reports only layoutFive.
      id = R.id.sortOrderTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.spinnerOne;
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerTwo;
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      Spinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.spinnerFour;
      Spinner spinnerFour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFour == null) {
        break missingId;
      }

      id = R.id.spinnerFive;
      Spinner spinnerFive = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFive == null) {
        break missingId;
      }

      // Reached only when all fourteen views are non-null. The arguments follow the constructor's
      // parameter order, and neighbours of the same type would compile even if swapped.
      return new DialogSortOrderBinding((RelativeLayout) rootView, textOne, textTwo, textThree,
          layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, textFour, spinnerOne,
          spinnerTwo, spinnerThree, spinnerFour, spinnerFive);
    }
    // Resolves id for the message; an id the resources cannot resolve would throw
    // Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
