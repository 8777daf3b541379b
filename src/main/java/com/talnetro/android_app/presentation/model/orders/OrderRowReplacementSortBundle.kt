/*
 * Pairs one order row with the sorts catalog and the raw embargo list, so all three are passed
 * together as a single value.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class OrderRowReplacementSortBundle(
    val row: DOrderDetails.Row,
    val catalog: DSortsCatalog,
    val embargo: List<TEmbargo>,
)
