/*
 * Keeps direct references to the views of the dialog_order_row_actions layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up nine required child views by id and hands them, with the root, to
 * the private constructor. Since bind is the only way to reach the constructor, every public field
 * of a returned instance is non-null. A layout that lacks any of the ids makes bind throw instead
 * of returning.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class DialogOrderRowActionsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException before a binding
   * exists.
   */
  private final LinearLayout rootView;

  public final TextView textFirst;

  public final View viewFirst;

  public final TextView textSecond;

  public final View viewSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final View viewThird;

  public final TextView textFifth;

  public final View viewFourth;

  /**
   * Private, so instances are made only in bind, after each argument has passed its null check.
   */
  private DialogOrderRowActionsBinding(LinearLayout rootView, TextView textFirst,
      View viewFirst, TextView textSecond, View viewSecond,
      TextView textThird, TextView textFourth, View viewThird,
      TextView textFifth, View viewFourth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.viewFirst = viewFirst;
    this.textSecond = textSecond;
    this.viewSecond = viewSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.viewThird = viewThird;
    this.textFifth = textFifth;
    this.viewFourth = viewFourth;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOrderRowActionsBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is never attached, and the inflater has no container to build
    // the root's layout params for.
    return inflate(inflater, null, false);
  }

  public static DialogOrderRowActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attachment. LayoutInflater.inflate with true returns
    // the parent, not the new root, and bind needs the new root. The view is added by hand below
    // instead. A non-null parent still lets the inflater build layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_row_actions, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent whenever attachToParent is true; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderRowActionsBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still set to the lookup that failed. For example, if textFirst and viewFirst resolve
    // but textSecond does not, id is R.id.textSecond when the message is built. Views after it are
    // never looked up.
    missingId: {
      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.viewThird;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.viewFourth;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      return new DialogOrderRowActionsBinding((LinearLayout) rootView, textFirst, viewFirst,
          textSecond, viewSecond, textThird, textFourth, viewThird, textFifth, viewFourth);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
