/*
 * Declares one injection entry point, accepting a PageDetailsFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment;

/**
 * Returned by createPageDetailsComponent.
 */
public interface PageDetailsComponent {
    void injectPageDetailsFragment(PageDetailsFragment pageDetailsFragment);
}
