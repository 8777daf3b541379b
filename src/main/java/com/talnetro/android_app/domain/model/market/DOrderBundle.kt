/*
 * Groups a list of TOrder values with a TOrdersBundle into one immutable value object.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TOrder
import com.talnetro.android_app.data.network.model.orders.TOrdersBundle

data class DOrderBundle(
    val orders: List<TOrder>,
    val bundle: TOrdersBundle
)
