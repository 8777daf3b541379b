/*
 * Pairs a customer id with a list of order sorting table items.
 */
package com.talnetro.android_app.data.network.model.orders

import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem

data class TOrderSortingUpdateRequest(
    val customerId: Long,
    val sortingData: List<SyncSettingsOrderSortingMainTableItem>
)
