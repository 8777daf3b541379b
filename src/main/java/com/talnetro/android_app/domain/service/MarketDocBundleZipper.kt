/*
 * Packs a filter doc, two counts and the summaries keyed by flower type id into a MarketDocBundle.
 * MarketBundleFlowableMapper uses it as the combiner for its four-way zip, and the arguments are
 * passed on by position.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.presentation.model.market.MarketDocBundle

internal object MarketDocBundleZipper : (DFiltersDoc, Int, Int, Map<Int, TSummaryFlowerType>) -> MarketDocBundle {
    override fun invoke(doc: DFiltersDoc, sortsCount: Int, count: Int,
                        summary: Map<Int, TSummaryFlowerType>): MarketDocBundle {
        return MarketDocBundle(doc, sortsCount, count, summary)
    }

}
