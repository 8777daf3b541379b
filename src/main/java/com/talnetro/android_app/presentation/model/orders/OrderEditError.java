/*
 * Immutable order editing error carrying one non-null message.
 */
package com.talnetro.android_app.presentation.model.orders;

import androidx.annotation.NonNull;

public class OrderEditError {
    @NonNull
    public final String message;

    public OrderEditError(@NonNull String message) {
        this.message = message;
    }
}
