/*
 * Immutable holder for a customer's registration answers: three yes/no flags, a business list, and
 * two optional detail strings that may be null.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationCustomerDetails(
    val customerType: String,
    val business: List<String>,
    val isAskLogistic: Boolean,
    val isAskDemo: Boolean,
    val isAskPrice: Boolean,
    val logisticDetails: String?,
    val orderDetails: String?
)
