/*
 * Produces OrderDetailsPresenter objects by handing six provider values to
 * OrderDetailsModule.createPresenter, which adds the order id and tag stored in the module. The
 * module instance therefore fixes which order every presenter from this factory refers to. The
 * providers supply RxSchedulers, an authorize remote repository, the orders and documents
 * services, version settings and the current user. get and provideWithProviders read all providers
 * on each call and share providePresenter, so each get returns a distinct presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.OrderDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailsModule_ProvideOrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  /**
   * Captured once, and the module keeps its order id and tag in final fields, so every presenter
   * from this factory targets the same order.
   */
  private final OrderDetailsModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  private final Provider<VersionSettings> versionSettingsProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public OrderDetailsModule_ProvideOrderDetailsPresenterFactory(OrderDetailsModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.authorizeRemoteRepositoryProvider = authorizeRemoteRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.documentsServiceProvider = documentsServiceProvider;
    this.versionSettingsProvider = versionSettingsProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Providers run left to right in createPresenter's parameter order, starting with RxSchedulers
    // and ending with the current user. An exception from any of them stops the later lookups.
    return providePresenter(module, rxSchedulersProvider.get(), authorizeRemoteRepositoryProvider.get(), ordersServiceProvider.get(), documentsServiceProvider.get(), versionSettingsProvider.get(), currentUserProvider.get());
  }

  public static OrderDetailsModule_ProvideOrderDetailsPresenterFactory create(
      OrderDetailsModule module, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    // Behaves like the constructor and resolves no provider.
    return new OrderDetailsModule_ProvideOrderDetailsPresenterFactory(module, rxSchedulersProvider, authorizeRemoteRepositoryProvider, ordersServiceProvider, documentsServiceProvider, versionSettingsProvider, currentUserProvider);
  }

  public static OrderDetailsPresenter provideWithProviders(OrderDetailsModule module,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<DocumentsService> documentsServiceProvider,
      Provider<VersionSettings> versionSettingsProvider,
      Provider<CurrentUser> currentUserProvider) {
    // Same lookups as get, for callers holding the module and providers directly.
    return providePresenter(module, rxSchedulersProvider.get(), authorizeRemoteRepositoryProvider.get(), ordersServiceProvider.get(), documentsServiceProvider.get(), versionSettingsProvider.get(), currentUserProvider.get());
  }

  public static OrderDetailsPresenter providePresenter(OrderDetailsModule instance,
      RxSchedulers rxSchedulers, AuthorizeRemoteRepository authorizeRemoteRepository,
      OrdersService ordersService, DocumentsService documentsService,
      VersionSettings versionSettings, CurrentUser currentUser) {
    // Would throw NullPointerException with this message on a null presenter. createPresenter
    // returns a fresh object, so this check does not fail for the shown module.
    return Preconditions.checkNotNull(instance.createPresenter(rxSchedulers, authorizeRemoteRepository, ordersService, documentsService, versionSettings, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
