/*
 * Binds four required views under an inflated RelativeLayout root: a RecyclerView, a Spinner, a
 * TextInputEditText and a divider View. It exposes them as public final fields. bind looks them up
 * in order and throws with the name of the first missing ID; otherwise it builds the instance.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPricesFlowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  private FragmentPricesFlowersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText inputEditText, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricesFlowersBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.z8;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.t9;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.Fa;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The findChildViewById result is used with no cast, so any view type under Nm is accepted.
      id = R.id.Nm;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPricesFlowersBinding((RelativeLayout) rootView, inputEditText, divider,
          recyclerView, spinner);
    }
    // Reached only through a break. The exception message carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
