/*
 * Dagger Factory returning the TalneTroApplication stored in an ApplicationModule; it has no
 * create() method, and get() goes straight to the null-checked helper.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.TalneTroApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory
        implements Factory<TalneTroApplication> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TalneTroApplication get() {
        return proxyProvideApplication(module);
    }

    public static TalneTroApplication proxyProvideApplication(ApplicationModule instance) {
        // A null application raises a NullPointerException here rather than reaching any caller.
        return Preconditions.checkNotNull(
                instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
