/*
 * Binds six views of a layout whose root is a RelativeLayout: a ChipGroup, a RecyclerView, a
 * TextInputEditText and three text labels. It uses the same six IDs as
 * FragmentMarketFilterItems1Binding, minus that class's spinner and View-typed field. bind finds
 * the views beneath the given root and builds an instance only when all of them are present.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMarketFilterItems2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  /**
   * Private, so bind is the only path to an instance; the three TextView arguments must stay in
   * bind's order, because a swap would still compile.
   */
  private FragmentMarketFilterItems2Binding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextView textLabel1,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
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
   * Runs six lookups in order and reports only the first missing one when several are absent.
   */
  @NonNull
  public static FragmentMarketFilterItems2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one falls through to the error below.
    int id;
    // A failed check breaks out of this block and skips the return, leaving id set to the ID that
    // just came back null.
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

      // The root cast to RelativeLayout happens only after all six views are found, so a root of
      // another class fails here with ClassCastException.
      return new FragmentMarketFilterItems2Binding((RelativeLayout) rootView, chipGroup,
          recyclerView, searchInput, textLabel1, textLabel2, textLabel3);
    }
    // Example: if R.id.hd has no view, the four earlier lookups pass, id is hd when the block
    // exits, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
