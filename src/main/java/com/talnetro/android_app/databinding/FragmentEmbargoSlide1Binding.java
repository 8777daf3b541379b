/*
 * Holds typed references to the views of a slide screen: three images, a spinner, a tab strip and
 * a view pager, all below a RelativeLayout root. bind is the only way to create it. It checks each
 * id in order and throws on the first absent one. The private constructor then stores the found
 * views in public final fields that are never reassigned.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEmbargoSlide1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final Spinner spinner;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private FragmentEmbargoSlide1Binding(RelativeLayout rootView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, Spinner spinner, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is firstImage, secondImage, thirdImage, spinner, tabLayout, viewPager; if only
   * viewPager is absent, all five earlier lookups still run before the throw.
   */
  public static FragmentEmbargoSlide1Binding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root must itself be a RelativeLayout
      // or the cast throws ClassCastException.
      return new FragmentEmbargoSlide1Binding((RelativeLayout) rootView, firstImage, secondImage,
          thirdImage, spinner, tabLayout, viewPager);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
