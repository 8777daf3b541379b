/*
 * Supplies ImageUtils to the injection graph, creating a new one from the provider's current
 * Context on each get; create and provideInstance allow the same without holding a factory.
 */
package com.talnetro.android_app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUtils_Factory implements Factory<ImageUtils> {
    private final Provider<Context> contextProvider;

    public ImageUtils_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ImageUtils_Factory create(Provider<Context> provider) {
        return new ImageUtils_Factory(provider);
    }

    public static ImageUtils provideInstance(Provider<Context> provider) {
        return new ImageUtils(provider.get());
    }

    @Override
    public ImageUtils get() {
        return provideInstance(this.contextProvider);
    }
}
