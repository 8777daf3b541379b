/*
 * Produces a LikesOrderListPresenter by resolving an OrdersService and an RxSchedulers and passing
 * them to the module's provideLikesOrderListPresenter. The instance get() and the static
 * provideInstance share proxyProvidePresenter, which calls the module and rejects null. Every
 * request queries both providers again; none is resolved at construction.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.preferences.LikesOrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesOrderListModule_ProvidePresenterFactory implements Factory<LikesOrderListPresenter> {
    /**
     * Reused for every request made through this factory.
     */
    private final LikesOrderListModule module;

    private final Provider<OrdersService> ordersServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public LikesOrderListModule_ProvidePresenterFactory(LikesOrderListModule module,
            Provider<OrdersService> ordersServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.ordersServiceProvider = ordersServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LikesOrderListPresenter get() {
        // The orders service is resolved before the schedulers. A throwing provider stops the
        // request before the module is called.
        return proxyProvidePresenter(module, ordersServiceProvider.get(), schedulersProvider.get());
    }

    public static LikesOrderListModule_ProvidePresenterFactory create(LikesOrderListModule module,
        Provider<OrdersService> ordersServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new LikesOrderListModule_ProvidePresenterFactory(module, ordersServiceProvider, schedulersProvider);
    }

    /**
     * Equivalent of get() for callers that hold the module and providers directly.
     */
    public static LikesOrderListPresenter provideInstance(LikesOrderListModule module,
        Provider<OrdersService> ordersServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, ordersServiceProvider.get(), schedulersProvider.get());
    }

    public static LikesOrderListPresenter proxyProvidePresenter(LikesOrderListModule instance,
        OrdersService ordersService, RxSchedulers schedulers) {
        // Converts a null from the module method into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLikesOrderListPresenter(ordersService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
