/*
 * Gives typed access to the views of fragment_restore: two images, a title, a spinner, three text
 * fields and a card. Both inflate methods inflate the layout and pass the root to bind. bind maps
 * each restore_ id to a field and builds the binding only when all eight child views are found;
 * otherwise it throws naming the first missing id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds the views of fragment_restore; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentRestoreBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to RelativeLayout, so another
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names differ from the layout ids. bind shows the pairs, for example imageView1 from
   * restore_back and materialCardView1 from restore_send.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MaterialCardView materialCardView1;

  /**
   * Private, so instances come only from bind, with arguments in the same order as its lookups.
   */
  private FragmentRestoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull Spinner spinner, @NonNull EditText etLabel, @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull MaterialCardView materialCardView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.spinner = spinner;
    this.etLabel = etLabel;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.materialCardView1 = materialCardView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the id that was not found.
    int id;
    // A break skips the return at the end of this block and falls through to the throw.
    missingId: {
      id = R.id.restore_back;
      // findChildViewById searches below rootView only and returns null when no view has the id.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.restore_flag;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.restore_label_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.restore_role;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.restore_label;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.restore_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.restore_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.restore_send;
      // The card is looked up under the id restore_send and stored as materialCardView1. A view
      // with that id that is not a MaterialCardView fails with a ClassCastException here.
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentRestoreBinding((RelativeLayout) rootView, imageView1, imageView2, textView2, spinner, etLabel, etEmail, etPhone, materialCardView1);
    }
    // The message uses the layout id, not the field name. A missing restore_email, for example, is
    // reported as id/restore_email, not etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
