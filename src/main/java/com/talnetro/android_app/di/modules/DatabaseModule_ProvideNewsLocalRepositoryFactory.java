/*
 * Turns DatabaseModule.createNewsLocalRepository into a Factory the object graph can call. The
 * factory holds only the module. Each get() delegates through provideInstance and the static
 * proxy, which calls the module and throws NullPointerException if it returns null.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.NewsLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideNewsLocalRepositoryFactory implements Factory<NewsLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideNewsLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public NewsLocalRepository get() {
    return provideInstance(module);
  }

  /**
   * Takes the module as an argument so it can be used statically, without a factory instance.
   */
  public static NewsLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideNewsLocalRepository(module);
  }

  public static DatabaseModule_ProvideNewsLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideNewsLocalRepositoryFactory(module);
  }

  public static NewsLocalRepository proxyProvideNewsLocalRepository(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.createNewsLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
