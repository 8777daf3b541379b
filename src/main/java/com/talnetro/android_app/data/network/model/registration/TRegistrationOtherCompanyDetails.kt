/*
 * Immutable one-field value whose non-null companyDetails must be supplied at construction.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationOtherCompanyDetails(
    val companyDetails: String
)
