package com.talnetro.android_app.presentation.common;

/**
 * Callbacks that the content presenters bind to the bundle's content, error and loading actions.
 */
public interface MvpViewLUE<Content, Error> {

    void showContent(Content content);

    void showLoading();

    void showError(Error e);
}
