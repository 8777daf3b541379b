/*
 * Supplies UpdateOrderDialogPresenter instances by resolving an OrdersService, a ProfileService
 * and RxSchedulers and passing them to UpdateOrderModule.createUpdateOrderDialogPresenter. The
 * call path runs get, provideUpdatePresenter, then checkedProvideUpdatePresenter, and the
 * providers are asked again on every get since the factory holds no built presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateOrderModule_ProvidePresenterFactory implements Factory<UpdateOrderDialogPresenter> {
  /**
   * Module object whose createUpdateOrderDialogPresenter method builds the presenter; the factory
   * only gathers its three arguments.
   */
  private final UpdateOrderModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public UpdateOrderModule_ProvidePresenterFactory(UpdateOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UpdateOrderDialogPresenter get() {
    // Delegates to the static helper so the same resolve-then-build path is also usable without a
    // factory instance.
    return provideUpdatePresenter(module, ordersServiceProvider, profileServiceProvider, schedulersProvider);
  }

  public static UpdateOrderModule_ProvidePresenterFactory create(UpdateOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new UpdateOrderModule_ProvidePresenterFactory(module, ordersServiceProvider, profileServiceProvider, schedulersProvider);
  }

  public static UpdateOrderDialogPresenter provideUpdatePresenter(UpdateOrderModule instance,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider, Provider<RxSchedulers> schedulersProvider) {
    // Providers are resolved in parameter order: orders service, profile service, then schedulers.
    return checkedProvideUpdatePresenter(instance, ordersServiceProvider.get(), profileServiceProvider.get(), schedulersProvider.get());
  }

  public static UpdateOrderDialogPresenter checkedProvideUpdatePresenter(UpdateOrderModule instance,
      OrdersService ordersService, ProfileService profileService, RxSchedulers schedulers) {
    // Throws a NullPointerException with this message when the module returns null, so a null
    // presenter is never injected.
    return Preconditions.checkNotNull(instance.createUpdateOrderDialogPresenter(ordersService, profileService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
