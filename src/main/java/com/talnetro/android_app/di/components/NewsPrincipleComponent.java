/*
 * Declares one injection entry point, accepting a NewsPrincipleFragment from the news package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.news.NewsPrincipleFragment;

/**
 * Returned by createNewsPrincipleComponent.
 */
public interface NewsPrincipleComponent {
    void injectNewsPrincipleFragment(NewsPrincipleFragment newsPrincipleFragment);
}
