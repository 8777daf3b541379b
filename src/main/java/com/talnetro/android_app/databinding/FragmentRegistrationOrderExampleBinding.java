/*
 * Wraps the inflated order example layout and exposes its five child views as typed final fields.
 * The inflate overloads create the tree and hand it to bind. bind resolves each id, builds the
 * binding only if all are present, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_order_example: two back images, the save button and image, and the order example field.
 */
public final class FragmentRegistrationOrderExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final EditText registrationOrderEt;

  /**
   * Private, with bind as its only caller; the two ImageView parameters ivBBack and ivBack sit
   * next to each other, so their order must match the call in bind or the fields would silently
   * trade views.
   */
  private FragmentRegistrationOrderExampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBBack, @NonNull ImageView ivBack, @NonNull Button btSave, @NonNull ImageView ivSave, @NonNull EditText registrationOrderEt) {
    this.rootView = rootView;
    this.ivBBack = ivBBack;
    this.ivBack = ivBack;
    this.btSave = btSave;
    this.ivSave = ivSave;
    this.registrationOrderEt = registrationOrderEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationOrderExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationOrderExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without the view being attached; when
    // attachToParent is true the next step adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_order_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationOrderExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming that view and control
    // reaches the throw below.
    missingId: {
      id = R.id.ivBBack;
      ImageView ivBBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.registrationOrderEt;
      EditText registrationOrderEt = ViewBindings.findChildViewById(rootView, id);
      if (registrationOrderEt == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; another root type throws ClassCastException
      // even when all five children exist.
      return new FragmentRegistrationOrderExampleBinding((LinearLayout) rootView, ivBBack, ivBack, btSave, ivSave, registrationOrderEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, for example ivBBack when both back
    // images are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
