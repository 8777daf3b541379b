/*
 * Combines a network cargo-box bundle with a sorts catalog into the domain bundle, resolving each
 * row's plantation and document group by id through lookup maps that are built once per call. Rows
 * whose date fails to parse are dropped. Ids that cannot be found fall back to placeholder values,
 * so a missing reference never stops the conversion.
 */
package com.talnetro.android_app.domain.mapper

import androidx.core.util.Pair
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRefDetailsBundle
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetailsBundle
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

class CargoBoxWithoutRefDetailsBundleMapper :
    BaseMapper<Pair<TCargoBoxWithoutRefDetailsBundle, DSortsCatalog>, DCargoBoxWithoutRefDetailsBundle>() {

    override fun convert(source: Pair<TCargoBoxWithoutRefDetailsBundle, DSortsCatalog>): DCargoBoxWithoutRefDetailsBundle {
        // The catalog is checked before the bundle, so if both are null the message names the
        // catalog; either null throws instead of returning a partial result.
        if (source.second == null) {
            throw NullPointerException("CargoBoxWithoutRefDetailsBundleMapper: catalog cannot be null!")
        }
        if (source.first == null) {
            throw NullPointerException("CargoBoxWithoutRefDetailsBundleMapper: bundle cannot be null!")
        }

        // associateBy keeps the last element for a repeated id, so duplicate plantations or groups
        // silently override earlier ones.
        val plantationsMap = source.second.plantations.associateBy { it.id }
        val groupsMap = source.first.documentGroups.associateBy { it.id }

        // fbTotal is copied from the source rather than summed from the kept rows, so it still
        // counts rows dropped for bad dates.
        return DCargoBoxWithoutRefDetailsBundle(
            rows = source.first.rows.asSequence().mapNotNull { tCargoBoxWithoutRefDetails ->
                // Rows whose date cannot be parsed are skipped
                val parsedDate = ApiUtils.parseDate(tCargoBoxWithoutRefDetails.date)
                if (!parsedDate.isPresent) {
                    return@mapNotNull null
                }
                // An unknown plantationId gives the unknown plantation built from that same id,
                // and an unknown documentGroupId gives a fixed placeholder group.
                DCargoBoxWithoutRefDetails(
                    label = tCargoBoxWithoutRefDetails.label,
                    date = parsedDate.get(),
                    plantation = plantationsMap[tCargoBoxWithoutRefDetails.plantationId]
                        ?: TPlantation.getUnknownTPlantation(tCargoBoxWithoutRefDetails.plantationId),
                    fb = tCargoBoxWithoutRefDetails.fb,
                    documentGroup = groupsMap[tCargoBoxWithoutRefDetails.documentGroupId]
                        ?: TPlantDocumentGroup(-1, -1, "???")
                )
            }.toList(),
            fbTotal = source.first.fbTotal
        )
    }
}
