/*
 * Binds fragment_registration_breeder to ten typed views under a LinearLayout root: four text
 * views, an edit field, a RecyclerView, two image views and two relative layouts. The inflate
 * methods create the tree from the layout resource and delegate to bind, and bind can also wrap a
 * tree produced another way. bind checks the ten IDs in field order, builds the holder only when
 * each one is found, and otherwise throws, naming the first absent view.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of fragment_registration_breeder: step title, flowers label and field, the picked documents list, the attach hint, the back and next panels.
 */
public final class FragmentRegistrationBreederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvFlowers;

  @NonNull
  public final EditText etFlowers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView logo;

  /**
   * All eleven arguments, root included, come straight from bind's lookups and are stored as
   * given; no field can be reassigned afterwards.
   */
  private FragmentRegistrationBreederBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull TextView tvFlowers, @NonNull EditText etFlowers, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdvice, @NonNull ImageView photo, @NonNull RelativeLayout buttonPanel, @NonNull RelativeLayout footerPanel, @NonNull TextView tvNext, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.tvFlowers = tvFlowers;
    this.etFlowers = etFlowers;
    this.recyclerView = recyclerView;
    this.tvAdvice = tvAdvice;
    this.photo = photo;
    this.buttonPanel = buttonPanel;
    this.footerPanel = footerPanel;
    this.tvNext = tvNext;
    this.logo = logo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBreederBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root's layout params are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBreederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; the optional attach
    // happens just below, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_registration_breeder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBreederBinding bind(@NonNull View rootView) {
    int id;
    // The ID is set before each search so that, on any break, it names the view whose lookup
    // failed; if etFlowers and logo were both absent, etFlowers would be reported.
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvFlowers;
      TextView tvFlowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowers == null) {
        break missingId;
      }

      id = R.id.etFlowers;
      EditText etFlowers = ViewBindings.findChildViewById(rootView, id);
      if (etFlowers == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAdvice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentRegistrationBreederBinding((LinearLayout) rootView, hintText, tvFlowers, etFlowers, recyclerView, tvAdvice, photo, buttonPanel, footerPanel, tvNext, logo);
    }
    // getResourceName yields a package:type/name string for the failing ID, so the message ends
    // with the entry name, for example id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
