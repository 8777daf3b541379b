/*
 * Provides MarketLocalRepository to the object graph from a held DatabaseModule. The call chain is
 * get(), then provideInstance, then proxyProvideMarketLocalRepository, which invokes
 * createMarketLocalRepository on the module each time.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.MarketLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideMarketLocalRepositoryFactory implements Factory<MarketLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMarketLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MarketLocalRepository get() {
    return provideInstance(module);
  }

  public static MarketLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideMarketLocalRepository(module);
  }

  /**
   * Equivalent to calling the constructor; the module passed in is kept for every later get().
   */
  public static DatabaseModule_ProvideMarketLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMarketLocalRepositoryFactory(module);
  }

  public static MarketLocalRepository proxyProvideMarketLocalRepository(DatabaseModule instance) {
    // A null from the module fails here with NullPointerException rather than later.
    return Preconditions.checkNotNull(instance.createMarketLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
