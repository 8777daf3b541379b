/*
 * Supplies ClaimsListPresenter instances through Dagger's Factory interface. It resolves
 * RxSchedulers and DocumentsService from providers and passes them, with the held
 * ClaimsListModule, to createPresenter. get(), create, provideFromProviders and providePresenter
 * form one chain, in which providers are turned into values until providePresenter calls the
 * module.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimsListModule_ProvidePresenterFactory implements Factory<ClaimsListPresenter> {
  private final ClaimsListModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  public ClaimsListModule_ProvidePresenterFactory(ClaimsListModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.documentsServiceProvider = documentsServiceProvider;
  }

  @Override
  public ClaimsListPresenter get() {
    // Because ClaimsListModule.createPresenter constructs a new presenter, each get() returns a
    // distinct ClaimsListPresenter carrying the same module ownerId.
    return provideFromProviders(module, rxSchedulersProvider, documentsServiceProvider);
  }

  public static ClaimsListModule_ProvidePresenterFactory create(ClaimsListModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    return new ClaimsListModule_ProvidePresenterFactory(module, rxSchedulersProvider, documentsServiceProvider);
  }

  public static ClaimsListPresenter provideFromProviders(ClaimsListModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    // Providers are read left to right: schedulers first, then the documents service, matching
    // createPresenter's parameter order.
    return providePresenter(module, rxSchedulersProvider.get(), documentsServiceProvider.get());
  }

  public static ClaimsListPresenter providePresenter(ClaimsListModule module,
      RxSchedulers rxSchedulers, DocumentsService documentsService) {
    // If the module ever returned null, checkNotNull would throw a NullPointerException with this
    // message instead of handing null onward.
    return Preconditions.checkNotNull(module.createPresenter(rxSchedulers, documentsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
