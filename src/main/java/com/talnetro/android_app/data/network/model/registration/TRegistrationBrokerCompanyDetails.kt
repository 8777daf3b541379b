/*
 * Broker company registration details, with the flower types and the countries each held as one
 * String.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationBrokerCompanyDetails(
    val flowerTypes: String,
    val countries: String
)
