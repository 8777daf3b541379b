package com.talnetro.android_app.data.network.model.documents

import java.math.BigDecimal

/**
 * One plantation document: its group and cargo are ids into the bundle's lists, its dates are
 * "yyyy-MM-dd" strings.
 */
data class TPlantDocument(
    @JvmField val label: String,
    @JvmField val awb: String?,
    @JvmField val hawb: String?,
    @JvmField val documentGroupId: Int,
    @JvmField val cargoId: Int,
    @JvmField val distributionFb: BigDecimal?,
    @JvmField val dateFrom: String,
    @JvmField val dateTo: String
)
