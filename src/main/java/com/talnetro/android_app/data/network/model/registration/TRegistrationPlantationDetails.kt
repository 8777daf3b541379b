/*
 * Immutable value where flowerTypes is required, while hectares and market may be null.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationPlantationDetails(
    val flowerTypes: String,
    val hectares: Double?,
    val market: String?
)
