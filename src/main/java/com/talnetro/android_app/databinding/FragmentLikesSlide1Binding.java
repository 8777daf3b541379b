/*
 * Binds the likes slide layout, a RelativeLayout root with two images, a tab layout, a title and a
 * ViewPager. bind looks up these five ids in order and breaks to one error path at the first one
 * missing. Otherwise it builds the binding with the root cast to RelativeLayout, and getRoot later
 * returns that same root.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.google.android.material.tabs.TabLayout;

/** Generated Binding object for the likes slide fragment layout. */
public final class FragmentLikesSlide1Binding implements ViewBinding {
  /**
   * Same object as the View passed to bind.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/first_img} : {@link ImageView} */
  @NonNull public final ImageView firstImage;

  /** {@code @+id/likes_slide_img} : {@link ImageView} */
  @NonNull public final ImageView secondImage;

  /** {@code @+id/tab_layout} : {@link TabLayout} */
  @NonNull public final TabLayout tabLayout;

  /** {@code @+id/title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  /** {@code @+id/view_pager} : {@link ViewPager} */
  @NonNull public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, each with all five children already found.
   */
  private FragmentLikesSlide1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesSlide1Binding bind(@NonNull View rootView) {
    // Scoped outside the labeled block so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.first_img;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.likes_slide_img;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // view_pager is checked last, so if it and tab_layout are both missing, the message names
      // tab_layout.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLikesSlide1Binding((RelativeLayout) rootView, firstImage, secondImage,
          tabLayout, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null. The message is the
    // fixed prefix plus the full resource name, for example ending in id/view_pager when only
    // view_pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
