/*
 * Builds OrdersDocumentsUsersPickerPresenter instances for Dagger from an authorization
 * repository, an orders service and schedulers. Each is taken from its provider and passed to the
 * module's createOrdersDocumentsUsersPickerPresenter. The instance get() and the static
 * provideInstance both resolve the providers and then delegate to providePresenter.
 * providePresenter is the single point that calls the module and checks for null. No presenter is
 * stored, so every get() returns a new presenter over fresh provider lookups.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersDocumentsUsersPickerModule_ProvidePresenterFactory implements Factory<OrdersDocumentsUsersPickerPresenter> {
  private final OrdersDocumentsUsersPickerModule module;

  /**
   * The repository comes first in every argument list here, matching the module method's parameter
   * order.
   */
  private final Provider<AuthorizeRemoteRepository> repositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OrdersDocumentsUsersPickerModule_ProvidePresenterFactory(
      OrdersDocumentsUsersPickerModule module,
      Provider<AuthorizeRemoteRepository> repositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrdersDocumentsUsersPickerPresenter get() {
    // Providers are asked in the order repository, orders service, schedulers on each call.
    return providePresenter(module, repositoryProvider.get(), ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrdersDocumentsUsersPickerModule_ProvidePresenterFactory create(
      OrdersDocumentsUsersPickerModule module,
      Provider<AuthorizeRemoteRepository> repositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OrdersDocumentsUsersPickerModule_ProvidePresenterFactory(module, repositoryProvider, ordersServiceProvider, schedulersProvider);
  }

  public static OrdersDocumentsUsersPickerPresenter provideInstance(
      OrdersDocumentsUsersPickerModule instance,
      Provider<AuthorizeRemoteRepository> repositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Same resolution as get(), for callers that have the module and providers but no factory.
    return providePresenter(instance, repositoryProvider.get(), ordersServiceProvider.get(), schedulersProvider.get());
  }

  public static OrdersDocumentsUsersPickerPresenter providePresenter(
      OrdersDocumentsUsersPickerModule instance, AuthorizeRemoteRepository repository,
      OrdersService ordersService, RxSchedulers schedulers) {
    // checkNotNull turns a null presenter into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createOrdersDocumentsUsersPickerPresenter(repository, ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
