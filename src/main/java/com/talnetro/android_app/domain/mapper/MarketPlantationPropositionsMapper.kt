/*
 * Converts a market propositions bundle into presentation PlantationProposition items, one per
 * plantationProposition entry and in the same order. Plantations, countries and embargoes are put
 * into id-keyed maps once, so each proposition is joined by key lookups rather than list scans,
 * and any date ApiUtils cannot parse becomes null.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.domain.model.market.DPlantationPropositionsBundle
import com.talnetro.android_app.presentation.model.market.PlantationProposition

class MarketPlantationPropositionsMapper : BaseMapper<DPlantationPropositionsBundle, List<PlantationProposition>>() {
    override fun convert(source: DPlantationPropositionsBundle): List<PlantationProposition> {
        // associateBy keeps the last element when ids repeat, so a later duplicate catalog entry
        // overrides an earlier one.
        val plantationsById = source.catalog.plantations.associateBy { it.id }
        val countriesById = source.catalog.countries.associateBy { it.id }
        val embargoesById = source.embargo.associateBy { it.objectId }

        return source.plantationProposition.map { tPrivateProposition ->
            val plantation = plantationsById[tPrivateProposition.plantationId]
            // An unknown plantation falls back to key -1, which gives a null country unless some
            // country really has id -1.
            val country = countriesById[plantation?.countryId ?: -1]
            // Embargoes are keyed by objectId and matched against the proposition's plantationId.
            val embargo = embargoesById[tPrivateProposition.plantationId]
            PlantationProposition(
                tPrivateProposition.id,
                plantation,
                country,
                ApiUtils.parseDate(tPrivateProposition.plantationDateFrom).orElse(null),
                ApiUtils.parseDate(tPrivateProposition.plantationDateTo).orElse(null),
                tPrivateProposition.fb,
                tPrivateProposition.boxTypes,
                ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", tPrivateProposition.createdAt).orElse(null),
                tPrivateProposition.specialOffer,
                tPrivateProposition.fixedPrices,
                embargo
            )
        }
    }

}
