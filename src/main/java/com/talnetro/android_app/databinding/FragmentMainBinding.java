/*
 * Binds the twelve views of the main screen under a RelativeLayout root: four ImageViews, five
 * TextViews, two RecyclerViews and a RelativeLayout block. inflate builds the tree without
 * attaching it, attaches it by hand on request and then calls bind. bind checks each child ID in
 * order and throws for the first one it cannot find, so a holder it returns never has an empty
 * field. No adapters, listeners or text are set on any view.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_main; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * This is the root, returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image fields map to R.id.main_callback_icon, main_role_icon, main_messages_icon and
   * main_avatar, for imageView1 through imageView4.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * textView1 is R.id.main_news_title and textView2 is R.id.main_login_link. textView4, 5 and 6
   * are main_balance, main_user_name and main_registration_link. The numbers in the names are not
   * consecutive.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * recyclerView1 is R.id.main_modules and recyclerView2 is R.id.main_news. bind gives neither one
   * a layout manager or adapter.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Bound from R.id.main_news_block.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Arguments follow bind's lookup order. Swapping two arguments of the same view type compiles
   * but binds them to the wrong fields.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the return value is the layout root. A non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so a break leaves it naming the view that was not found.
    int id;
    // The success path returns inside this labeled block, and every break skips to the error below
    // it.
    missingId: {
      id = R.id.main_callback_icon;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.main_role_icon;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.main_messages_icon;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.main_avatar;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.main_news_title;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.main_login_link;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.main_balance;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.main_user_name;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.main_registration_link;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.main_modules;
      // If R.id.main_modules is not a RecyclerView, this assignment throws ClassCastException
      // rather than breaking out.
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.main_news;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.main_news_block;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, with rootView cast to the RelativeLayout
      // root.
      return new FragmentMainBinding((RelativeLayout) rootView, imageView1, imageView2, imageView3, imageView4, textView1, textView2, textView4, textView5, textView6, recyclerView1, recyclerView2, relativeLayout2);
    }
    // The numeric ID is turned into a readable resource name, for example one ending in
    // "id/main_news_block", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
