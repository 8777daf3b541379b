/*
 * Exposes DatabaseModule.createStatisticLocalRepository to Dagger as a Factory of
 * StatisticLocalRepository. The factory holds no state apart from the module. Every get() calls
 * provideInstance, which forwards to proxyProvideStatisticLocalRepository and therefore invokes
 * the module again.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideStatisticLocalRepositoryFactory implements Factory<StatisticLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideStatisticLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public StatisticLocalRepository get() {
    return provideInstance(module);
  }

  public static StatisticLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideStatisticLocalRepository(module);
  }

  public static DatabaseModule_ProvideStatisticLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideStatisticLocalRepositoryFactory(module);
  }

  /**
   * Fails fast with NullPointerException if the module returns null, so consumers never receive a
   * null repository.
   */
  public static StatisticLocalRepository proxyProvideStatisticLocalRepository(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.createStatisticLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
