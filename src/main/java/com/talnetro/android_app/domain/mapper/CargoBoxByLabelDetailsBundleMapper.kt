/*
 * Turns a label-keyed cargo box details bundle into domain rows and needs both the bundle and the
 * sorts catalog. Plantations are indexed by id from the catalog, each detail row is converted with
 * its parsed delivery date, and the bundle's totals are copied across.
 */
package com.talnetro.android_app.domain.mapper

import androidx.core.util.Pair
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.documents.TCargoBoxByLabelDetailsBundle
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetails
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetailsBundle
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

class CargoBoxByLabelDetailsBundleMapper :
    BaseMapper<Pair<TCargoBoxByLabelDetailsBundle?, DSortsCatalog?>,
            DCargoBoxByLabelDetailsBundle>() {

    override fun convert(source: Pair<TCargoBoxByLabelDetailsBundle?,
            DSortsCatalog?>): DCargoBoxByLabelDetailsBundle {
        // Both halves of the pair must be non-null; if either is missing, a NullPointerException
        // is thrown with a message naming the missing side.
        val catalog = source.second
            ?: throw NullPointerException("CargoBoxByLabelDetailsBundleMapper: " +
                    "catalog cannot be null!")
        val bundle = source.first
            ?: throw NullPointerException("CargoBoxByLabelDetailsBundleMapper: " +
                    "bundle cannot be null!")

        val plantationById = catalog.plantations.associateBy { it.id }

        // Rows whose delivery date fails to parse are dropped through the null return and
        // filterNotNull; the rest keep their original order.
        val rows = bundle.rows.asSequence().map { detail ->
            val deliveredOn = ApiUtils.parseDate(detail.deliveryDate)
            if (!deliveredOn.isPresent) return@map null
            val awb = detail.awb
            val hawb = detail.hawb
            // An unknown plantation id does not drop the row; the placeholder from
            // getUnknownTPlantation for that id is used instead.
            val plantation = plantationById[detail.plantationId]
                ?: TPlantation.getUnknownTPlantation(detail.plantationId)
            val fb = detail.fb
            val boxes = detail.boxes
            DCargoBoxByLabelDetails(
                awb, hawb, plantation, fb, boxes, null, null, deliveredOn.get()
            )
        }.filterNotNull().toList()
        // Totals are taken from the bundle as given, not recomputed, so they still count rows
        // dropped above.
        val fbTotal = bundle.fbTotal
        val boxesTotal = bundle.boxesTotal

        return DCargoBoxByLabelDetailsBundle(rows = rows, fbTotal = fbTotal,
            boxesTotal = boxesTotal)
    }
}
