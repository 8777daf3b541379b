/*
 * Returned by ApplicationComponent.createConverterComponent; its one method injects
 * ConverterFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.converter.ConverterFragment;

public interface ConverterComponent {
    void injectConverterFragment(ConverterFragment converterFragment);
}
