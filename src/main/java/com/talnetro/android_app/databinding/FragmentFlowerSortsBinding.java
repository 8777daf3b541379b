/*
 * Binds twelve children of a RelativeLayout root: the same eleven field types as
 * FragmentFlowerSorts1Binding plus a plain View. bind resolves each id in declaration order and
 * throws a NullPointerException naming the first absent id. Otherwise it stores all twelve in
 * public final fields through the private constructor. Here both list fields read ids that match
 * their names, firstRecyclerView and secondRecyclerView, unlike FragmentFlowerSorts1Binding, so
 * the two classes bind different ids even though their field lists overlap.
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

public final class FragmentFlowerSortsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialCardView cardView;

  public final EditText editText;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final TextView textView;

  /**
   * Nested RelativeLayout found at R.id.contentLayout; getRoot returns the outer root instead.
   */
  public final RelativeLayout contentLayout;

  /**
   * Typed only as View and found at R.id.view, so any widget type under that id satisfies the
   * lookup.
   */
  public final View view;

  /**
   * Private; bind passes the twelve views in lookup order, so a parameter added here also needs a
   * lookup step and a matching argument.
   */
  private FragmentFlowerSortsBinding(RelativeLayout rootView, MaterialCardView cardView,
      EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, TextView textView, RelativeLayout contentLayout, View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A root holding every view except the one with R.id.view runs all eleven earlier lookups, then
   * fails on the twelfth and reports that view's id.
   */
  public static FragmentFlowerSortsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached with all twelve views non-null; the root cast throws ClassCastException if
      // the layout's top view is another type.
      return new FragmentFlowerSortsBinding((RelativeLayout) rootView, cardView, editText,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstRecyclerView,
          secondRecyclerView, textView, contentLayout, view);
    }
    // getResourceName maps the id from the failed step to a name such as one ending in
    // id/contentLayout, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
