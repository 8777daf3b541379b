/*
 * Builds a FuturePurchaseFlowerPresenter on request by resolving an OrdersService, a PricesService
 * and an RxSchedulers from their providers and passing them to the held module's
 * provideFlowerPresenter method. Both get() and the static provideInstance resolve the providers
 * and then go through proxyProvidePresenter. That method is the one place the module is called and
 * its result is null-checked. The constructor only stores the providers, and every get() calls
 * each of them again.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchaseFlowerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FuturePurchaseModule_ProvidePresenterFactory implements Factory<FuturePurchaseFlowerPresenter> {
    /**
     * Captured once and reused for every get(), so all presenters from this factory come from the
     * same module object.
     */
    private final FuturePurchaseModule module;

    private final Provider<OrdersService> ordersServiceProvider;

    private final Provider<PricesService> pricesServiceProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public FuturePurchaseModule_ProvidePresenterFactory(FuturePurchaseModule module,
            Provider<OrdersService> ordersServiceProvider,
            Provider<PricesService> pricesServiceProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.module = module;
        this.ordersServiceProvider = ordersServiceProvider;
        this.pricesServiceProvider = pricesServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public FuturePurchaseFlowerPresenter get() {
        // Java evaluates arguments left to right, so orders is resolved before prices and
        // schedulers. If any provider throws, the exception propagates and the module is never
        // called.
        return proxyProvidePresenter(module, ordersServiceProvider.get(), pricesServiceProvider.get(), schedulersProvider.get());
    }

    public static FuturePurchaseModule_ProvidePresenterFactory create(FuturePurchaseModule module,
        Provider<OrdersService> ordersServiceProvider,
        Provider<PricesService> pricesServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return new FuturePurchaseModule_ProvidePresenterFactory(module, ordersServiceProvider, pricesServiceProvider, schedulersProvider);
    }

    /**
     * Gives the same result as get() on a factory built from these arguments, for callers that
     * hold the module and providers but no factory instance.
     */
    public static FuturePurchaseFlowerPresenter provideInstance(FuturePurchaseModule module,
        Provider<OrdersService> ordersServiceProvider,
        Provider<PricesService> pricesServiceProvider,
        Provider<RxSchedulers> schedulersProvider) {
        return proxyProvidePresenter(module, ordersServiceProvider.get(), pricesServiceProvider.get(), schedulersProvider.get());
    }

    public static FuturePurchaseFlowerPresenter proxyProvidePresenter(FuturePurchaseModule instance,
        OrdersService ordersService,
        PricesService pricesService,
        RxSchedulers schedulers) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null. Callers of get() therefore never see null.
        return Preconditions.checkNotNull(instance.provideFlowerPresenter(ordersService, pricesService, schedulers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
