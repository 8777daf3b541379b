/*
 * Returned by ApplicationComponent.createEmbargoComponent; it injects EmbargoFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.preferences.EmbargoFragment;

public interface EmbargoComponent {
    void injectEmbargoFragment(EmbargoFragment embargoFragment);
}
