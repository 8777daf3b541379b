/*
 * Converts a plant-keyed cargo box details bundle into domain rows, resolving each row's document
 * group by id and parsing its delivery date; totals are copied unchanged.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.documents.TCargoBoxByPlantDetailsBundle
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetailsBundle

class CargoBoxByPlantDetailsBundleMapper :
    BaseMapper<TCargoBoxByPlantDetailsBundle, DCargoBoxByPlantDetailsBundle>() {

    override fun convert(source: TCargoBoxByPlantDetailsBundle): DCargoBoxByPlantDetailsBundle {
        // associateBy keeps the last group when two groups share an id.
        val groupById = source.documentGroups.associateBy { it.id }

        val rows = source.rows.asSequence().map { detail ->
            val deliveredOn = ApiUtils.parseDate(detail.deliveryDate)
            val group = groupById[detail.documentGroupId]

            // A row is dropped when its date fails to parse or its documentGroupId matches no
            // group; there is no placeholder group.
            if (!deliveredOn.isPresent || group == null) return@map null

            val awb = detail.awb
            val hawb = detail.hawb
            val fb = detail.fb
            val boxes = detail.boxes
            val label = detail.label
            val isNew = detail.isNew

            DCargoBoxByPlantDetails(
                awb, hawb, fb, boxes,
                label,
                isNew, group, null, null, deliveredOn.get()
            )
        }.filterNotNull().toList()

        // fbTotal and boxesTotal come straight from the source, so they may include rows filtered
        // out above.
        return DCargoBoxByPlantDetailsBundle(rows, source.fbTotal, source.boxesTotal)
    }
}
