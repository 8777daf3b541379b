/*
 * Gives typed access to a list and three labels inside a RelativeLayout root. bind locates each
 * one by id in order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it stores all four through the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentEmployeeDetailsPostsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * Filled from R.id.textView, not from an id named thirdTextView.
   */
  public final TextView thirdTextView;

  private FragmentEmployeeDetailsPostsBinding(RelativeLayout rootView, RecyclerView recyclerView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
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
   * Order is recyclerView, firstTextView, secondTextView, textView; a root missing both
   * recyclerView and textView reports recyclerView.
   */
  public static FragmentEmployeeDetailsPostsBinding bind(View rootView) {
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

      // The root cast happens after all four lookups succeed and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentEmployeeDetailsPostsBinding((RelativeLayout) rootView, recyclerView,
          firstTextView, secondTextView, thirdTextView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
