/*
 * Supplies ConverterPresenter instances through Dagger's Factory interface. It resolves a
 * ConverterRemoteRepository and RxSchedulers from providers and passes them to
 * module.provideConverterPresenter. get() delegates to the static provideFromProviders, which
 * delegates to providePresenter, so all entry points share one path.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConverterModule_ProvidePresenterFactory implements Factory<ConverterPresenter> {
  private final ConverterModule module;

  private final Provider<ConverterRemoteRepository> converterRemoteRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ConverterModule_ProvidePresenterFactory(ConverterModule module,
      Provider<ConverterRemoteRepository> converterRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.converterRemoteRepositoryProvider = converterRemoteRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ConverterPresenter get() {
    // Every call resolves both providers again and asks the module again; nothing is kept between
    // calls.
    return provideFromProviders(module, converterRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static ConverterModule_ProvidePresenterFactory create(ConverterModule module,
      Provider<ConverterRemoteRepository> converterRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ConverterModule_ProvidePresenterFactory(module, converterRemoteRepositoryProvider, rxSchedulersProvider);
  }

  public static ConverterPresenter provideFromProviders(ConverterModule module,
      Provider<ConverterRemoteRepository> converterRemoteRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are read left to right: the repository first, then the schedulers.
    return providePresenter(module, converterRemoteRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static ConverterPresenter providePresenter(ConverterModule module,
      ConverterRemoteRepository converterRemoteRepository, RxSchedulers rxSchedulers) {
    // If provideConverterPresenter returns null, checkNotNull throws a NullPointerException with
    // this message rather than returning it.
    return Preconditions.checkNotNull(module.provideConverterPresenter(converterRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
