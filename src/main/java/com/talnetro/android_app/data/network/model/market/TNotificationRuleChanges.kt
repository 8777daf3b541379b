/*
 * Holds a rule's name, restrictions and active flag, any of which may be null.
 */
package com.talnetro.android_app.data.network.model.market

data class TNotificationRuleChanges(
    val name: String?,
    val restrictions: TRestriction?,
    val active: Boolean?
)
