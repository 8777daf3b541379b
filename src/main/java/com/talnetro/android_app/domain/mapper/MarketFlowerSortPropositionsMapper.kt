/*
 * Turns market propositions into presentation items by resolving type, sort, color and embargo
 * through id maps built once from the catalog and embargo list.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.domain.model.market.DFlowerSortPropositionsBundle
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositions

class MarketFlowerSortPropositionsMapper :
    BaseMapper<DFlowerSortPropositionsBundle, List<FlowerSortPropositions>>() {

    override fun convert(source: DFlowerSortPropositionsBundle): List<FlowerSortPropositions> {
        val flowerTypes = source.catalog.flowerTypes.associateBy { it.id }
        val flowerSorts = source.catalog.sorts.associateBy { it.id }
        val flowerColors = source.catalog.colors.associateBy { it.id }
        // Embargoes are keyed by objectId and matched against each proposition's flowerSortId.
        val embargoes = source.embargo.associateBy { it.objectId }

        return source.propositions.map { proposition ->
            val sort = flowerSorts[proposition.flowerSortId]
            FlowerSortPropositions(
                flowerType = flowerTypes[proposition.flowerTypeId],
                flowerSort = sort,
                flowerSortId = proposition.flowerSortId,
                flowerColor = flowerColors[sort?.flowerColorId ?: -1000],
                fb = proposition.fb,
                embargo = embargoes[proposition.flowerSortId]
            )
        }
    }
}
