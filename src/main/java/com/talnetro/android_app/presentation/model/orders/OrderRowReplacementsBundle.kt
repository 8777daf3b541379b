/*
 * Pairs one order row with its box distribution bundle and the sorts catalog, so all three are
 * passed together as a single value.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class OrderRowReplacementsBundle(
    val row: DOrderDetails.Row,
    val boxBundle: DOrderBoxDistributionBundle,
    val catalog: DSortsCatalog
)
