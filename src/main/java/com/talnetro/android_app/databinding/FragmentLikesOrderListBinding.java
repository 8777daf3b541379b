/*
 * Binds the likes order list layout, whose RelativeLayout root holds two images, a sticky-header
 * list and two text views. bind checks these five ids in a fixed order, stops at the first one
 * that is absent and throws with its resource name. Otherwise it hands all of them, with the cast
 * root, to the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Generated Binding object for the likes order list fragment layout. */
public final class FragmentLikesOrderListBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/second_img} : {@link ImageView} */
  @NonNull public final ImageView firstImage;

  /** {@code @+id/likes_list_view} : {@link StickyListHeadersListView} */
  @NonNull public final StickyListHeadersListView listView;

  /** {@code @+id/likes_img} : {@link ImageView} */
  @NonNull public final ImageView secondImage;

  /** {@code @+id/subtitle_text} : {@link TextView} */
  @NonNull public final TextView subtitleText;

  /** {@code @+id/likes_order_title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  private FragmentLikesOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull StickyListHeadersListView listView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesOrderListBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing id is still in scope when the break lands
    // on the error path.
    int id;
    missingId: {
      // second_img is stored as firstImage and likes_img as secondImage; each lookup returns null
      // when no descendant of rootView has the id.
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

      // The list is fetched directly with its StickyListHeadersListView type, so a view with this
      // id of another type would fail at this assignment with ClassCastException.
      id = R.id.likes_list_view;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.likes_order_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five ids were found; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentLikesOrderListBinding((RelativeLayout) rootView, firstImage, secondImage,
          listView, titleText, subtitleText);
    }
    // Example message: "Missing required view with ID:
    // com.talnetro.android_app:id/subtitle_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
