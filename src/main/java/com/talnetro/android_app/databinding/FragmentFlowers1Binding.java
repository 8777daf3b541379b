/*
 * Wraps an inflated flowers layout so its ten child views can be reached as typed final fields.
 * The static bind method is the only entry point. It looks up each required child by resource id
 * in a fixed order, stops at the first one that is absent and throws. Otherwise it passes the
 * root, cast to RelativeLayout, and every found child to the private constructor. The resulting
 * object holds only these references, and getRoot hands back the same root view that was given to
 * bind.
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

/** Generated Binding object for the flowers fragment layout. */
public final class FragmentFlowers1Binding implements ViewBinding {
  /**
   * Same object as the View argument of bind, kept with its RelativeLayout type so getRoot needs
   * no cast.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/card_view} : {@link MaterialCardView} */
  @NonNull public final MaterialCardView cardView;

  /** {@code @+id/container_layout} : {@link RelativeLayout} */
  @NonNull public final RelativeLayout containerLayout;

  /** {@code @+id/linearLayout6} : {@link View} */
  @NonNull public final View bottomView;

  /** {@code @+id/first_img} : {@link ImageView} */
  @NonNull public final ImageView firstImage;

  /** {@code @+id/recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView recyclerView;

  /** {@code @+id/content_layout} : {@link RecyclerView} */
  @NonNull public final RecyclerView secondRecyclerView;

  /** {@code @+id/search_input} : {@link EditText} */
  @NonNull public final EditText searchInput;

  /** {@code @+id/second_img} : {@link ImageView} */
  @NonNull public final ImageView secondImage;

  /** {@code @+id/title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  /** {@code @+id/third_img} : {@link ImageView} */
  @NonNull public final ImageView thirdImage;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentFlowers1Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull EditText searchInput,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextView titleText, @NonNull RelativeLayout containerLayout,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.searchInput = searchInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowers1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    missingId: {
      // Each step stores the id before the lookup. findChildViewById returns null when no
      // descendant of rootView carries that id, and the break skips every later lookup. The order
      // matters: if both search_input and title_text are missing, only search_input is reported.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.first_img;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_img;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentFlowers1Binding((RelativeLayout) rootView, cardView, searchInput,
          firstImage, secondImage, thirdImage, recyclerView, secondRecyclerView, titleText,
          containerLayout, bottomView);
    }
    // getResourceName gives a "package:type/entry" name, e.g.
    // "com.talnetro.android_app:id/card_view" when card_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with an exception instead of yielding a binding with null
    // fields, which keeps the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
