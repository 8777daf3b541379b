/*
 * Plain price-detail record pairing a flower size with the customer price, country and plantation;
 * unlike DFlowerSort it is not Parcelable.
 */
package com.talnetro.android_app.domain.model.prices

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import java.math.BigDecimal

data class DFlowerSortDetails (
    val flowerSize: TFlowerSize,
    // Цена покупателя
    val customerPrice: BigDecimal,
    val country: TCountry,
    val plantation: TPlantation
)
