/*
 * Declares one injection entry point, accepting a NewsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.news.NewsFragment;

/**
 * Returned by createNewsComponent.
 */
public interface NewsComponent {
    void injectNewsFragment(NewsFragment newsFragment);
}
