/*
 * Groups what a registration carries: the contacts, a list of document Uris and eight optional
 * detail blocks, each null unless passed.
 */
package com.talnetro.android_app.data.network.model.registration

import android.net.Uri

/**
 * As a data class, copy can set one detail block while keeping the other fields.
 */
data class TRegistrationSemiBundle(
    val contacts: TRegistrationContacts,
    val docs: List<Uri>,
    val customerDetails: TRegistrationCustomerDetails? = null,
    val logisticCompanyDetails: TRegistrationLogisticCompanyDetails? = null,
    val controlCompanyDetails: TRegistrationControlCompanyDetails? = null,
    val packageCompanyDetails: TRegistrationPackageCompanyDetails? = null,
    val otherCompanyDetails: TRegistrationOtherCompanyDetails? = null,
    val plantationDetails: TRegistrationPlantationDetails? = null,
    val breederCompany: TRegistrationBreederCompanyDetails? = null,
    val brokerCompanyDetails: TRegistrationBrokerCompanyDetails? = null
)
