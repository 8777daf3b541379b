/*
 * Supplies BalanceLocalRepository through Dagger's Factory interface. On each get() it calls
 * DatabaseModule.createBalanceLocalRepository, routed through provideFromModule and
 * providePresenterBalance, which rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.BalanceLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideBalanceLocalRepositoryFactory implements Factory<BalanceLocalRepository> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideBalanceLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public BalanceLocalRepository get() {
    return provideFromModule(module);
  }

  public static DatabaseModule_ProvideBalanceLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideBalanceLocalRepositoryFactory(module);
  }

  public static BalanceLocalRepository provideFromModule(DatabaseModule instance) {
    return providePresenterBalance(instance);
  }

  public static BalanceLocalRepository providePresenterBalance(DatabaseModule instance) {
    // Because createBalanceLocalRepository constructs a new object, each get() yields a new
    // repository. A null result would make checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createBalanceLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
