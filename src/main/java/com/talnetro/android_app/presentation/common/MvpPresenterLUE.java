/*
 * Presenter base that holds content, error and loading state in a ContentLoadingBundle and replays
 * that state to the view on attach. When nothing is held yet, it enters loading and calls
 * reloadContent.
 */
package com.talnetro.android_app.presentation.common;

public abstract class MvpPresenterLUE<Content, Error, View extends MvpViewLUE<Content, Error>> extends MvpPresenter<View> {

    protected ContentLoadingBundle<Content, Error> contentBundle = new ContentLoadingBundle<>();

    @Override
    public void onViewAttached() {
        //Attach actions and dispatch if data available
        contentBundle.setActionsAndDispatch(
                view::showContent,
                view::showError,
                view::showLoading
        );
        // This runs after the replay, so the first attach shows loading and starts the load, while
        // later attaches that already have stored content skip it.
        if (contentBundle.isEmpty()) {
            showLoading();
        }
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

    public void showLoading() {
        contentBundle.setLoading();
        reloadContent();
    }

    /**
     * Loads the content; each presenter requests its data here.
     */
    protected void reloadContent() {
    }
}
