/*
 * Declares one injection entry point, which accepts a LikeCopyDialog instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog;

/**
 * Returned by createLikeCopyComponent.
 */
public interface LikeCopyComponent {
    void injectLikeCopyDialog(LikeCopyDialog likeCopyDialog);
}
