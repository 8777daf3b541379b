/*
 * Converts a pair of catalog and raw filter doc into a DFiltersDoc through toDFiltersDoc, handing
 * it the catalog and the names given at construction; its input matches the output of
 * CatalogFilterPairer.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.toDFiltersDoc
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

internal class MarketFilterMapper(private val names: List<String>) : (Pair<DSortsCatalog, TFiltersDoc>) -> DFiltersDoc {
    override fun invoke(
        pair: Pair<DSortsCatalog, TFiltersDoc>
    ): DFiltersDoc =
        pair.second.toDFiltersDoc(
            pair.first,
            names
        )

}
