/*
 * Maps any error to an empty order list and ignores the throwable itself.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TOrder

internal object EmptyOrdersFallback: (Throwable) -> List<TOrder> {
    override fun invoke(error: Throwable): List<TOrder> {
        return listOf()
    }

}
