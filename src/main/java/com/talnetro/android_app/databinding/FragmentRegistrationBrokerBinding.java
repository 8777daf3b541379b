/*
 * Binds fragment_registration_broker to twelve typed views under a LinearLayout root: five text
 * views, two edit fields, a RecyclerView, two image views and two relative layouts. Inflation and
 * binding are split: inflate builds the tree and forwards its root, and bind does the lookups, so
 * bind also works on a tree inflated elsewhere. The lookups run in field order and stop at the
 * first miss, which becomes a NullPointerException naming that view; only a full set of twelve
 * produces an instance.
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
 * Holds the views of fragment_registration_broker: step title, countries and flowers labels and fields, the attach text, the picked documents list, the back and next panels.
 */
public final class FragmentRegistrationBrokerBinding implements ViewBinding {
  /**
   * The root is kept private and typed as LinearLayout; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView tvCountries;

  @NonNull
  public final EditText etCountries;

  @NonNull
  public final TextView tvFlowers;

  @NonNull
  public final EditText etFlowers;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Private so that instances come only from bind, which never passes null; arguments are stored
   * in the order bind found them.
   */
  private FragmentRegistrationBrokerBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText, @NonNull TextView tvCountries, @NonNull EditText etCountries, @NonNull TextView tvFlowers, @NonNull EditText etFlowers, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull ImageView photo, @NonNull RelativeLayout buttonPanel, @NonNull RelativeLayout footerPanel, @NonNull TextView tvNext, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.tvCountries = tvCountries;
    this.etCountries = etCountries;
    this.tvFlowers = tvFlowers;
    this.etFlowers = etFlowers;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.photo = photo;
    this.buttonPanel = buttonPanel;
    this.footerPanel = footerPanel;
    this.tvNext = tvNext;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_registration_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBrokerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets the ID, searches beneath the root with ViewBindings.findChildViewById, and
    // breaks on null; the ID then still holds the failed lookup, which the error path reads.
    missingId: {
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tvCountries;
      TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountries == null) {
        break missingId;
      }

      id = R.id.etCountries;
      EditText etCountries = ViewBindings.findChildViewById(rootView, id);
      if (etCountries == null) {
        break missingId;
      }

      id = R.id.tvFlowers;
      TextView tvFlowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowers == null) {
        break missingId;
      }

      // With both etFlowers and tvNext absent, the search stops here at etFlowers and tvNext is
      // never checked.
      id = R.id.etFlowers;
      EditText etFlowers = ViewBindings.findChildViewById(rootView, id);
      if (etFlowers == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // Reached only when all twelve views exist; the cast to LinearLayout throws
      // ClassCastException if the layout's top element is another type.
      return new FragmentRegistrationBrokerBinding((LinearLayout) rootView, footerText, tvCountries, etCountries, tvFlowers, etFlowers, titleText, recyclerView, photo, buttonPanel, footerPanel, tvNext, logo);
    }
    // Converts the failing ID into its resource name, of the form package:id/entry, so the message
    // identifies the view, for example one ending in id/etCountries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
