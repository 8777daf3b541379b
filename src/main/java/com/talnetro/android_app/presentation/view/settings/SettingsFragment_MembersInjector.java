/*
 * Writes CurrentUser and ToolsService straight into a SettingsFragment's fields; each static
 * method sets exactly one field, and they do not depend on each other's call order.
 */
package com.talnetro.android_app.presentation.view.settings;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.domain.service.ToolsService;

public final class SettingsFragment_MembersInjector {
  public static void injectCurrentUser(SettingsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectToolsService(SettingsFragment instance, ToolsService toolsService) {
    instance.toolsService = toolsService;
  }
}
