/*
 * Binds fragment_registration_business to seven typed views under a LinearLayout root: two text
 * views, two image views, a RecyclerView and two relative layouts. inflate produces the view tree
 * and passes its root to bind, which resolves the seven IDs in order. A complete set yields an
 * instance with final fields; the first absent view ends binding with a NullPointerException
 * carrying that view's resource name.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_business: title, logo and subtitle, the list of businesses, and the back and next panels.
 */
public final class FragmentRegistrationBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final RelativeLayout footerPanel;

  /**
   * Only bind calls this, after every lookup has returned a view, so the stored references are all
   * descendants found under rootView.
   */
  private FragmentRegistrationBusinessBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView logo, @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull ImageView photo, @NonNull RelativeLayout buttonPanel, @NonNull RelativeLayout footerPanel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.logo = logo;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.photo = photo;
    this.buttonPanel = buttonPanel;
    this.footerPanel = footerPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind needs;
    // addView then attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_registration_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBusinessBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the failed ID in place; for example, with subtitleText and photo both
    // missing, the search stops at subtitleText and reports it.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // though all seven views were found.
      return new FragmentRegistrationBusinessBinding((LinearLayout) rootView, titleText, logo, subtitleText, recyclerView, photo, buttonPanel, footerPanel);
    }
    // Only reached by a break; getResourceName maps the ID to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
