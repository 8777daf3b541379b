/*
 * Binds the sixteen views of the mail-comment form under a ScrollView root: ten EditTexts, one
 * Spinner, two LinearLayouts, one ImageView and two TextViews. inflate builds the view tree and
 * hands its root to bind. bind looks up each child ID in turn and either returns a holder in which
 * every field is set or throws for the first ID it cannot find. Nothing here reads, checks or sets
 * field contents; that is left to whoever holds the binding.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_mail_comment; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentMailCommentBinding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot. bind casts the view it receives to ScrollView,
   * so a layout with another root type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.mail_comment_close. textView3 is R.id.mail_comment_title and textView1 is
   * R.id.mail_comment_send, so the numbers do not follow the layout.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Spinner spinner1;

  /**
   * editText6 is R.id.mail_comment_subject. It sits next to the spinner1 field, which is
   * R.id.mail_comment_theme.
   */
  @NonNull
  public final EditText editText6;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * The etXxxFMC fields are named after their content, and the editTextN fields are numbered. Both
   * styles map straight to IDs in bind, so look there before renaming either.
   */
  @NonNull
  public final EditText etNameFMC;

  @NonNull
  public final EditText etCompanyFMC;

  @NonNull
  public final EditText etTownFMC;

  @NonNull
  public final EditText etMailFMC;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The phone group maps as follows: editText10 is the office phone, editText8 is viber, editText9
   * is whatsapp and editText5 is skype. These are the R.id.mail_comment_* IDs in bind.
   */
  @NonNull
  public final EditText editText10;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final EditText editText9;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText etCommentFMC;

  @NonNull
  public final TextView textView1;

  /**
   * Arguments follow bind's lookup order. Because ten of them are EditTexts, swapping two of them
   * compiles without error but binds the wrong fields.
   */
  private FragmentMailCommentBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView1, @NonNull TextView textView3, @NonNull Spinner spinner1, @NonNull EditText editText6, @NonNull LinearLayout linearLayout1, @NonNull EditText etNameFMC, @NonNull EditText etCompanyFMC, @NonNull EditText etTownFMC, @NonNull EditText etMailFMC, @NonNull LinearLayout linearLayout2, @NonNull EditText editText10, @NonNull EditText editText8, @NonNull EditText editText9, @NonNull EditText editText5, @NonNull EditText etCommentFMC, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.spinner1 = spinner1;
    this.editText6 = editText6;
    this.linearLayout1 = linearLayout1;
    this.etNameFMC = etNameFMC;
    this.etCompanyFMC = etCompanyFMC;
    this.etTownFMC = etTownFMC;
    this.etMailFMC = etMailFMC;
    this.linearLayout2 = linearLayout2;
    this.editText10 = editText10;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.editText5 = editText5;
    this.etCommentFMC = etCommentFMC;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the ScrollView root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root. A given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_mail_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailCommentBinding bind(@NonNull View rootView) {
    // Each step sets id just before its lookup, so a break leaves id on the view that was not
    // found.
    int id;
    // The happy path returns from inside this block, so falling out of it means one lookup found
    // nothing.
    missingId: {
      id = R.id.mail_comment_close;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mail_comment_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.mail_comment_theme;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.mail_comment_subject;
      // A view with this ID that is not an EditText throws ClassCastException on this assignment
      // rather than breaking out.
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.mail_comment_person;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.mail_comment_name;
      EditText etNameFMC = ViewBindings.findChildViewById(rootView, id);
      if (etNameFMC == null) {
        break missingId;
      }

      id = R.id.mail_comment_company;
      EditText etCompanyFMC = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyFMC == null) {
        break missingId;
      }

      id = R.id.mail_comment_town;
      EditText etTownFMC = ViewBindings.findChildViewById(rootView, id);
      if (etTownFMC == null) {
        break missingId;
      }

      id = R.id.mail_comment_mail;
      EditText etMailFMC = ViewBindings.findChildViewById(rootView, id);
      if (etMailFMC == null) {
        break missingId;
      }

      // Bound from R.id.mail_comment_phones. Like linearLayout1 (R.id.mail_comment_person), it is
      // a separate field from the EditTexts that follow.
      id = R.id.mail_comment_phones;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mail_comment_office_phone;
      EditText editText10 = ViewBindings.findChildViewById(rootView, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.mail_comment_viber;
      EditText editText8 = ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.mail_comment_whatsapp;
      EditText editText9 = ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.mail_comment_skype;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.mail_comment_text;
      EditText etCommentFMC = ViewBindings.findChildViewById(rootView, id);
      if (etCommentFMC == null) {
        break missingId;
      }

      id = R.id.mail_comment_send;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // All sixteen lookups have passed by this point, so every argument is non-null.
      return new FragmentMailCommentBinding((ScrollView) rootView, imageView1, textView3, spinner1, editText6, linearLayout1, etNameFMC, etCompanyFMC, etTownFMC, etMailFMC, linearLayout2, editText10, editText8, editText9, editText5, etCommentFMC, textView1);
    }
    // The ID becomes its resource name, for example one ending in "id/mail_comment_send", so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failed lookup is reported, since the ones after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
