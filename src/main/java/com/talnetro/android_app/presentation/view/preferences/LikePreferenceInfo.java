/*
 * Adds access to a like and to values, whole or looked up by name.
 */
package com.talnetro.android_app.presentation.view.preferences;

import com.talnetro.android_app.presentation.model.preferences.BaseLike;

public interface LikePreferenceInfo<T> extends PreferenceInfo<T> {
    BaseLike getLike();
	T getValue();
	T getValueByName(String name);
}
