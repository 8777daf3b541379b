/*
 * Supplies PreferenceLocalRepository to Dagger through
 * DatabaseModule.createPreferenceLocalRepository. get() delegates to provideInstance and then to
 * proxyProvidePreferencesLocalRepository, so the module is asked for a repository on every call
 * and nothing is cached in this class.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidePreferencesLocalRepositoryFactory implements Factory<PreferenceLocalRepository> {
  /**
   * Only field; set once in the constructor and never replaced.
   */
  private final DatabaseModule module;

  public DatabaseModule_ProvidePreferencesLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public PreferenceLocalRepository get() {
    return provideInstance(module);
  }

  public static PreferenceLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvidePreferencesLocalRepository(module);
  }

  public static DatabaseModule_ProvidePreferencesLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidePreferencesLocalRepositoryFactory(module);
  }

  public static PreferenceLocalRepository proxyProvidePreferencesLocalRepository(DatabaseModule instance) {
    // Rejects a null repository with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.createPreferenceLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
