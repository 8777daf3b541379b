/*
 * Dagger Factory that turns an ApplicationModule into RxSharedPreferences; both get() and the
 * static provideRxSharedPreferences call through to createRxSharedPreferences, guarded against
 * null.
 */
package com.talnetro.android_app.di.modules;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxSharedPreferencesFactory
        implements Factory<RxSharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRxSharedPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RxSharedPreferences get() {
        // Each call wraps the pref_dao_v1 preferences in a new RxSharedPreferences, so every
        // caller of get() receives its own wrapper object.
        return provideRxSharedPreferences(module);
    }

    public static ApplicationModule_ProvideRxSharedPreferencesFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ProvideRxSharedPreferencesFactory(module);
    }

    public static RxSharedPreferences proxyProvideRxSharedPreferences(ApplicationModule instance) {
        // A null result stops here with a NullPointerException naming the @Provides contract.
        return Preconditions.checkNotNull(
                instance.createRxSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RxSharedPreferences provideRxSharedPreferences(ApplicationModule instance) {
        return proxyProvideRxSharedPreferences(instance);
    }
}
