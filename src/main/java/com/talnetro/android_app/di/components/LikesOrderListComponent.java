/*
 * Declares a single injection entry point that accepts a LikesOrderListFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.preferences.LikesOrderListFragment;

/**
 * Returned by createLikesOrderListComponent.
 */
public interface LikesOrderListComponent {
    void injectLikesOrderListFragment(LikesOrderListFragment likesOrderListFragment);
}
