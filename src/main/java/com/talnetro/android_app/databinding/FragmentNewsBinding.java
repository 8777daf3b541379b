/*
 * Holds the views of the news layout, rooted at a RelativeLayout: two icons, two lists and one
 * text view. bind finds five children by id in order. It throws a NullPointerException naming the
 * first absent id, and otherwise hands the views to the private constructor.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  /**
   * Bound from R.id.news_recycler_first. recyclerSecond comes from R.id.shared_recycler_view,
   * which FragmentNewsPrinciplesBinding binds as its only list.
   */
  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final TextView textFirst;

  /**
   * The two RecyclerView parameters have the same type, so swapping them in bind's call would
   * compile and mix up the lists.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Stops at the first missing id. For example, with shared_icon_first absent, nothing else is
    // looked up and the message names that id.
    missingId: {
      id = R.id.shared_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.news_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.news_recycler_first;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.shared_recycler_view;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.shared_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast then requires a RelativeLayout root.
      return new FragmentNewsBinding((RelativeLayout) rootView, iconFirst, iconSecond,
          recyclerFirst, recyclerSecond, textFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
