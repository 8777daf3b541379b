/*
 * Wraps a single Long, offerIdWeb, as the whole result type.
 */
package com.talnetro.android_app.data.network.model.market

data class TAskOfferResult(
    val offerIdWeb: Long
)
