/*
 * Holds one order as decoded from JSON, with SerializedName mapping keys such as ordersId onto
 * names such as orderId. Amounts use BigDecimal so decimals stay exact, and state stays a raw Int
 * that toTOrders maps to a label.
 */
package com.talnetro.android_app.data.network.model.orders

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only name and allRows are nullable; allRows is an untyped string-keyed map that toTOrders never
 * reads.
 */
data class TOrderWeb(
    @SerializedName("ordersId") val orderId: Long,
    @SerializedName("ordersDate") val orderDate: String,
    @SerializedName("headId") val headId: Long,
    @SerializedName("state") val state: Int,
    @SerializedName("headDate") val headDate: String,
    @SerializedName("name") val name: String?,
    @SerializedName("clientId") val clientId: Int,
    @SerializedName("truckId") val truckId: Int,
    @SerializedName("outPointId") val outPointId: Int,
    @SerializedName("personalOrderedFb") val personalOrderedFb: BigDecimal,
    @SerializedName("orderedFb") val orderedFb: BigDecimal,
    @SerializedName("confirmedFb") val confirmedFb: BigDecimal,
    @SerializedName("distributedFb") val distributedFb: BigDecimal,
    @SerializedName("differenceFb") val differenceFb: BigDecimal,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("isCompleted") val isCompleted: Boolean,
    @SerializedName("maxAllowedFb") val maxAllowedFb: BigDecimal,
    @SerializedName("allRows") val allRows: Map<String, Any>?,
)
