/*
 * Pairs a rule id and a proposition row id with a timestamp string.
 */
package com.talnetro.android_app.data.network.model.market

data class TNotificationHistory(
    val ruleId: Int,
    val propositionRowId: Long,
    val timestamp: String,
)
