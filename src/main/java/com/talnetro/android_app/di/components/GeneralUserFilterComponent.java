/*
 * Declares a single injection entry point that accepts a GeneralUserFilterFragment from the main
 * filter package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterFragment;

/**
 * Returned by createGeneralUserFilterComponent.
 */
public interface GeneralUserFilterComponent {
    void injectGeneralUserFilterFragment(GeneralUserFilterFragment generalUserFilterFragment);
}
