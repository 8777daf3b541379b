/*
 * Binds the likes list layout. bind resolves eight required children by id, including one included
 * table head that it wraps in TableHeadLikeOrderDetails1Binding, and builds the binding with the
 * root cast to RelativeLayout. Lookups run in a fixed order, and the first absent id ends the
 * search with an exception naming it. The object holds only these references, and getRoot returns
 * the view that bind was given.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/** Generated Binding object for the likes list fragment layout. */
public final class FragmentLikesList1Binding implements ViewBinding {
  /**
   * Same view as the argument to bind; contentLayout is a separate child found by
   * likes_content_layout, not the root.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/likes_content_layout} : {@link RelativeLayout} */
  @NonNull public final RelativeLayout contentLayout;

  /** {@code @+id/second_img} : {@link ImageView} */
  @NonNull public final ImageView firstImage;

  /** {@code @+id/linearLayout} : {@link LinearLayout} */
  @NonNull public final LinearLayout linearLayout;

  /** {@code @+id/likes_recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView recyclerView;

  /** {@code @+id/likes_img} : {@link ImageView} */
  @NonNull public final ImageView secondImage;

  /** {@code @+id/likes_spinner} : {@link Spinner} */
  @NonNull public final Spinner spinner;

  /** {@code @+id/likes_table_head} : {@link TableHeadLikeOrderDetails1Binding} */
  @NonNull public final TableHeadLikeOrderDetails1Binding tableHead;

  /** {@code @+id/likes_title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  /**
   * Private; bind passes each argument in this order after confirming that it exists.
   */
  private FragmentLikesList1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TableHeadLikeOrderDetails1Binding tableHead, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner, @NonNull TextView titleText, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.tableHead = tableHead;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.titleText = titleText;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesList1Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id being looked
    // up, for the error message.
    int id;
    missingId: {
      // The id second_img fills the firstImage field and likes_img fills secondImage, so field
      // names follow position in the constructor rather than the ids.
      id = R.id.second_img;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.likes_img;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.likes_table_head;
      View tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }
      // Wrapped as soon as it is found; anything this nested bind throws ends the outer bind
      // before likes_recycler_view is checked.
      TableHeadLikeOrderDetails1Binding binding_tableHead = TableHeadLikeOrderDetails1Binding.bind(tableHead);

      id = R.id.likes_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.likes_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.likes_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.likes_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups passed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentLikesList1Binding((RelativeLayout) rootView, firstImage, secondImage,
          binding_tableHead, recyclerView, spinner, titleText, linearLayout, contentLayout);
    }
    // Example message: "Missing required view with ID:
    // com.talnetro.android_app:id/likes_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is an error, never a null field. If linearLayout and likes_content_layout are
    // both missing, the message names linearLayout because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
