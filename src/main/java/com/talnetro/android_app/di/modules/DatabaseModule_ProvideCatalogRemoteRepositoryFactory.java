/*
 * Supplies CatalogLocalRepository through Dagger's Factory interface. On each get() it calls
 * DatabaseModule.createCatalogLocalRepository by way of provideFromModule and
 * provideCatalogLocalRepository, which rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideCatalogRemoteRepositoryFactory implements Factory<CatalogLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideCatalogRemoteRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public CatalogLocalRepository get() {
    return provideFromModule(module);
  }

  public static DatabaseModule_ProvideCatalogRemoteRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideCatalogRemoteRepositoryFactory(module);
  }

  public static CatalogLocalRepository provideFromModule(DatabaseModule instance) {
    return provideCatalogLocalRepository(instance);
  }

  public static CatalogLocalRepository provideCatalogLocalRepository(DatabaseModule instance) {
    // createCatalogLocalRepository constructs a new object each time, so repeated get() calls
    // return distinct repositories. A null would make checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createCatalogLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
