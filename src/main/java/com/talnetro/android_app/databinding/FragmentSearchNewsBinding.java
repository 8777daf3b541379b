/*
 * Holds typed references to the eight child views of a search screen whose root is a
 * RelativeLayout, so callers reach them without repeated lookups. The static bind method is the
 * only way to get an instance. It finds every child by resource id under the given root, then
 * passes them all to the private constructor, which stores them in final fields. The first child
 * it cannot find ends binding with a NullPointerException that names that id, and getRoot returns
 * the root view that was bound.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSearchNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final EditText searchField;

  /**
   * Filled from R.id.start_icon rather than from an id that matches the field name, so changing
   * that id in the layout changes which view this field holds.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.label_text, an id that other bindings in this package also read, each
   * searching only under its own root.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout contentLayout;

  private FragmentSearchNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull EditText searchField,
      @NonNull ImageView clearButton, @NonNull ImageView searchButton,
      @NonNull RecyclerView newsList, @NonNull TextView titleText, @NonNull TextView emptyText,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.searchField = searchField;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.newsList = newsList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException at the final cast if rootView is not a RelativeLayout, and only
   * after all eight lookups have succeeded.
   */
  @NonNull
  public static FragmentSearchNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // The labeled block works as a forward jump: every break lands just after the block, where id
    // still holds the id of the view that was not found.
    missingId: {
      id = R.id.search_card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.news_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new FragmentSearchNewsBinding((RelativeLayout) rootView, cardView, searchField,
          clearButton, searchButton, newsList, titleText, emptyText, contentLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
