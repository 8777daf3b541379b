/*
 * Groups all registration input into one immutable value. Contacts are required, and each company
 * or plantation details object is optional.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationBundle(
    val contacts: TRegistrationContacts,
    val customerDetails: TRegistrationCustomerDetails? = null,
    val logisticCompanyDetails: TRegistrationLogisticCompanyDetails? = null,
    val controlCompanyDetails: TRegistrationControlCompanyDetails? = null,
    val packageCompanyDetails: TRegistrationPackageCompanyDetails? = null,
    val otherCompanyDetails: TRegistrationOtherCompanyDetails? = null,
    val plantationDetails: TRegistrationPlantationDetails? = null,
    val breederCompany: TRegistrationBreederCompanyDetails? = null,
    val brokerCompanyDetails: TRegistrationBrokerCompanyDetails? = null,
)
