/*
 * Joins a sorts catalog and a filter doc into a Pair, unchanged, in the shape that
 * MarketFilterMapper takes as its input.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

internal object CatalogFilterPairer:
    (DSortsCatalog, TFiltersDoc) -> Pair<DSortsCatalog, TFiltersDoc> {
    override fun invoke(
        catalogs: DSortsCatalog,
        filter: TFiltersDoc
    ): Pair<DSortsCatalog, TFiltersDoc> =
        Pair(catalogs, filter)

}
