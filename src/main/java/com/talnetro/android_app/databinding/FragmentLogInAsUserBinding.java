/*
 * Holds the views of the log-in-as-user layout. The holder is built either by inflating that
 * layout or by looking up the children of a root view that already exists. Both inflate overloads
 * end in bind. bind checks twelve child IDs in a fixed order and returns a holder only when it
 * finds all of them; otherwise it throws, naming the first ID it could not find. The holder keeps
 * references only and does nothing after construction.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of fragment_log_in_as_user; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentLogInAsUserBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Field names do not follow the layout IDs. textView1 is R.id.as_user_back_to_admin and
   * textView2 is R.id.as_user_login, so check bind before renaming either side.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Bound from R.id.as_user_version. The numbers in the TextView field names skip values, so a
   * name says nothing about where the view sits in the layout.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final Spinner spinner;

  /**
   * radioButton1 is R.id.as_user_server_prod and radioButton2 is R.id.as_user_server_test. Nothing
   * here groups the two buttons or checks either one.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * passed its lookup before it is stored.
   */
  private FragmentLogInAsUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView7, @NonNull MaterialCardView cardView1, @NonNull Spinner spinner, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout4) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.cardView1 = cardView1;
    this.spinner = spinner;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogInAsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogInAsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false. parent is then used only to build the root's
    // layout params, and the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_log_in_as_user, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogInAsUserBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found.
    int id;
    // The normal path returns from inside this labeled block, so control reaches the code after it
    // only through a break.
    missingId: {
      id = R.id.as_user_flag;
      // findChildViewById searches below rootView. If the view it finds is not an ImageView, the
      // assignment throws ClassCastException instead of yielding null.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.as_user_back_to_admin;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.as_user_login;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.as_user_name;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.as_user_home;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.as_user_version;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.as_user_filter;
      MaterialCardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.as_user_roles;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.as_user_server_prod;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.as_user_server_test;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.as_user_roles_row;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.as_user_filter_row;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      // All twelve lookups have passed by this point, so no argument is null.
      return new FragmentLogInAsUserBinding((RelativeLayout) rootView, imageView3, textView1, textView2, textView3, textView4, textView7, cardView1, spinner, radioButton1, radioButton2, relativeLayout1, relativeLayout4);
    }
    // getResourceName turns the numeric ID into a readable name. For example, a missing
    // R.id.as_user_roles gives a name ending in "id/as_user_roles".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
