/*
 * Binds the children of an existing RelativeLayout-rooted view for a bank details screen. The
 * children are two images, a NestedScrollView, two RecyclerViews, a Spinner, two texts and a
 * LinearLayout. bind, the only way to build an instance, looks up each id under the root and calls
 * the private constructor once all nine are found. Otherwise it throws, naming the first id that
 * was missing in lookup order. No inflate methods are present, so the caller must supply the view.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentBankDetailsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * NestedScrollView comes from AndroidX core; the view with id scrollView must be of that class
   * or a subclass.
   */
  public final NestedScrollView scrollView;

  /**
   * recyclerOne and recyclerTwo are returned bare, with no adapter or layout manager assigned
   * here.
   */
  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final Spinner spinner;

  public final TextView textOne;

  public final TextView textTwo;

  public final LinearLayout layoutOne;

  /**
   * Private, so each field is known to be non-null once an instance exists.
   */
  private FragmentBankDetailsBinding(RelativeLayout rootView,
      ImageView imageOne, ImageView imageTwo,
      NestedScrollView scrollView, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, Spinner spinner, TextView textOne,
      TextView textTwo, LinearLayout layoutOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.scrollView = scrollView;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.spinner = spinner;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.layoutOne = layoutOne;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to RelativeLayout only after every lookup succeeds, so a missing child is
   * reported before any type mismatch in the root.
   */
  public static FragmentBankDetailsBinding bind(View rootView) {
    // Resolves each required child view in order; stops at the first missing one.
    int id;
    // A failed lookup jumps past the return to the error path; id then holds the failing id. If
    // only spinner is absent, the message names spinner.
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerOne;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // bankTextOne and bankLayoutOne carry a prefix while textTwo does not. Since ids are
      // app-wide, the search under rootView is what keeps textTwo from matching a view in another
      // layout.
      id = R.id.bankTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.bankLayoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // All nine children are confirmed non-null by this point.
      return new FragmentBankDetailsBinding((RelativeLayout) rootView, imageOne, imageTwo,
          scrollView, recyclerOne, recyclerTwo, spinner, textOne, textTwo, layoutOne);
    }
    // getResourceName gives a readable package:type/entry string, and throws
    // Resources.NotFoundException itself for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
