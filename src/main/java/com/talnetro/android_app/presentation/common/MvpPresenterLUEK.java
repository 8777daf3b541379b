/*
 * Presenter base whose content is loaded per key. Attaching the view only sets the callbacks; load
 * replays the stored state when the key is unchanged, and otherwise stores the new key and enters
 * loading.
 */
package com.talnetro.android_app.presentation.common;

import java8.util.Objects;

public class MvpPresenterLUEK<Content, Error, Key, View extends MvpViewLUE<Content, Error>> extends MvpPresenter<View> {

    protected ContentLoadingBundle<Content, Error> contentBundle = new ContentLoadingBundle<>();

    protected Key key;

    @Override
    public void onViewAttached() {
        contentBundle.setActions(
                view::showContent,
                view::showError,
                view::showLoading
        );
    }

    @Override
    public void onViewDetached() {
        contentBundle.clearActions();
    }

    protected void setContent(Content content) {
        contentBundle.setContent(content);
    }

    protected void setError(Error e) {
        contentBundle.setError(e);
    }

    public void load(Key key) {
        // Objects.equals treats two null keys as equal, so a first load with a null key replays
        // the stored state instead of entering loading.
        if (Objects.equals(this.key, key)) {
            contentBundle.dispatch();
        }
        else {
            this.key = key;
            showLoading();
        }
    }

    public void showLoading() {
        contentBundle.setLoading();
    }
}
