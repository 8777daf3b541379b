/*
 * Binds eight views of a layout whose root is a RelativeLayout: a ChipGroup, a RecyclerView, a
 * spinner, a TextInputEditText, three text labels and one field typed only as View. bind finds
 * them by ID under the given root and constructs an instance only when all of them are present;
 * getRoot returns that same root.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMarketFilterItems1Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; every public field below is a view found beneath it by
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only way to create an instance here; the three TextView parameters
   * share a type, so their order must match the call in bind.
   */
  private FragmentMarketFilterItems1Binding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
      @NonNull TextInputEditText searchInput, @NonNull TextView textLabel1,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull View divider) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.searchInput = searchInput;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Performs the eight lookups in the order below; when several views are missing, only the first
   * in that order is reported.
   */
  @NonNull
  public static FragmentMarketFilterItems1Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.v;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.z8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.t9 is also the ID that FragmentMarketFilterBinding uses for its spinner1.
      id = R.id.t9;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.Fa;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ac;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.di;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      // A View-typed field, so this lookup can fail only when no view has the ID, not because of
      // the view's class; R.id.Nm is also divider4's ID in FragmentMarketFilterBinding.
      id = R.id.Nm;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root of another class
      // raises ClassCastException rather than the missing-view error.
      return new FragmentMarketFilterItems1Binding((RelativeLayout) rootView, chipGroup,
          recyclerView, spinner, searchInput, textLabel1, textLabel2, textLabel3, divider);
    }
    // Example: if the ChipGroup is absent, the very first lookup breaks out, id is still R.id.v,
    // and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
