/*
 * Supplies AccessTokenProvider instances by passing VersionSettings and CurrentUser to
 * RestApiModule.provideAccessTokenProvider. Each get() resolves both providers and has the module
 * create a new provider object, then rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestApiModule_ProvideAccessTokenProviderFactory
    implements Factory<AccessTokenProvider> {
  /**
   * Module whose provideAccessTokenProvider builds the token source; it is shared by all get()
   * calls.
   */
  private final RestApiModule module;

  private final Provider<VersionSettings> versionSettingsProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public RestApiModule_ProvideAccessTokenProviderFactory(
      RestApiModule module,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.versionSettingsProvider = versionSettingsProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public AccessTokenProvider get() {
    return provideInstance(module, versionSettingsProvider, currentUserProvider);
  }

  public static AccessTokenProvider provideInstance(
      RestApiModule module,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    // Arguments are evaluated left to right, so VersionSettings is resolved before CurrentUser.
    return proxyProvideAccessTokenProvider(
        module, versionSettingsProvider.get(), currentUserProvider.get());
  }

  public static RestApiModule_ProvideAccessTokenProviderFactory create(
      RestApiModule module,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new RestApiModule_ProvideAccessTokenProviderFactory(
        module, versionSettingsProvider, currentUserProvider);
  }

  public static AccessTokenProvider proxyProvideAccessTokenProvider(
      RestApiModule instance, VersionSettings versionSettings, CurrentUser currentUser) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideAccessTokenProvider(versionSettings, currentUser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
