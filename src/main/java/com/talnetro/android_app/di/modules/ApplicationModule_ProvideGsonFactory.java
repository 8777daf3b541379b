/*
 * Dagger Factory that obtains Gson from an ApplicationModule, passing each get() through
 * provideGson and proxyProvideGson to a null check.
 */
package com.talnetro.android_app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideGsonFactory(module);
    }

    /**
     * createGson builds from a new GsonBuilder on every call, so each get() yields a separate Gson
     * with the Uri adapter registered.
     */
    public static Gson proxyProvideGson(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Gson provideGson(ApplicationModule instance) {
        return proxyProvideGson(instance);
    }
}
