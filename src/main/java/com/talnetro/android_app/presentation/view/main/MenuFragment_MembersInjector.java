/*
 * Supplies a MenuFragment with seven dependencies, each through its own static setter that writes
 * one field of the instance directly. Every target field must therefore stay visible within this
 * package. The setters are independent and can run in any order. Each one overwrites whatever the
 * field already held, and nothing here checks the argument for null.
 */
package com.talnetro.android_app.presentation.view.main;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.ToolsService;

public final class MenuFragment_MembersInjector {
  /**
   * The parameter is named application but is stored in talneTroApplication, so renaming either
   * side must keep the two matched.
   */
  public static void setApplication(MenuFragment instance, TalneTroApplication application) {
    instance.talneTroApplication = application;
  }

  public static void setCurrentUser(MenuFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void setGeneralService(MenuFragment instance, GeneralService generalService) {
    instance.generalService = generalService;
  }

  /**
   * The type and the field share the AuthorizeRemoteRepository name here, unlike setApplication
   * above.
   */
  public static void setAuthorizeRemoteRepository(MenuFragment instance,
      AuthorizeRemoteRepository authorizeRemoteRepository) {
    instance.authorizeRemoteRepository = authorizeRemoteRepository;
  }

  public static void setRxSchedulers(MenuFragment instance, RxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }

  public static void setToolsService(MenuFragment instance, ToolsService toolsService) {
    instance.toolsService = toolsService;
  }

  public static void setVersionSettings(MenuFragment instance, VersionSettings versionSettings) {
    instance.versionSettings = versionSettings;
  }
}
