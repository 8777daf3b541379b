/*
 * Binds the settings screen's views under a RelativeLayout root: five icons, four row containers,
 * a version text and four divider views. bind searches the given root for each id in a fixed order
 * and stops at the first one that is absent, reporting that id in a NullPointerException. When all
 * fourteen are present, it casts the root and builds the instance through the private constructor.
 * The fields are final and public, so callers read them directly and cannot reassign them, and
 * getRoot returns the bound root.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.start_icon, the same id that FragmentSearchNewsBinding reads for clearButton
   * and FragmentStatisticDetailsBinding reads for backButton. Each lookup searches only under its
   * own root, so these uses do not collide.
   */
  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ImageView logoutIcon;

  /**
   * Rows are looked up separately from their icons. The layout may therefore nest an icon inside
   * its row or place it beside the row, since bind only requires that both ids exist somewhere
   * below the root.
   */
  @NonNull
  public final RelativeLayout profileRow;

  @NonNull
  public final RelativeLayout languageRow;

  @NonNull
  public final RelativeLayout notificationsRow;

  @NonNull
  public final RelativeLayout privacyRow;

  /**
   * Filled from R.id.label_text rather than from an id named for the version.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Typed as plain View, so any widget class that carries the divider1 id satisfies the lookup.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView profileIcon,
      @NonNull ImageView languageIcon, @NonNull ImageView notificationsIcon,
      @NonNull ImageView privacyIcon, @NonNull ImageView logoutIcon,
      @NonNull RelativeLayout profileRow, @NonNull RelativeLayout languageRow,
      @NonNull RelativeLayout notificationsRow, @NonNull RelativeLayout privacyRow,
      @NonNull TextView versionText, @NonNull View dividerFirst, @NonNull View dividerSecond,
      @NonNull View dividerThird, @NonNull View dividerFourth) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.languageIcon = languageIcon;
    this.notificationsIcon = notificationsIcon;
    this.privacyIcon = privacyIcon;
    this.logoutIcon = logoutIcon;
    this.profileRow = profileRow;
    this.languageRow = languageRow;
    this.notificationsRow = notificationsRow;
    this.privacyRow = privacyRow;
    this.versionText = versionText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup result is assigned to a typed local. A view with the right id but the wrong class
   * therefore fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // Example: a layout that lacks both divider3 and profile_row reports only profile_row, because
    // the rows are checked before the dividers and the break skips every later lookup.
    missingId: {
      id = R.id.start_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.profile_row;
      RelativeLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = R.id.language_row;
      RelativeLayout languageRow = ViewBindings.findChildViewById(rootView, id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.notifications_row;
      RelativeLayout notificationsRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRow == null) {
        break missingId;
      }

      id = R.id.privacy_row;
      RelativeLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider3;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.divider4;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((RelativeLayout) rootView, profileIcon, languageIcon,
          notificationsIcon, privacyIcon, logoutIcon, profileRow, languageRow, notificationsRow,
          privacyRow, versionText, dividerFirst, dividerSecond, dividerThird, dividerFourth);
    }
    // Only the first missing id is named. Fixing that one and binding again may reveal the next
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
