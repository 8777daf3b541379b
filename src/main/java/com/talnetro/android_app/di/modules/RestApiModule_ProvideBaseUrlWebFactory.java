/*
 * Supplies the web base URL string by asking RestApiModule.provideBaseUrlWeb to read it from
 * VersionSettings on each get(). The result is rejected if null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.VersionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestApiModule_ProvideBaseUrlWebFactory implements Factory<String> {
  private final RestApiModule module;

  /**
   * VersionSettings provider; the web URL reflects the settings it yields when get() runs.
   */
  private final Provider<VersionSettings> versionSettingsProvider;

  public RestApiModule_ProvideBaseUrlWebFactory(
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
    return proxyProvideBaseUrlWeb(module, versionSettingsProvider.get());
  }

  public static RestApiModule_ProvideBaseUrlWebFactory create(
      RestApiModule module, Provider<VersionSettings> versionSettingsProvider) {
    return new RestApiModule_ProvideBaseUrlWebFactory(module, versionSettingsProvider);
  }

  public static String proxyProvideBaseUrlWeb(
      RestApiModule instance, VersionSettings versionSettings) {
    // A null web URL makes checkNotNull throw NullPointerException before Retrofit could receive
    // it.
    return Preconditions.checkNotNull(
        instance.provideBaseUrlWeb(versionSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
