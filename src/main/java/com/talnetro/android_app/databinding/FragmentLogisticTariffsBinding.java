/*
 * Ties the views of the tariffs layout to typed fields under a FrameLayout root. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind; both
 * routes end in bind. bind looks up eleven child IDs in a fixed order and throws on the first one
 * it cannot find. The bound views include two spinners, each with its own block layout, and a
 * RecyclerView. bind sets no adapter, listener or data on any of them.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_logistic_tariffs; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentLogisticTariffsBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the incoming view to FrameLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.tariffs_back. The image fields are numbered out of order: imageView1 is
   * R.id.tariffs_arrow and imageView3 is R.id.tariffs_info.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * spinner1 is R.id.tariffs_from and spinner2 is R.id.tariffs_to. Their blocks are separate
   * fields: relativeLayout1 is R.id.tariffs_from_block and relativeLayout2 is
   * R.id.tariffs_to_block.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final Spinner spinner2;

  /**
   * textView3 is R.id.tariffs_route and textView2 is R.id.tariffs_message, so the numbers in the
   * names do not match the lookup order.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView2;

  /**
   * Bound from R.id.tariffs_list. bind gives it no layout manager or adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow bind's lookup order. Swapping two ImageView or Spinner arguments would still
   * compile but would put views in the wrong fields.
   */
  private FragmentLogisticTariffsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout1, @NonNull Spinner spinner1, @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout2, @NonNull Spinner spinner2, @NonNull TextView textView3, @NonNull TextView textView2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.imageView3 = imageView3;
    this.relativeLayout1 = relativeLayout1;
    this.spinner1 = spinner1;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.spinner2 = spinner2;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the returned view is the layout root. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_logistic_tariffs, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticTariffsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.tariffs_back;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tariffs_title;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tariffs_info;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tariffs_from_block;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tariffs_from;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.tariffs_arrow;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tariffs_to_block;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tariffs_to;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tariffs_route;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tariffs_message;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tariffs_list;
      // If R.id.tariffs_list is not a RecyclerView, this assignment throws ClassCastException, not
      // the missing-view error below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all eleven references are non-null.
      return new FragmentLogisticTariffsBinding((FrameLayout) rootView, imageView2, textView1, imageView3, relativeLayout1, spinner1, imageView1, relativeLayout2, spinner2, textView3, textView2, recyclerView);
    }
    // The numeric ID becomes a name ending in "id/" plus the entry, for example "id/tariffs_list".
    // The message then reports only the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
