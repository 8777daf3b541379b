/*
 * Binds the views of a layout whose root is a RelativeLayout to typed fields: three images, a
 * header RelativeLayout, a RecyclerView, three spinners and three text labels. The static bind
 * method finds each of these eleven views by ID under a given root, and it calls the private
 * constructor only once all of them are found, so every public field of a returned instance is
 * non-null. getRoot then returns the same root object that was passed to bind, cast to
 * RelativeLayout.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentMarketDatesBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the view handed to bind itself, not one
   * of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView datesList;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  /**
   * Private, so within this class bind is the only path to an instance; it assigns each argument
   * as given and checks nothing itself, relying on bind having found every view.
   */
  private FragmentMarketDatesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView datesList,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull Spinner spinner3,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.headerLayout = headerLayout;
    this.datesList = datesList;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds the views in the fixed order below; when several are absent, the exception names only
   * the one earliest in that order.
   */
  @NonNull
  public static FragmentMarketDatesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one falls through to the error below.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID of the
    // lookup that came back null.
    missingId: {
      id = R.id.L2;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this ID but of another class throws ClassCastException instead of reaching the null check.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.r7;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.o8;
      RecyclerView datesList = ViewBindings.findChildViewById(rootView, id);
      if (datesList == null) {
        break missingId;
      }

      id = R.id.n9;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.A9;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.H9;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.Gc;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.lf;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.di;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentMarketDatesBinding((RelativeLayout) rootView, imageView1, imageView2,
          imageView3, headerLayout, datesList, spinner1, spinner2, spinner3, textLabel1, textLabel2,
          textLabel3);
    }
    // Example: if no view matches R.id.A4, the L2 lookup passes, id becomes A4, that lookup
    // returns null, and the message ends with A4's full resource name in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
