/*
 * Gives access to an item together with its position and index.
 */
package com.talnetro.android_app.presentation.view.preferences;

public interface PreferenceInfo<T> {
    Integer getPosition();

    T getItem();

    Integer getIndex();
}
