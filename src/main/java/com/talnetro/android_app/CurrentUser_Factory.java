/*
 * Builds CurrentUser for the injection graph from a provider of RxSharedPreferences, creating a
 * new instance on each get. Because CurrentUser holds no values of its own, instances built over
 * the same preferences object read and write the same stored data.
 */
package com.talnetro.android_app;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUser_Factory implements Factory<CurrentUser> {
    private final Provider<RxSharedPreferences> preferencesProvider;

    public CurrentUser_Factory(Provider<RxSharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static CurrentUser_Factory create(Provider<RxSharedPreferences> provider) {
        return new CurrentUser_Factory(provider);
    }

    public static CurrentUser provideInstance(Provider<RxSharedPreferences> provider) {
        return new CurrentUser(provider.get());
    }

    @Override
    public CurrentUser get() {
        return provideInstance(this.preferencesProvider);
    }
}
