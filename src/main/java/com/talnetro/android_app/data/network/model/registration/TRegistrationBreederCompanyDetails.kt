/*
 * Breeder company registration details, with the flower types held as one String.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationBreederCompanyDetails(
    val flowerTypes: String
)
