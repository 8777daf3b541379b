/*
 * Binds fifteen views of the market layout under a LinearLayout root: five RelativeLayouts, four
 * ImageViews, two Spinners and four TextViews. A caller either inflates the layout or passes an
 * existing root to bind. bind looks up each child ID in order and returns a holder only when every
 * one is found; otherwise it throws for the first missing ID. Here the layout IDs share the field
 * names, unlike the other bindings in this package, so a field name is also its R.id entry.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_market: the market's start screen: customer and point pickers, dates, filter, flower types and history entries.
 */
public final class FragmentMarketBinding implements ViewBinding {
  /**
   * This is the root, returned by getRoot. bind casts the incoming view to LinearLayout, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.relativeLayout1. The RelativeLayout fields are numbered 1, 2, 4, 5 and 6, so
   * the numbers in the names are not consecutive.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * spinner2 is declared and looked up before spinner1, so the numbers do not give the order of
   * the views.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * Bound from R.id.imageView9, the last ImageView lookup, which comes after the four
   * RelativeLayouts that follow textView1.
   */
  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView6;

  /**
   * textView6, textView7 and textView9 are the last three lookups in bind, in that order.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Parameters follow bind's lookup order, including spinner2 before spinner1. Swapping arguments
   * of the same type still compiles but binds the wrong views.
   */
  private FragmentMarketBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull Spinner spinner2, @NonNull Spinner spinner1, @NonNull TextView textView1, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull ImageView imageView9, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.spinner2 = spinner2;
    this.spinner1 = spinner1;
    this.textView1 = textView1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.imageView9 = imageView9;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so this call always yields the LinearLayout root. A
    // parent, when given, only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Each step stores the ID before looking it up, so a break leaves id on the view that failed.
    int id;
    // Returning from inside this labeled block is the only normal exit, so the code after it runs
    // only after a break.
    missingId: {
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      // If R.id.spinner2 names a view that is not a Spinner, this assignment throws
      // ClassCastException instead of breaking out.
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded by this point, so every argument is non-null.
      return new FragmentMarketBinding((LinearLayout) rootView, relativeLayout1, imageView1, imageView2, imageView3, spinner2, spinner1, textView1, relativeLayout2, relativeLayout4, relativeLayout5, relativeLayout6, imageView9, textView6, textView7, textView9);
    }
    // getResourceName gives the ID's entry name, for example one ending in "id/textView9", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failed lookup is reported, since no lookup after the break runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
