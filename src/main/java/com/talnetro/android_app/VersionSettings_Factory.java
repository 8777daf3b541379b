/*
 * Builds VersionSettings objects for Dagger. It keeps a provider of RxSharedPreferences, and each
 * get call asks that provider for an instance and passes it to a new VersionSettings, so this
 * class caches nothing. The static create and provideInstance methods offer the same two steps
 * without needing an instance.
 */
package com.talnetro.android_app;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionSettings_Factory implements Factory<VersionSettings> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public VersionSettings_Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VersionSettings get() {
    return provideInstance(preferencesProvider);
  }

  public static VersionSettings_Factory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new VersionSettings_Factory(preferencesProvider);
  }

  public static VersionSettings provideInstance(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new VersionSettings(preferencesProvider.get());
  }
}
