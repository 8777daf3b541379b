/*
 * Builds a map from flowerTypeId to flower type; with duplicate ids, associateBy keeps the last
 * element for each key.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType

internal object FlowerTypeIndexer: (List<TSummaryFlowerType>) -> Map<Int, TSummaryFlowerType> {
    override fun invoke(flowerTypes: List<TSummaryFlowerType>) =
            flowerTypes.associateBy { flowerType -> flowerType.flowerTypeId }
}
