/*
 * Exposes a component plus lifecycle-callback registration whose signature matches Application's
 * own method.
 */
package com.talnetro.android_app.di.ui;

import android.app.Application;

public interface InjectableHolder<Component> {

    void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    Component getComponent();
}
