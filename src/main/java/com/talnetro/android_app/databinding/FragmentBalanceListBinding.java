/*
 * Wraps an already inflated view whose root is a RelativeLayout and exposes eleven of its required
 * children as public fields. These include a MaterialCardView, an EditText, a RecyclerView,
 * images, texts and a nested layout. bind is the only entry point and the only caller of the
 * private constructor. It searches beneath the given root for each id in turn and returns a
 * binding only if every one is present. If one is missing it throws with that id's resource name,
 * so a returned binding never holds a null field.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBalanceListBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  /**
   * MaterialCardView comes from the Material Components library, so the layout must use that class
   * or a subclass for the lookup's inferred type to hold.
   */
  public final MaterialCardView cardView;

  public final EditText editText;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final RelativeLayout layoutOne;

  /**
   * Only the view itself is bound. Its adapter and layout manager are not set here.
   */
  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final RelativeLayout layoutTwo;

  public final View view;

  /**
   * Private; the only instances are those bind builds after all of its null checks.
   */
  private FragmentBalanceListBinding(RelativeLayout rootView,
      MaterialCardView cardView, EditText editText, ImageView imageOne,
      ImageView imageTwo, RelativeLayout layoutOne,
      RecyclerView recyclerView, TextView textOne, TextView textTwo,
      TextView textThree, RelativeLayout layoutTwo, View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editText = editText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.layoutTwo = layoutTwo;
    this.view = view;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that was inflated elsewhere; no inflation happens here. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after all the lookups have
   * succeeded.
   */
  public static FragmentBalanceListBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // Any null result breaks out of this block to the exception code, and id still holds the id
    // that was not found.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Some ids, such as imageOne, textTwo and view, have no balance prefix and may also be used
      // in other layouts. Searching only beneath rootView keeps the lookup inside this layout's
      // tree.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.balanceImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.balanceLayoutOne;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.balanceRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.balanceTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.balanceTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.balanceLayoutTwo;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // The id view is looked up as a plain View, so any widget type with that id satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the argument order must track the
      // constructor's parameter order.
      return new FragmentBalanceListBinding((RelativeLayout) rootView, cardView, editText, imageOne,
          imageTwo, layoutOne, recyclerView, textOne, textTwo, textThree, layoutTwo, view);
    }
    // The numeric id becomes its resource name, for example package:id/entry, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
