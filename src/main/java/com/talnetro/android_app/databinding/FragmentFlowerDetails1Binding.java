/*
 * Collects typed references to seven views under a RelativeLayout root: three images, a tab strip,
 * a label, a card and a view pager. bind looks up each id once in a fixed order. On the first
 * failed lookup it throws with that id's resource name rather than returning a partial binding.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFlowerDetails1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView firstImage;

  /**
   * Filled from R.id.sixthImage, and thirdImage from R.id.seventhImage; the field numbers do not
   * match the ids.
   */
  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final TabLayout tabLayout;

  public final TextView textView;

  /**
   * Filled from R.id.secondCardView.
   */
  public final MaterialCardView cardView;

  public final ViewPager viewPager;

  private FragmentFlowerDetails1Binding(RelativeLayout rootView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, TabLayout tabLayout, TextView textView,
      MaterialCardView cardView, ViewPager viewPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.cardView = cardView;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order follows the constructor's parameter order, so with both tabLayout and viewPager
   * absent the exception names tabLayout.
   */
  public static FragmentFlowerDetails1Binding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.secondCardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentFlowerDetails1Binding((RelativeLayout) rootView, firstImage, secondImage,
          thirdImage, tabLayout, textView, cardView, viewPager);
    }
    // id is left at the value of the failed lookup, which getResourceName maps to a name such as
    // one ending in id/sixthImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
