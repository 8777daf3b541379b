/*
 * Dagger-style factory that builds a DownloadUtils from three providers, taking each provider's
 * value again on every get so each call yields a new instance. Providers must be passed in the
 * order current user, context, base URL. The fields are declared in another order, but
 * provideInstance forwards them to match the DownloadUtils constructor.
 */
package com.talnetro.android_app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUtils_Factory implements Factory<DownloadUtils> {
    private final Provider<String> baseUrlProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CurrentUser> currentUserProvider;

    public DownloadUtils_Factory(Provider<CurrentUser> provider, Provider<Context> provider2, Provider<String> provider3) {
        this.currentUserProvider = provider;
        this.contextProvider = provider2;
        this.baseUrlProvider = provider3;
    }

    public static DownloadUtils_Factory create(Provider<CurrentUser> provider, Provider<Context> provider2, Provider<String> provider3) {
        return new DownloadUtils_Factory(provider, provider2, provider3);
    }

    /**
     * Static, so a DownloadUtils can be built straight from providers without a factory object.
     */
    public static DownloadUtils provideInstance(Provider<CurrentUser> provider, Provider<Context> provider2, Provider<String> provider3) {
        return new DownloadUtils(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public DownloadUtils get() {
        return provideInstance(this.currentUserProvider, this.contextProvider, this.baseUrlProvider);
    }
}
