/*
 * Holds typed references to the login screen's views, from the input fields and labels to the
 * layout sections and four dividers. bind looks up each view below the root by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so the layout must keep
 * all of them. The inflate methods build the activity_login layout and pass its root to bind, and
 * only bind calls the private constructor.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and set once in the constructor, so a binding never changes which
 * views it points to.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * These are the text entry fields; their surrounding TextInputLayout wrappers are held
   * separately in usernameLayout and passwordLayout.
   */
  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass for the login button.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView signUpLink;

  @NonNull
  public final TextView helpLink;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView messageText;

  /**
   * The same object as the private rootView, reachable through this public field.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * These are section containers from the layout; bind requires each one to exist, just as it does
   * for the input views.
   */
  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final RelativeLayout formContainer;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayout footerSection;

  /**
   * The dividers are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout socialSection;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText usernameInput, @NonNull TextInputEditText passwordInput,
      @NonNull ImageView logo, @NonNull TextView title, @NonNull TextInputLayout usernameLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView usernameLabel,
      @NonNull TextView passwordLabel, @NonNull TextView loginButton, @NonNull TextView signUpLink,
      @NonNull TextView helpLink, @NonNull TextView versionText, @NonNull TextView footerText,
      @NonNull TextView subtitle, @NonNull TextView errorText, @NonNull TextView messageText,
      @NonNull FrameLayout rootContainer, @NonNull RelativeLayout topContainer,
      @NonNull LinearLayout headerSection, @NonNull RelativeLayout formContainer,
      @NonNull LinearLayout buttonRow, @NonNull FrameLayout overlayContainer,
      @NonNull LinearLayout footerSection, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull LinearLayout socialSection) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.logo = logo;
    this.title = title;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.usernameLabel = usernameLabel;
    this.passwordLabel = passwordLabel;
    this.loginButton = loginButton;
    this.signUpLink = signUpLink;
    this.helpLink = helpLink;
    this.versionText = versionText;
    this.footerText = footerText;
    this.subtitle = subtitle;
    this.errorText = errorText;
    this.messageText = messageText;
    this.rootContainer = rootContainer;
    this.topContainer = topContainer;
    this.headerSection = headerSection;
    this.formContainer = formContainer;
    this.buttonRow = buttonRow;
    this.overlayContainer = overlayContainer;
    this.footerSection = footerSection;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.socialSection = socialSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the same object held in rootContainer.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root that depend on a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually, so bind receives the layout
    // root rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a missing view is reported while the caller is
    // still inflating.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below; falling through
    // cannot happen because the block ends in a return.
    missingId: {
      // Lookups run in field order, so if several views are missing, only the first one checked is
      // reported.
      id = R.id.card_view;
      // findChildViewById casts to the assigned type without a check, so a view of another class
      // with this id fails with ClassCastException instead of the missing-view error.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both input fields must be TextInputEditText in the layout; a plain EditText with this id
      // would fail the cast.
      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.username_label;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.sign_up_link;
      TextView signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = R.id.help_link;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.login_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root itself, so the root
      // container is taken by casting rootView instead of by lookup and needs no null check.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.header_section;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.form_container;
      RelativeLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // The overlay container is looked up separately from rootContainer, so it must be a
      // FrameLayout nested below the root, not the root itself.
      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.footer_section;
      LinearLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // This is the last lookup; reaching its check means every earlier view was found.
      id = R.id.social_section;
      LinearLayout socialSection = ViewBindings.findChildViewById(rootView, id);
      if (socialSection == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as rootContainer, and both are
      // casts of the same object.
      return new ActivityLoginBinding((FrameLayout) rootView, cardView, usernameInput,
          passwordInput, logo, title, usernameLayout, passwordLayout, usernameLabel, passwordLabel,
          loginButton, signUpLink, helpLink, versionText, footerText, subtitle, errorText,
          messageText, rootContainer, topContainer, headerSection, formContainer, buttonRow,
          overlayContainer, footerSection, divider1, divider2, divider3, divider4, socialSection);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into a
    // package:type/name string; if that id is not a known resource, this call itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
