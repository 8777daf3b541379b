/*
 * Exposes a RecyclerView and three TextViews found under a RelativeLayout root. The only entry
 * point is bind, which searches for the four ids one after another. It stops at the first id that
 * is absent and throws. Otherwise it hands the views to the private constructor, where they become
 * public final fields.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentEmployeeDetailsReportsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * Taken from R.id.textView in bind; the field name does not correspond to an id.
   */
  public final TextView thirdTextView;

  private FragmentEmployeeDetailsReportsBinding(RelativeLayout rootView,
      RecyclerView recyclerView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A missing firstTextView stops the search before secondTextView and textView are looked up, so
   * the error names only firstTextView.
   */
  public static FragmentEmployeeDetailsReportsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Builds the binding only when all four views exist; the cast requires the root itself to be
      // a RelativeLayout.
      return new FragmentEmployeeDetailsReportsBinding((RelativeLayout) rootView, recyclerView,
          firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
