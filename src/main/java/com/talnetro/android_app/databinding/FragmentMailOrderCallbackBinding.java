/*
 * Binds the thirteen views of the order-callback form under a ScrollView root: eleven EditTexts, a
 * LinearLayout, an ImageView and a TextView. Both inflate overloads pass the new root to bind.
 * bind looks up the child IDs in order and builds the holder only when all of them are found;
 * otherwise it throws for the first one it cannot find. The binding holds references only and
 * reads or writes no field content.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_mail_order_callback; bind fills every field or throws, so no field is ever null.
 */
public final class FragmentMailOrderCallbackBinding implements ViewBinding {
  /**
   * This is the root, returned by getRoot. The cast in bind requires the layout's top view to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.mail_callback_back.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final EditText etNameFMOC;

  @NonNull
  public final EditText etCompanyFMOC;

  @NonNull
  public final EditText etCountryFMOC;

  @NonNull
  public final EditText etTownFMOC;

  @NonNull
  public final EditText etMailFMOC;

  /**
   * Bound from R.id.mail_callback_phone_block. It is a separate field from etPhoneFMOC and the
   * messenger EditTexts.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditText etPhoneFMOC;

  /**
   * editText9 is viber, editText10 is whatsapp, editText7 is skype and editText1 is the comment
   * field. These are the R.id.mail_callback_* IDs. The same field names map to other views in the
   * mail-comment binding.
   */
  @NonNull
  public final EditText editText9;

  @NonNull
  public final EditText editText10;

  @NonNull
  public final EditText editText7;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final TextView textView1;

  /**
   * Eleven of the parameters are EditTexts, so an argument order that differs from bind's lookup
   * order still compiles but puts the wrong views in the fields.
   */
  private FragmentMailOrderCallbackBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView1, @NonNull EditText etNameFMOC, @NonNull EditText etCompanyFMOC, @NonNull EditText etCountryFMOC, @NonNull EditText etTownFMOC, @NonNull EditText etMailFMOC, @NonNull LinearLayout linearLayout1, @NonNull EditText etPhoneFMOC, @NonNull EditText editText9, @NonNull EditText editText10, @NonNull EditText editText7, @NonNull EditText editText1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.etNameFMOC = etNameFMOC;
    this.etCompanyFMOC = etCompanyFMOC;
    this.etCountryFMOC = etCountryFMOC;
    this.etTownFMOC = etTownFMOC;
    this.etMailFMOC = etMailFMOC;
    this.linearLayout1 = linearLayout1;
    this.etPhoneFMOC = etPhoneFMOC;
    this.editText9 = editText9;
    this.editText10 = editText10;
    this.editText7 = editText7;
    this.editText1 = editText1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailOrderCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach: the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailOrderCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the return value is always the ScrollView root. A
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mail_order_callback, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailOrderCallbackBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out, it names the view that
    // failed.
    int id;
    // Control leaves this labeled block normally only by returning; reaching the code after it
    // means some lookup returned null.
    missingId: {
      id = R.id.mail_callback_back;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mail_callback_name;
      // If the view under R.id.mail_callback_name is not an EditText, this assignment throws
      // ClassCastException instead of breaking out.
      EditText etNameFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etNameFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_company;
      EditText etCompanyFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_country;
      EditText etCountryFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etCountryFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_town;
      EditText etTownFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etTownFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_mail;
      EditText etMailFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etMailFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_phone_block;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.mail_callback_phone;
      EditText etPhoneFMOC = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneFMOC == null) {
        break missingId;
      }

      id = R.id.mail_callback_viber;
      EditText editText9 = ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.mail_callback_whatsapp;
      EditText editText10 = ViewBindings.findChildViewById(rootView, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.mail_callback_skype;
      EditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.mail_callback_comment;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.mail_callback_send;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every reference passed in is non-null.
      return new FragmentMailOrderCallbackBinding((ScrollView) rootView, imageView1, etNameFMOC, etCompanyFMOC, etCountryFMOC, etTownFMOC, etMailFMOC, linearLayout1, etPhoneFMOC, editText9, editText10, editText7, editText1, textView1);
    }
    // The missing ID is turned into its resource name, for example one ending in
    // "id/mail_callback_send", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
