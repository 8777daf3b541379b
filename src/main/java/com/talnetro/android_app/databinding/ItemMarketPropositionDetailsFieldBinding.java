/*
 * Wraps one inflated LinearLayout row and keeps direct references to three of its descendant
 * views, so callers skip repeated lookups. Instances come only from bind, which both inflate
 * overloads reach after inflating the layout. bind resolves every reference before construction,
 * so a built object never holds a missing view.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of item_market_proposition_details_field: an editable field of the proposition details: label, value and unit.
 */
public final class ItemMarketPropositionDetailsFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView hint;

  /**
   * Private, so bind is the only path to an instance; label and hint are both TextViews, so
   * swapping them here would still compile and put text in the wrong view.
   */
  private ItemMarketPropositionDetailsFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull EditText input, @NonNull TextView hint) {
    this.rootView = rootView;
    this.label = label;
    this.input = input;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketPropositionDetailsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketPropositionDetailsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is passed as false even when attaching is wanted, so the inflater uses
    // parent only to build layout params and returns the row itself; bind must receive the row,
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_market_proposition_details_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPropositionDetailsFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // not found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new ItemMarketPropositionDetailsFieldBinding((LinearLayout) rootView, label, input, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
