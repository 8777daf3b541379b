/*
 * Declares one injection entry point, accepting a NewsDetailsFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment;

/**
 * Returned by createNewsDetailsComponent.
 */
public interface NewsDetailsComponent {
    void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
