/*
 * Keeps component objects in memory in a long-keyed sparse array. It uses the current
 * System.nanoTime value as the id for each saved object and logs each lookup, save and removal.
 */
package com.talnetro.android_app.presentation.common;

import android.util.LongSparseArray;

import timber.log.Timber;

public class DaggerComponentsCacheDefault implements DaggerComponentsCache {
    private final String tag = getClass().getName();

    private final LongSparseArray<Object> components = new LongSparseArray<>();

    public Object getComponent(long id) {
        // Returns null when the id is absent, including after removeComponent or clear has dropped
        // it.
        Object result = components.get(id);
        Timber.d("getDaggerComponent: id = " + id + " objects = " + components);
        return result;
    }

    public long saveComponent(Object componentObject) {
        // Callers keep this id, for example in saved instance state, and use it to find the same
        // object again later.
        long id = System.nanoTime();
        components.put(id, componentObject);
        Timber.d("saveDaggerComponentAndGetId: id = " + id + " componentsSize = " + components.size()
                + " class = " + componentObject.getClass()
                .getName());
        return id;
    }

    public void removeComponent(long id) {
        // Removing an id that is not present has no effect.
        components.remove(id);
        Timber.d("removeDaggerComponent: id = " + id);
    }

    public void clear() {
        components.clear();
    }
}
