/*
 * Gives typed access to the views of item_market_proposition_3: a separator, two images and six
 * texts. The inflate methods inflate the layout without attaching it, attach it by hand when
 * asked, and call bind. bind finds the nine child views one after another. It returns a binding
 * only when none is missing, and otherwise throws with the name of the first id not found.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of item_market_proposition_3: a proposition row of the market: title, status, date, count, price and note.
 */
public final class ItemMarketProposition3Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to LinearLayout, so another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with the id separator_top satisfies the lookup.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView noteText;

  /**
   * Private, so bind is the only caller. It passes views in the same order as its lookups.
   */
  private ItemMarketProposition3Binding(@NonNull LinearLayout rootView, @NonNull View separatorTop, @NonNull ImageView picture, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView countText, @NonNull TextView priceText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.separatorTop = separatorTop;
    this.picture = picture;
    this.icon = icon;
    this.titleText = titleText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
    this.priceText = priceText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketProposition3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketProposition3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, not by the inflater. parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_market_proposition_3, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketProposition3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // Each break skips the return at the end of this block and reaches the throw after it.
    missingId: {
      id = R.id.separator_top;
      // findChildViewById searches only below rootView and gives null when no view carries the id.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names drop the underscore of the layout ids, so title_text fills titleText, and the
      // same pattern holds for the other texts.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new ItemMarketProposition3Binding((LinearLayout) rootView, separatorTop, picture, icon, titleText, statusText, dateText, countText, priceText, noteText);
    }
    // The message names the layout id, not the field. A missing price_text, with note_text missing
    // too, is reported as id/price_text, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
