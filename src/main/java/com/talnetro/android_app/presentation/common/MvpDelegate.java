/*
 * Keeps a view's component in the application-wide cache across recreation of the view.
 * getComponent builds and caches the component on first use and remembers its id. saveState writes
 * that id into the bundle and restoreState reads it back, so the recreated view reuses the same
 * component. destroy tears everything down only if no save has happened since the last resume.
 */
package com.talnetro.android_app.presentation.common;

import android.app.Application;
import android.os.Bundle;

public class MvpDelegate<DaggerComponent> {

    private static final String DAGGER_COMPONENT_ID = "com.example.dagger_component_id";

    public interface MvpDelegateListener<DaggerComponent> {
        Application getApplication();

        MvpPresenter getPresenter();

        DaggerComponent createComponent();
    }

    private MvpDelegateListener<DaggerComponent> listener;
    /**
     * Set by saveState and cleared by resume; while it is set, destroy keeps both the presenter
     * and the cached component.
     */
    private boolean configChanging;
    /**
     * 0 means no component yet; restoreState also gives 0 when the bundle lacks the key.
     */
    private long componentId;

    public MvpDelegate(MvpDelegateListener<DaggerComponent> listener) {
        this.listener = listener;
    }

    protected DaggerComponent getComponent() {
        DaggerComponentsCache cache = ((DaggerComponentsCacheHolder) listener.getApplication()).getComponentsCache();
        Object componentObject = null;
        // A restored id whose entry is gone, for example after the cache was cleared, finds null,
        // so a new component is created and stored under a new id.
        if (componentId != 0) componentObject = cache.getComponent(componentId);
        if (componentObject == null) {
            componentObject = listener.createComponent();
            componentId = cache.saveComponent(componentObject);
        }

        return (DaggerComponent) componentObject;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            componentId = savedInstanceState.getLong(DAGGER_COMPONENT_ID, 0);
        }
    }

    public void destroy() {
        if (!configChanging) {
            listener.getPresenter().destroy();
            DaggerComponentsCache cache = ((DaggerComponentsCacheHolder) listener.getApplication()).getComponentsCache();
            cache.removeComponent(componentId);
        }
    }

    public void resume() {
        configChanging = false;
    }

    public void saveState(Bundle outState) {
        outState.putLong(DAGGER_COMPONENT_ID, componentId);
        configChanging = true;
    }

    public void attachView() {
        listener.getPresenter().attachView(listener);
    }

    public void detachView() {
        listener.getPresenter().detachView();
    }
}
