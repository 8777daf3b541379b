/*
 * Binds the news principles layout: a RelativeLayout root holding an icon, a list and a text view.
 * bind looks up three ids in order, each of them shared with other layouts, and throws a
 * NullPointerException naming the first one missing.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentNewsPrinciplesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  /**
   * Uses the same id, R.id.shared_recycler_view, that FragmentNewsBinding binds as recyclerSecond.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  private FragmentNewsPrinciplesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconFirst, @NonNull RecyclerView recyclerView,
      @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsPrinciplesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With three lookups, the reported id is always the earliest absent one in the order
    // shared_icon_first, shared_recycler_view, shared_text_first.
    missingId: {
      id = R.id.shared_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.shared_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shared_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three views are found; another root type
      // throws ClassCastException here.
      return new FragmentNewsPrinciplesBinding((RelativeLayout) rootView, iconFirst, recyclerView,
          textFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
