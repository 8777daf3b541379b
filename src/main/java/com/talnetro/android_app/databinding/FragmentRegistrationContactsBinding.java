/*
 * Wraps the inflated registration contacts layout and resolves each named child view once, so
 * callers reach the views as typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind looks up every required view under the root, stops at the first one
 * that is absent and reports that view's resource name in a NullPointerException. Only when every
 * lookup succeeds does bind call the private constructor, so a built instance never holds a null
 * view. The object keeps no state beyond these references and changes nothing on the views it
 * holds.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of fragment_registration_contacts: back icon and panel, step caption and icon, the contact fields with the preferred-contact radio icons, the plantation and brand panels, the field hints, and the next panel with its label and icon.
 */
public final class FragmentRegistrationContactsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the top view of the inflated layout,
   * which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is public and final and is assigned once in the constructor, so callers read
   * it directly, for example binding.etEmail.getText(), but cannot point it at another view
   * afterwards.
   */
  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout contactsPanel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final TextView tvFieldFill;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final EditText etPlantation;

  @NonNull
  public final LinearLayout addressPanel;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final TextView tvFieldFill1;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivViber;

  @NonNull
  public final EditText etViber;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final EditText etWhatsApp;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final EditText etTelegram;

  @NonNull
  public final ImageView ivSkype;

  @NonNull
  public final EditText etSkype;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ImageView nameIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after checking
   * every view for null. The parameter order must match the argument list at the end of bind. Many
   * neighbours share a type, such as etPerson, etEmail and etCountry, so a swapped pair would
   * still compile but would put the wrong view behind each field.
   */
  private FragmentRegistrationContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView phoneIcon, @NonNull RelativeLayout contactsPanel, @NonNull TextView captionText, @NonNull ImageView cityIcon, @NonNull TextView tvFieldFill, @NonNull EditText etPerson, @NonNull EditText etEmail, @NonNull EditText etCountry, @NonNull EditText etCity, @NonNull LinearLayout footerPanel, @NonNull EditText etPlantation, @NonNull LinearLayout addressPanel, @NonNull EditText etBrand, @NonNull TextView tvFieldFill1, @NonNull ImageView ivChecked, @NonNull ImageView ivPhone, @NonNull EditText etPhone, @NonNull ImageView ivViber, @NonNull EditText etViber, @NonNull ImageView ivWhatsApp, @NonNull EditText etWhatsApp, @NonNull ImageView ivTelegram, @NonNull EditText etTelegram, @NonNull ImageView ivSkype, @NonNull EditText etSkype, @NonNull EditText etWeb, @NonNull RelativeLayout buttonPanel, @NonNull TextView nextText, @NonNull ImageView nameIcon) {
    this.rootView = rootView;
    this.phoneIcon = phoneIcon;
    this.contactsPanel = contactsPanel;
    this.captionText = captionText;
    this.cityIcon = cityIcon;
    this.tvFieldFill = tvFieldFill;
    this.etPerson = etPerson;
    this.etEmail = etEmail;
    this.etCountry = etCountry;
    this.etCity = etCity;
    this.footerPanel = footerPanel;
    this.etPlantation = etPlantation;
    this.addressPanel = addressPanel;
    this.etBrand = etBrand;
    this.tvFieldFill1 = tvFieldFill1;
    this.ivChecked = ivChecked;
    this.ivPhone = ivPhone;
    this.etPhone = etPhone;
    this.ivViber = ivViber;
    this.etViber = etViber;
    this.ivWhatsApp = ivWhatsApp;
    this.etWhatsApp = etWhatsApp;
    this.ivTelegram = ivTelegram;
    this.etTelegram = etTelegram;
    this.ivSkype = ivSkype;
    this.etSkype = etSkype;
    this.etWeb = etWeb;
    this.buttonPanel = buttonPanel;
    this.nextText = nextText;
    this.nameIcon = nameIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the binding never inflates again after
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the
    // root's own layout_width and layout_height attributes are not turned into layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater builds LayoutParams that suit
    // the parent's type without adding the view yet; adding is left to the caller's flag below.
    View root = inflater.inflate(R.layout.fragment_registration_contacts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the layout params set during inflation are applied here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached, so an attached root can
    // still raise the missing-view exception after it is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationContactsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any null result breaks out of this labeled block past the return and falls through to the
    // throw; the block ends normally only through its return.
    missingId: {
      id = R.id.phoneIcon;
      // The generic result takes the type of the variable, so a view that has this id but a
      // different class fails with ClassCastException on assignment rather than returning null.
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.contactsPanel;
      RelativeLayout contactsPanel = ViewBindings.findChildViewById(rootView, id);
      if (contactsPanel == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.tvFieldFill;
      TextView tvFieldFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldFill == null) {
        break missingId;
      }

      id = R.id.etPerson;
      EditText etPerson = ViewBindings.findChildViewById(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      // Lookups do not depend on each other; their order only decides which id is reported when
      // several are missing. For example, with both footerPanel and etWeb absent, the message
      // names footerPanel, and once that is fixed the next run names etWeb.
      id = R.id.footerPanel;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.etPlantation;
      EditText etPlantation = ViewBindings.findChildViewById(rootView, id);
      if (etPlantation == null) {
        break missingId;
      }

      id = R.id.addressPanel;
      LinearLayout addressPanel = ViewBindings.findChildViewById(rootView, id);
      if (addressPanel == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.tvFieldFill1;
      TextView tvFieldFill1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldFill1 == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivViber;
      ImageView ivViber = ViewBindings.findChildViewById(rootView, id);
      if (ivViber == null) {
        break missingId;
      }

      id = R.id.etViber;
      EditText etViber = ViewBindings.findChildViewById(rootView, id);
      if (etViber == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.etWhatsApp;
      EditText etWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.etTelegram;
      EditText etTelegram = ViewBindings.findChildViewById(rootView, id);
      if (etTelegram == null) {
        break missingId;
      }

      id = R.id.ivSkype;
      ImageView ivSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivSkype == null) {
        break missingId;
      }

      id = R.id.etSkype;
      EditText etSkype = ViewBindings.findChildViewById(rootView, id);
      if (etSkype == null) {
        break missingId;
      }

      id = R.id.etWeb;
      EditText etWeb = ViewBindings.findChildViewById(rootView, id);
      if (etWeb == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; passing any other view to bind
      // throws ClassCastException here even when every child was found.
      return new FragmentRegistrationContactsBinding((LinearLayout) rootView, phoneIcon, contactsPanel, captionText, cityIcon, tvFieldFill, etPerson, etEmail, etCountry, etCity, footerPanel, etPlantation, addressPanel, etBrand, tvFieldFill1, ivChecked, ivPhone, etPhone, ivViber, etViber, ivWhatsApp, etWhatsApp, ivTelegram, etTelegram, ivSkype, etSkype, etWeb, buttonPanel, nextText, nameIcon);
    }
    // Turns the numeric id into its full resource name, for example a missing etCountry gives a
    // name of the form com.talnetro.android_app:id/etCountry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and no partial binding is returned
    // to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
