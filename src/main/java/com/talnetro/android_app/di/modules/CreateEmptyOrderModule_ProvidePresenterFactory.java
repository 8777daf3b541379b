/*
 * Supplies CreateEmptyOrderDialogPresenter instances through Dagger's Factory interface. The held
 * module and the providers for OrdersService, ProfileService and RxSchedulers flow from get() into
 * provideFromProviders, which resolves each provider once per call. The values then reach
 * providePresenter, where module.provideCreateEmptyOrderPresenter builds the presenter and a null
 * result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateEmptyOrderModule_ProvidePresenterFactory implements Factory<CreateEmptyOrderDialogPresenter> {
  private final CreateEmptyOrderModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public CreateEmptyOrderModule_ProvidePresenterFactory(CreateEmptyOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CreateEmptyOrderDialogPresenter get() {
    // Repeated calls do not reuse a presenter; each call goes through the providers and the module
    // again.
    return provideFromProviders(module, ordersServiceProvider, profileServiceProvider, rxSchedulersProvider);
  }

  public static CreateEmptyOrderModule_ProvidePresenterFactory create(
      CreateEmptyOrderModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // create does the same as the constructor and only gives wiring code a static entry point.
    return new CreateEmptyOrderModule_ProvidePresenterFactory(module, ordersServiceProvider, profileServiceProvider, rxSchedulersProvider);
  }

  public static CreateEmptyOrderDialogPresenter provideFromProviders(
      CreateEmptyOrderModule module, Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are queried in this order: orders service, profile service, schedulers.
    return providePresenter(module, ordersServiceProvider.get(), profileServiceProvider.get(), rxSchedulersProvider.get());
  }

  public static CreateEmptyOrderDialogPresenter providePresenter(CreateEmptyOrderModule module,
      OrdersService ordersService, ProfileService profileService, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideCreateEmptyOrderPresenter(ordersService, profileService, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
