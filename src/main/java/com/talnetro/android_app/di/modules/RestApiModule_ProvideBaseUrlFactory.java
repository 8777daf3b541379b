/*
 * Supplies the regular base URL string by asking RestApiModule.provideBaseUrl to read it from
 * VersionSettings on each get(). The result is rejected if null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.VersionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final RestApiModule module;

  /**
   * VersionSettings provider; the URL follows whatever settings it yields at the time get() is
   * called.
   */
  private final Provider<VersionSettings> versionSettingsProvider;

  public RestApiModule_ProvideBaseUrlFactory(
      RestApiModule module, Provider<VersionSettings> versionSettingsProvider) {
    this.module = module;
    this.versionSettingsProvider = versionSettingsProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, versionSettingsProvider);
  }

  public static String provideInstance(
      RestApiModule module, Provider<VersionSettings> versionSettingsProvider) {
    return proxyProvideBaseUrl(module, versionSettingsProvider.get());
  }

  public static RestApiModule_ProvideBaseUrlFactory create(
      RestApiModule module, Provider<VersionSettings> versionSettingsProvider) {
    return new RestApiModule_ProvideBaseUrlFactory(module, versionSettingsProvider);
  }

  public static String proxyProvideBaseUrl(RestApiModule instance, VersionSettings versionSettings) {
    // A null URL makes checkNotNull throw NullPointerException before Retrofit could receive it.
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(versionSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
