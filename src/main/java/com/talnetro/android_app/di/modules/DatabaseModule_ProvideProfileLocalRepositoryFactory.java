/*
 * Wraps DatabaseModule.createProfileLocalRepository in a Dagger Factory for
 * ProfileLocalRepository. Each request travels from get() to provideInstance to the static proxy,
 * which calls the module and converts a null result into a NullPointerException.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideProfileLocalRepositoryFactory implements Factory<ProfileLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideProfileLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public ProfileLocalRepository get() {
    return provideInstance(module);
  }

  public static ProfileLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideProfileLocalRepository(module);
  }

  /**
   * Static factory method matching the constructor; the module cannot be swapped afterwards
   * because the field is final.
   */
  public static DatabaseModule_ProvideProfileLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideProfileLocalRepositoryFactory(module);
  }

  public static ProfileLocalRepository proxyProvideProfileLocalRepository(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.createProfileLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
