/*
 * Binds the invoice details layout, which contains an included layout bound through its own
 * ContainerInfoBinding. bind walks the required ids in order and hands the container_info subtree
 * to ContainerInfoBinding.bind right after finding it. On the first absent id it breaks to a
 * single error path. The root, cast to RelativeLayout, serves both as the result of getRoot and as
 * the contentLayout field.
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

/** Generated Binding object for the invoice details fragment layout. */
public final class FragmentInvoiceDetails1Binding implements ViewBinding {
  /**
   * Same root view that bind received; contentLayout points to it as well.
   */
  @NonNull private final RelativeLayout rootView;

  /** {@code @+id/container_info} : {@link ContainerInfoBinding} */
  @NonNull public final ContainerInfoBinding containerInfo;

  /** {@code @+id/first_img} : {@link ImageView} */
  @NonNull public final ImageView firstImage;

  /** {@code @+id/invoice_details_img} : {@link ImageView} */
  @NonNull public final ImageView secondImage;

  /** {@code @+id/second_img} : {@link ImageView} */
  @NonNull public final ImageView thirdImage;

  /** The root {@link RelativeLayout}. */
  @NonNull public final RelativeLayout contentLayout;

  /** {@code @+id/tab_layout} : {@link TabLayout} */
  @NonNull public final TabLayout tabLayout;

  /** {@code @+id/title_text} : {@link TextView} */
  @NonNull public final TextView titleText;

  /** {@code @+id/view_pager} : {@link ViewPager} */
  @NonNull public final ViewPager viewPager;

  /**
   * Private; bind supplies each argument after checking it, including the already bound
   * container_info wrapper.
   */
  private FragmentInvoiceDetails1Binding(@NonNull RelativeLayout rootView,
      @NonNull ContainerInfoBinding containerInfo, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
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
  public static FragmentInvoiceDetails1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up; it must outlive the labeled block so the throw after it can
    // report which id was missing.
    int id;
    missingId: {
      id = R.id.container_info;
      View containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown while binding the included layout
      // propagates from here and the later ids are never checked.
      ContainerInfoBinding binding_containerInfo = ContainerInfoBinding.bind(containerInfo);

      id = R.id.first_img;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.invoice_details_img;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The cast sits between the image lookups and the tab_layout lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after a missing image id would already have
      // been reported but before a missing tab_layout, title_text or view_pager could be.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentInvoiceDetails1Binding((RelativeLayout) rootView, binding_containerInfo,
          firstImage, secondImage, thirdImage, contentLayout, tabLayout, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps every public field of a returned binding
    // non-null; for example, a missing view_pager produces a message ending in id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
