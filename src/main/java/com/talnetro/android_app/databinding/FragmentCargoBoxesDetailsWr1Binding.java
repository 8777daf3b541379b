/*
 * Keeps typed references to the children of one inflated layout, so callers don't have to look
 * them up again. The static bind method searches the given root for nine required children by
 * resource id and wraps the included table head in its own binding class. Only after all of that
 * does it call the private constructor, so every public field is non-null once an instance exists.
 * A missing child stops the search at the first absent id and becomes a NullPointerException that
 * names that id. getRoot returns the same root that was passed to bind.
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

public final class FragmentCargoBoxesDetailsWr1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Spinner spinner;

  /**
   * This is a binding object rather than a view; its own fields reach the children of the included
   * table head whose root carries R.id.vo.
   */
  @NonNull
  public final TableHeadCargoBoxesDetails1Binding tableHead;

  /**
   * Stores the arguments as given, without checks, and bind is its one caller. Several parameters
   * share a type (three ImageViews, two TextViews), so swapping two arguments would still compile
   * but would wire the wrong views.
   */
  private FragmentCargoBoxesDetailsWr1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull ImageView secondImage, @NonNull TextView secondText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView thirdImage, @NonNull Spinner spinner,
      @NonNull TableHeadCargoBoxesDetails1Binding tableHead) {
    this.rootView = rootView;
    this.container = container;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
    this.thirdImage = thirdImage;
    this.spinner = spinner;
    this.tableHead = tableHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoBoxesDetailsWr1Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still holds the id whose lookup
    // returned null, which the message below needs.
    int id;
    // Each break jumps past the return straight to the throw, so bind either returns a fully
    // populated binding or throws. Because lookups run in this order, only the first missing view
    // is reported when several are absent.
    missingId: {
      id = R.id.H2;
      // findChildViewById searches beneath the root, not the root itself, and returns null when
      // the id is absent. Its result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.J4;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.z8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.h9;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.Yd;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.di;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.am;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vo;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      // The include's root is found first as a plain View; its own children are then resolved
      // through that class's bind.
      TableHeadCargoBoxesDetails1Binding binding_tableHead = TableHeadCargoBoxesDetails1Binding.bind(tableHead);

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, after every lookup has already succeeded.
      return new FragmentCargoBoxesDetailsWr1Binding((RelativeLayout) rootView, container,
          firstImage, firstText, secondImage, secondText, recyclerView, thirdImage, spinner,
          binding_tableHead);
    }
    // Turns the numeric id into a resource name for the message, e.g.
    // "com.talnetro.android_app:id/Yd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
