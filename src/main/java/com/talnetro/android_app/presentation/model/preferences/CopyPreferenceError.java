/*
 * Immutable preference copy error holding only an integer code.
 */
package com.talnetro.android_app.presentation.model.preferences;

public class CopyPreferenceError {
    public final int errorCode;

    public CopyPreferenceError(final int errorCode) {
        this.errorCode = errorCode;
    }
}
