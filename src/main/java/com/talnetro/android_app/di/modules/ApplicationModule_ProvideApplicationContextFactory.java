/*
 * Dagger Factory that supplies the application Context held by an ApplicationModule; get() and the
 * static provideApplicationContext both end in proxyProvideApplicationContext, which reads
 * getContext() behind a null check.
 */
package com.talnetro.android_app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory
        implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideApplicationContext(module);
    }

    public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationContextFactory(module);
    }

    public static Context proxyProvideApplicationContext(ApplicationModule instance) {
        // If getContext() returns null this throws a NullPointerException with the message below,
        // instead of passing null to the injected class.
        return Preconditions.checkNotNull(
                instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Context provideApplicationContext(ApplicationModule instance) {
        return proxyProvideApplicationContext(instance);
    }
}
