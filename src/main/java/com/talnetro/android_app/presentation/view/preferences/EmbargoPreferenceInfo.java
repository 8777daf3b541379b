/*
 * Extends PreferenceInfo with a value taking a Boolean argument, the backing Embargo and a label.
 */
package com.talnetro.android_app.presentation.view.preferences;

import com.talnetro.android_app.presentation.model.preferences.Embargo;

public interface EmbargoPreferenceInfo<T> extends PreferenceInfo<T> {
    T getValue(Boolean forUserWithId);
    Embargo getEmbargo();
    String getLabel();
}
