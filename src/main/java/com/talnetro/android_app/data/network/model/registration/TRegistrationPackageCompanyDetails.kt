/*
 * Immutable one-field value; companyDetails cannot be null, so a string is always needed.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationPackageCompanyDetails(
    val companyDetails: String
)
