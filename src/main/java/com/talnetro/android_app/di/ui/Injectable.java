/*
 * Lets an object receive its dependencies from a component passed to inject.
 */
package com.talnetro.android_app.di.ui;

public interface Injectable<Component> {

    void inject(Component c);
}
