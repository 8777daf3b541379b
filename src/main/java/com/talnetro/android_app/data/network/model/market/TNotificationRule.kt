/*
 * A named rule with restrictions and an active flag, whose id may be null.
 */
package com.talnetro.android_app.data.network.model.market

data class TNotificationRule(
    val id: Int?,
    val name: String,
    val restrictions: TRestriction,
    val active: Boolean,
)
