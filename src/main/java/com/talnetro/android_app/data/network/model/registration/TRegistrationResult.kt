/*
 * Immutable wrapper for one integer requestId; data-class equality compares only that number.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationResult(
    val requestId: Int
)
