/*
 * Payload parsed from additionalData when an error is a LogicError with TimestampNotRecent.
 */
package com.talnetro.android_app.data.network.model.general

data class TClaimEditingData(
        val recentTimestamp: String,
        val userLabel: String
)
