/*
 * Control company registration details: two Boolean control flags plus an optional companyDetails
 * string.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationControlCompanyDetails(
    val isFarmControl: Boolean,
    val isCargoControl: Boolean,
    val companyDetails: String?
)
