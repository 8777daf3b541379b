/*
 * Groups a DSortsCatalog with a list of DNotificationRule values and an isSubscription flag.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DNotificationRulesBundle(
    val catalog: DSortsCatalog,
    val rules: List<DNotificationRule>,
    val isSubscription: Boolean
)
