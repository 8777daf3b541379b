/*
 * Ties the fragment_coordination_menu layout, a LinearLayout root, to typed fields for a Spinner,
 * three LinearLayout sections and an icon. inflate builds the tree and calls bind. bind resolves
 * the five children under the root in order and throws on the first one that is absent, naming its
 * id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_coordination_menu: the user picker and the entries of the cargo coordination.
 */
public final class FragmentCoordinationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.spinner and looked up first, so a layout without it is reported for spinner
   * regardless of the other views.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * section1 to section3 bind the ids of the same names. Each must be a LinearLayout, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final ImageView icon1;

  private FragmentCoordinationMenuBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner, @NonNull LinearLayout section1, @NonNull LinearLayout section2, @NonNull LinearLayout section3, @NonNull ImageView icon1) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.icon1 = icon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoordinationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a container's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoordinationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only sets layout params. The addView
    // below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coordination_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoordinationMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.section1;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section3;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new FragmentCoordinationMenuBinding((LinearLayout) rootView, spinner, section1, section2, section3, icon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
