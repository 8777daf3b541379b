/*
 * Binds nine required views under an inflated RelativeLayout root: three ImageViews, a Spinner, a
 * TabLayout, three TextViews and a ViewPager. bind looks each one up by ID in order and throws
 * naming the first ID that is not found. Otherwise it passes all nine to the private constructor.
 * The resulting instance exposes them as public final fields and returns the root from getRoot,
 * doing no lookups after bind.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfile1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters are ordered differently from the lookups in bind, and three of them are ImageViews,
   * so argument position alone decides which image each field holds.
   */
  private FragmentProfile1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fifthImage, @NonNull Spinner spinner,
      @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull TabLayout tabLayout,
      @NonNull TextView secondText,
      @NonNull ViewPager viewPager, @NonNull ImageView thirdImage, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.spinner = spinner;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.tabLayout = tabLayout;
    this.secondText = secondText;
    this.viewPager = viewPager;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfile1Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was absent.
    int id;
    missingId: {
      id = R.id.L2;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The image found under S3 is stored as fifthImage and the one under n4 as thirdImage; the
      // field names do not follow lookup order.
      id = R.id.S3;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.n4;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.H9;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // If another view class holds this ID, the TabLayout cast throws ClassCastException rather
      // than the missing-view error.
      id = R.id.ga;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Bb;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.di;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The ViewPager is checked last, so its absence is reported only if all eight earlier views
      // exist.
      id = R.id.Ko;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentProfile1Binding((RelativeLayout) rootView, fifthImage, spinner,
          firstImage, firstText, tabLayout, secondText, viewPager,
          thirdImage, thirdText);
    }
    // getResourceName turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
