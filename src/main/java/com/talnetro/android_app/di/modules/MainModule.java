/*
 * Empty Dagger module: it declares no bindings, so including it adds nothing.
 */
package com.talnetro.android_app.di.modules;

import dagger.Module;

@Module
public final class MainModule {
}
