/*
 * Groups a filter doc with its sort and proposition counts and with summaries keyed by flower type
 * id.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.domain.model.market.DFiltersDoc

data class MarketDocBundle(
    val doc: DFiltersDoc,
    val sortsCount: Int,
    val propositionsCount: Int,
    val summariesByFlowerTypeId: Map<Int, TSummaryFlowerType>,
)
