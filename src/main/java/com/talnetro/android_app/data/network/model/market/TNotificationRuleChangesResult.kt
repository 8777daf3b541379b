/*
 * Wraps one integer id in a data class with generated equality.
 */
package com.talnetro.android_app.data.network.model.market

data class TNotificationRuleChangesResult(
    val id: Int
)
