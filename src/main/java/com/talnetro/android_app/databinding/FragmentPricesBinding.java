/*
 * Binds six required children of an inflated RelativeLayout root: three ImageViews, a TabLayout, a
 * TextView and a ViewPager. bind looks each one up by ID in order and throws naming the first
 * missing one. Otherwise it returns an instance whose public final fields hold the found views.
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

public final class FragmentPricesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView thirdImage;

  private FragmentPricesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull ImageView secondImage,
      @NonNull ViewPager viewPager, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.secondImage = secondImage;
    this.viewPager = viewPager;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricesBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.L2;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.B3;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Cast to the Material TabLayout. A view of another class under this ID causes a
      // ClassCastException instead of the missing-view error.
      id = R.id.ga;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.di;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ViewPager is the last lookup, so its absence is reported only when all five earlier
      // views were found.
      id = R.id.Ko;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout for this cast to succeed; the lookups above only
      // search below it.
      return new FragmentPricesBinding((RelativeLayout) rootView, firstImage, tabLayout, textView,
          secondImage, viewPager, thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
