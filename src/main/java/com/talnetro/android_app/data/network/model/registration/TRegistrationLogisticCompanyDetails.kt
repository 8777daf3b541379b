/*
 * Immutable holder for a business list plus three optional detail strings, each of which may be
 * null.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationLogisticCompanyDetails(
    val business: List<String>,
    val logisticDetails: String?,
    val handlingDetails: String?,
    val otherServiceDetails: String?
)
