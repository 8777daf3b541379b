/*
 * Gives typed access to a screen made of two images, a text view, a tab strip and a view pager.
 * bind looks up the five required children by id in a fixed order and stops at the first one that
 * is missing, reporting its resource name in a NullPointerException. Otherwise it passes them,
 * with the root cast to RelativeLayout, to the private constructor.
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

public final class FragmentCargoCoordinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order differs from the field order, because textView comes after tabLayout here.
   * Arguments must follow this sequence, and since both images share a type, a swap would compile
   * silently.
   */
  private FragmentCargoCoordinationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.textView = textView;
    this.secondImage = secondImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoCoordinationBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw, and id then still names the lookup that
    // came back null.
    missingId: {
      id = R.id.L2;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.J4;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ga;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.di;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Ko;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookups do not include the
      // root itself; a root that isn't a RelativeLayout throws ClassCastException.
      return new FragmentCargoCoordinationBinding((RelativeLayout) rootView, firstImage,
          secondImage, tabLayout, textView, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
