/*
 * Bridges DatabaseModule.createLogisticLocalRepository to Dagger's Factory interface. Each get()
 * goes through provideInstance to proxyProvideLogisticLocalRepository and calls the module afresh.
 * A null return from the module is turned into a NullPointerException instead of being handed to
 * consumers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.LogisticLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLogisticLocalRepositoryFactory implements Factory<LogisticLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLogisticLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LogisticLocalRepository get() {
    return provideInstance(module);
  }

  /**
   * Static path that lets callers build the repository without first creating a factory object.
   */
  public static LogisticLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideLogisticLocalRepository(module);
  }

  public static DatabaseModule_ProvideLogisticLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLogisticLocalRepositoryFactory(module);
  }

  public static LogisticLocalRepository proxyProvideLogisticLocalRepository(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.createLogisticLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
