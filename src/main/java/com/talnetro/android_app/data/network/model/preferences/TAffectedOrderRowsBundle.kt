/*
 * Bundles affected order rows with orders, per-head modification statuses and TUser customers,
 * which can be matched by head and customer ids.
 */
package com.talnetro.android_app.data.network.model.preferences

import com.talnetro.android_app.data.network.model.profile.TUser

data class TAffectedOrderRowsBundle(
    val affectedOrderRows: List<TAffectedOrderRow>,
    val orders: List<TAffectedOrder>,
    val orderModificationStatuses: List<TOrderModificationStatus>,
    val customers: List<TUser>
)
