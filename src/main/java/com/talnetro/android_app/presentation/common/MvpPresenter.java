package com.talnetro.android_app.presentation.common;

/**
 * view is non-null only between attachView and detachView.
 */
public abstract class MvpPresenter<V> {
    protected V view;

    /**
     * Attaches the view to the Presenter and notifies onViewAttached().
     *
     * @param view view to attach
     */
    final void attachView(V view) {
        this.view = view;
        // view is set first so that onViewAttached can use it.
        onViewAttached();
    }

    /**
     * Notifies onViewDetached() and detaches the view from the Presenter.
     */
    final void detachView() {
        // Runs before view is cleared so that onViewDetached can still use it.
        onViewDetached();
        this.view = null;
    }

    /**
     * Method that is invoked when View is attached to the Presenter.
     * This method is invoked via attachView().
     */
    public void onViewAttached() {
    }

    /**
     * Method that is invoked when View is detached from the Presenter.
     * This method is invoked via detachView().
     */
    public void onViewDetached() {
    }

    /**
     * This method may be called when the presenter view is
     * destroyed.
     */
    public void destroy() {
    }
}
