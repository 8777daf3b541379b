/*
 * Declares one injection entry point, accepting a NewsSearchFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.news.NewsSearchFragment;

/**
 * Returned by createNewsSearchComponent.
 */
public interface NewsSearchComponent {
    void injectNewsSearchFragment(NewsSearchFragment newsSearchFragment);
}
