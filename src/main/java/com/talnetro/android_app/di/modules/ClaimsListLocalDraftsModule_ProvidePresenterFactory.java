/*
 * Supplies ClaimsListLocalDraftsPresenter instances through Dagger's Factory interface. It keeps
 * the module and providers for RxSchedulers and DocumentsService. On each get() it takes one value
 * from each provider and passes them to module.createPresenter. The static create,
 * provideFromProviders and providePresenter methods run the same path without a factory instance.
 * providePresenter is the single place that calls the module and rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListLocalDraftsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimsListLocalDraftsModule_ProvidePresenterFactory implements Factory<ClaimsListLocalDraftsPresenter> {
  private final ClaimsListLocalDraftsModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  public ClaimsListLocalDraftsModule_ProvidePresenterFactory(ClaimsListLocalDraftsModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.documentsServiceProvider = documentsServiceProvider;
  }

  @Override
  public ClaimsListLocalDraftsPresenter get() {
    // Nothing is cached here, so every call reads both providers again and asks the module for a
    // presenter again.
    return provideFromProviders(module, rxSchedulersProvider, documentsServiceProvider);
  }

  public static ClaimsListLocalDraftsModule_ProvidePresenterFactory create(
      ClaimsListLocalDraftsModule module, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    return new ClaimsListLocalDraftsModule_ProvidePresenterFactory(module, rxSchedulersProvider, documentsServiceProvider);
  }

  public static ClaimsListLocalDraftsPresenter provideFromProviders(
      ClaimsListLocalDraftsModule module, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    // Arguments are evaluated left to right, so the schedulers provider is queried before the
    // documents service provider.
    return providePresenter(module, rxSchedulersProvider.get(), documentsServiceProvider.get());
  }

  public static ClaimsListLocalDraftsPresenter providePresenter(
      ClaimsListLocalDraftsModule module, RxSchedulers rxSchedulers,
      DocumentsService documentsService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // createPresenter returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(module.createPresenter(rxSchedulers, documentsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
