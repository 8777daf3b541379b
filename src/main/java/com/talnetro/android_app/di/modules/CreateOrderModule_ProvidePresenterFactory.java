/*
 * Supplies CreateOrderDialogPresenter instances through Dagger's Factory interface. It holds a
 * CreateOrderModule and providers for OrdersService, ProfileService, CurrentUser and RxSchedulers.
 * get() routes these through provideFromProviders, which resolves each provider once, into
 * providePresenter. There, module.provideCreateOrderPresenter builds the presenter and
 * checkNotNull rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderModule_ProvidePresenterFactory implements Factory<CreateOrderDialogPresenter> {
  private final CreateOrderModule module;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * The current user is resolved again on each get(), so each presenter receives the value the
   * provider holds at that moment.
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public CreateOrderModule_ProvidePresenterFactory(CreateOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.ordersServiceProvider = ordersServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CreateOrderDialogPresenter get() {
    // Nothing is cached; each call repeats the whole provider and module chain.
    return provideFromProviders(module, ordersServiceProvider, profileServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static CreateOrderModule_ProvidePresenterFactory create(CreateOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // create is equivalent to the constructor and serves as a static entry point for wiring code.
    return new CreateOrderModule_ProvidePresenterFactory(module, ordersServiceProvider, profileServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static CreateOrderDialogPresenter provideFromProviders(CreateOrderModule module,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Providers are read left to right in the order orders service, profile service, current user,
    // schedulers, matching the module method's parameters.
    return providePresenter(module, ordersServiceProvider.get(), profileServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static CreateOrderDialogPresenter providePresenter(CreateOrderModule module,
      OrdersService ordersService, ProfileService profileService, CurrentUser currentUser,
      RxSchedulers rxSchedulers) {
    // A null from provideCreateOrderPresenter makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideCreateOrderPresenter(ordersService, profileService, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
