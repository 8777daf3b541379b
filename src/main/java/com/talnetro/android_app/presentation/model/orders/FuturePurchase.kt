/*
 * Summarises a set of purchases by sizes, countries, prices and a customer count.
 */
package com.talnetro.android_app.presentation.model.orders

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import java.math.BigDecimal

/**
 * customersBought is a plain Int, and nothing here stops any of the lists from being empty.
 */
data class FuturePurchase(
        val sizes:List<TFlowerSize>,
        val countries:List<TCountry>,
        val customersBought : Int,
        val prices:List<BigDecimal>
)
