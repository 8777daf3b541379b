/*
 * Binds the general user filter layout. bind looks up six required children by id, stops at the
 * first missing one and throws with its resource name, then builds the binding with the root cast
 * to RelativeLayout. The root is stored twice, as the private rootView returned by getRoot and as
 * the public containerLayout field, so both refer to the same view.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.textfield.TextInputEditText;

/** Generated Binding object for the general user filter fragment layout. */
public final class FragmentGeneralUserFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to containerLayout, since bind passes the same cast root for
   * both.
   */
  @NonNull private final RelativeLayout rootView;

  /** The root {@link RelativeLayout}. */
  @NonNull public final RelativeLayout containerLayout;

  /** {@code @+id/frame_layout} : {@link FrameLayout} */
  @NonNull public final FrameLayout frameLayout;

  /** {@code @+id/first_img} : {@link ImageView} */
  @NonNull public final ImageView imageView;

  /** {@code @+id/filter_recycler_view} : {@link RecyclerView} */
  @NonNull public final RecyclerView recyclerView;

  /** {@code @+id/spinner} : {@link Spinner} */
  @NonNull public final Spinner spinner;

  /** {@code @+id/filter_search_input} : {@link TextInputEditText} */
  @NonNull public final TextInputEditText searchInput;

  /** {@code @+id/title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  /**
   * Only bind calls this private constructor, so every field is filled either from a successful
   * lookup or from the root itself.
   */
  private FragmentGeneralUserFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
      @NonNull TextInputEditText searchInput, @NonNull TextView titleText,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralUserFilterBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break and reaches the error message.
    int id;
    missingId: {
      // findChildViewById yields null when no descendant of rootView has the id. The first null
      // breaks out and no further ids are tried, so with first_img and spinner both absent the
      // message names first_img.
      id = R.id.first_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.filter_search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is not looked up but cast directly. The cast comes after all six lookups, so a
      // missing child is reported before a wrong root type would throw ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new FragmentGeneralUserFilterBinding((RelativeLayout) rootView, imageView, recyclerView,
          spinner, searchInput, titleText, frameLayout, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
