/*
 * Gives typed access to the views of fragment_registration_principle so callers need no lookups of
 * their own. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind finds each of the twelve child views by id and builds the object only
 * when all of them are present. Otherwise it throws, naming the first id it could not find. The
 * fields are final, so once bind returns they keep the views it found, and getRoot gives the view
 * to show.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_principle: the blocks for default and other customers, the body text, the back and news-opening images and the continue button.
 */
public final class FragmentRegistrationPrincipleBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed root to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewForCustomerDefault;

  @NonNull
  public final LinearLayout viewForCustomerNotDefault;

  @NonNull
  public final TextView tvBodyNew;

  @NonNull
  public final ImageView principleIv1;

  @NonNull
  public final ImageView ivOpen1;

  @NonNull
  public final ImageView ivOpen2;

  @NonNull
  public final ImageView ivOpen3;

  @NonNull
  public final ImageView ivOpen4;

  @NonNull
  public final ImageView ivOpenPrinciple;

  @NonNull
  public final ImageView ivOpen5;

  @NonNull
  public final ImageView ivOpenNot5;

  @NonNull
  public final Button btContinueDefault;

  /**
   * Private, so bind is the only caller, and it passes only views it has actually found. The
   * argument order follows the lookup order in bind.
   */
  private FragmentRegistrationPrincipleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewForCustomerDefault, @NonNull LinearLayout viewForCustomerNotDefault, @NonNull TextView tvBodyNew, @NonNull ImageView principleIv1, @NonNull ImageView ivOpen1, @NonNull ImageView ivOpen2, @NonNull ImageView ivOpen3, @NonNull ImageView ivOpen4, @NonNull ImageView ivOpenPrinciple, @NonNull ImageView ivOpen5, @NonNull ImageView ivOpenNot5, @NonNull Button btContinueDefault) {
    this.rootView = rootView;
    this.viewForCustomerDefault = viewForCustomerDefault;
    this.viewForCustomerNotDefault = viewForCustomerNotDefault;
    this.tvBodyNew = tvBodyNew;
    this.principleIv1 = principleIv1;
    this.ivOpen1 = ivOpen1;
    this.ivOpen2 = ivOpen2;
    this.ivOpen3 = ivOpen3;
    this.ivOpen4 = ivOpen4;
    this.ivOpenPrinciple = ivOpenPrinciple;
    this.ivOpen5 = ivOpen5;
    this.ivOpenNot5 = ivOpenNot5;
    this.btContinueDefault = btContinueDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentRegistrationPrincipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPrincipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // that fit that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_registration_principle, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPrincipleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break out of this labelled block skips the return and lands on the throw after it.
    missingId: {
      id = R.id.viewForCustomerDefault;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing matches.
      LinearLayout viewForCustomerDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewForCustomerDefault == null) {
        break missingId;
      }

      id = R.id.viewForCustomerNotDefault;
      LinearLayout viewForCustomerNotDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewForCustomerNotDefault == null) {
        break missingId;
      }

      id = R.id.tvBodyNew;
      TextView tvBodyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyNew == null) {
        break missingId;
      }

      id = R.id.principleIv1;
      ImageView principleIv1 = ViewBindings.findChildViewById(rootView, id);
      if (principleIv1 == null) {
        break missingId;
      }

      id = R.id.ivOpen1;
      ImageView ivOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen1 == null) {
        break missingId;
      }

      id = R.id.ivOpen2;
      ImageView ivOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen2 == null) {
        break missingId;
      }

      id = R.id.ivOpen3;
      ImageView ivOpen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen3 == null) {
        break missingId;
      }

      id = R.id.ivOpen4;
      ImageView ivOpen4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen4 == null) {
        break missingId;
      }

      id = R.id.ivOpenPrinciple;
      ImageView ivOpenPrinciple = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenPrinciple == null) {
        break missingId;
      }

      id = R.id.ivOpen5;
      ImageView ivOpen5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen5 == null) {
        break missingId;
      }

      id = R.id.ivOpenNot5;
      ImageView ivOpenNot5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNot5 == null) {
        break missingId;
      }

      id = R.id.btContinueDefault;
      Button btContinueDefault = ViewBindings.findChildViewById(rootView, id);
      if (btContinueDefault == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentRegistrationPrincipleBinding((LinearLayout) rootView, viewForCustomerDefault, viewForCustomerNotDefault, tvBodyNew, principleIv1, ivOpen1, ivOpen2, ivOpen3, ivOpen4, ivOpenPrinciple, ivOpen5, ivOpenNot5, btContinueDefault);
    }
    // getResourceName turns the id into a name of the form package:type/entry. If ivOpen3 and
    // ivOpen5 are both absent, the lookups stop at ivOpen3 and the name ends in id/ivOpen3;
    // ivOpen5 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these ids is caught at bind time, and the
    // exception message carries the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
