/*
 * Gives typed access to a tabbed screen made of two images, a title text, a tab strip and a view
 * pager. bind resolves the five children by resource id in a fixed order and returns an instance
 * whose fields are all non-null. The first child that can't be found aborts with a
 * NullPointerException naming that id. The root is cast to RelativeLayout, and getRoot returns
 * that same object.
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

public final class FragmentClaims1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both images share a type, so passing firstImage and secondImage in swapped order would
   * compile. firstImage must be the R.id.L2 view and secondImage the R.id.B3 view.
   */
  private FragmentClaims1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaims1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in a return; each break instead skips to the throw below, keeping in
    // id the resource that came back null.
    missingId: {
      id = R.id.L2;
      // findChildViewById returns null when no view below the root has this id. It casts the
      // result, so a view of another class throws ClassCastException rather than breaking out.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.B3;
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

      // The root is cast, not searched for; a root that isn't a RelativeLayout fails here after
      // all five lookups have succeeded.
      return new FragmentClaims1Binding((RelativeLayout) rootView, firstImage, secondImage,
          tabLayout, textView, viewPager);
    }
    // Looks up the package:type/entry name of the failing id so the exception message identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
