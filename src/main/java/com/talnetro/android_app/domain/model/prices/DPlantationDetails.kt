/*
 * Plain record of a flower sort's size and customer price, with the update time kept as a string;
 * it is not Parcelable.
 */
package com.talnetro.android_app.domain.model.prices

import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import java.math.BigDecimal

data class DPlantationDetails(
    val flower: com.talnetro.android_app.domain.model.orders.DFlowerSort,
    val flowerSize: TFlowerSize,
    // Цена покупателя
    val customerPrice: BigDecimal,
    val updatedAt: String
)
