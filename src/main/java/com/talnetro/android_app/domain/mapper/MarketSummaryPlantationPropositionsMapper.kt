/*
 * Builds presentation SummaryPlantationProposition items from a summaries bundle, one per
 * plantationPropositions entry and in order. Each entry is joined with its plantation, that
 * plantation's country and any embargo through id maps built once before the loop, and its fb
 * figures, box types and flags are copied across. Unparseable dates are stored as null.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.domain.model.market.DPropositionsSummariesPlantationBundle
import com.talnetro.android_app.presentation.model.market.SummaryPlantationProposition

class MarketSummaryPlantationPropositionsMapper : BaseMapper<DPropositionsSummariesPlantationBundle, List<SummaryPlantationProposition>>() {
    override fun convert(source: DPropositionsSummariesPlantationBundle): List<SummaryPlantationProposition> {
        // With repeated ids associateBy keeps the last element, so duplicates in the catalog
        // shadow earlier ones.
        val plantationsById = source.catalog.plantations.associateBy { it.id }
        val countriesById = source.catalog.countries.associateBy { it.id }
        val embargoesById = source.embargo.associateBy { it.objectId }

        return source.plantationPropositions.map { tSummaryPlantation ->
            val plantation = plantationsById[tSummaryPlantation.plantationId]
            // A missing plantation yields key -1, so country is null unless a country is
            // registered under -1.
            val country = countriesById[plantation?.countryId ?: -1]
            // The embargo lookup uses objectId from the embargo list against the summary's
            // plantationId.
            val embargo = embargoesById[tSummaryPlantation.plantationId]
            SummaryPlantationProposition(
                plantation,
                country,
                ApiUtils.parseDate(tSummaryPlantation.plantationDate).orElse(null),
                tSummaryPlantation.fb,
                tSummaryPlantation.fbSpecial,
                tSummaryPlantation.fbTotal,
                tSummaryPlantation.boxTypes,
                ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", tSummaryPlantation.createdAt).orElse(null),
                tSummaryPlantation.specialOffer,
                tSummaryPlantation.fixedPrices,
                embargo
            )
        }
    }
}
