package com.talnetro.android_app.presentation.common;

/**
 * Stores objects under generated long ids, and supports lookup and removal by id as well as
 * clearing everything.
 */
public interface DaggerComponentsCache {
    Object getComponent(long id);

    long saveComponent(Object componentObject);

    void removeComponent(long componentId);

    void clear();
}
