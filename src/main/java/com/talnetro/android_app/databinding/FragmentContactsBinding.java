/*
 * Ties fragment_contacts to typed fields whose names differ from the ids they are bound to. icon5
 * is contacts_logo, text3 is contacts_promotions and text2 is contacts_log_in. section1 to
 * section4 are contacts_news, contacts_callback, contacts_facebook and contacts_instagram, and
 * recyclerView is contacts_list. inflate builds the tree and calls bind, which looks the nine
 * views up once under the root, in that order.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_contacts; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from contacts_scroll, the first id bind searches for, so it is the one reported when the
   * layout has none of these views.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from contacts_logo. Renaming the field does not change which view it gets; only the id
   * lookup in bind decides that.
   */
  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text2;

  /**
   * Typed as LinearLayout, so a view of another class under its id fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  /**
   * Bound from contacts_list, the last id searched, so it is reported missing only when the eight
   * other views were found.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentContactsBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull ImageView icon5, @NonNull TextView text3, @NonNull TextView text2, @NonNull LinearLayout section1, @NonNull LinearLayout section2, @NonNull LinearLayout section3, @NonNull LinearLayout section4, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.icon5 = icon5;
    this.text3 = text3;
    this.text2 = text2;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. A null result breaks to the code after the block,
    // where that id becomes the resource name in the exception.
    missingId: {
      id = R.id.contacts_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contacts_logo;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.contacts_promotions;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.contacts_log_in;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.contacts_news;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.contacts_callback;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.contacts_facebook;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.contacts_instagram;
      LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentContactsBinding((FrameLayout) rootView, scrollView, icon5, text3, text2, section1, section2, section3, section4, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
