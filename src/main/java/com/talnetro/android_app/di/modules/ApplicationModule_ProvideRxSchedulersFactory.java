/*
 * Dagger Factory for the app's RxSchedulers: get(), provideRxSchedulers and
 * proxyProvideRxSchedulers form one chain that ends in the module's createRxSchedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxSchedulersFactory
        implements Factory<RxSchedulers> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRxSchedulersFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RxSchedulers get() {
        // Nothing here caches the result, so every call produces a new RxSchedulersDefault.
        return provideRxSchedulers(module);
    }

    public static ApplicationModule_ProvideRxSchedulersFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRxSchedulersFactory(module);
    }

    public static RxSchedulers proxyProvideRxSchedulers(ApplicationModule instance) {
        // Throws a NullPointerException with the given message when the module returns null.
        return Preconditions.checkNotNull(
                instance.createRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RxSchedulers provideRxSchedulers(ApplicationModule instance) {
        return proxyProvideRxSchedulers(instance);
    }
}
