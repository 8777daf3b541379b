/*
 * Converts the presentation-layer registration models into the network request types. toSemiBundle
 * chooses one company-detail section by RegistrationType and pairs it with contacts and a list of
 * document Uris. toBundle then copies the contacts and detail sections into the final
 * TRegistrationBundle, leaving docs behind. Callers build the contacts first with
 * toContactsDetails, and for customer types they build the business list and Context that
 * toSemiBundle passes into toCustomerCompanyDetails.
 */
package com.talnetro.android_app.presentation.model.registration

import android.content.Context
import android.net.Uri
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.registration.TRegistrationBreederCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationBrokerCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationBundle
import com.talnetro.android_app.data.network.model.registration.TRegistrationContacts
import com.talnetro.android_app.data.network.model.registration.TRegistrationControlCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationCustomerDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationLogisticCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationOtherCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationPackageCompanyDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationPlantationDetails
import com.talnetro.android_app.data.network.model.registration.TRegistrationSemiBundle

/**
 * Passes filledFlowers and filledCountries through unchanged as the network fields.
 */
fun RegistrationBrokerDetails.toBrokerCompanyDetails(): TRegistrationBrokerCompanyDetails =
    TRegistrationBrokerCompanyDetails(
        flowerTypes = filledFlowers,
        countries = filledCountries,
    )

/**
 * Every section field is copied across one to one, but docs is not among the values passed to the
 * bundle, so document Uris stay with the semi-bundle.
 */
fun TRegistrationSemiBundle.toBundle() =
    TRegistrationBundle(
        contacts = contacts,
        customerDetails = customerDetails,
        logisticCompanyDetails = logisticCompanyDetails,
        controlCompanyDetails = controlCompanyDetails,
        packageCompanyDetails = packageCompanyDetails,
        otherCompanyDetails = otherCompanyDetails,
        plantationDetails = plantationDetails,
        breederCompany = breederCompany,
        brokerCompanyDetails = brokerCompanyDetails,
    )

/**
 * Copies every contact field as it is and swaps the chosen contact type for its numeric id.
 */
fun RegistrationContacts.toContactsDetails(): TRegistrationContacts {
    // Numeric code of the preferred contact channel, -1 when none is chosen
    val hasContactLike = when (RegistrationContactLike.fromCode(contactLike)) {
        RegistrationContactLike.PHONE -> 16
        RegistrationContactLike.VIBER -> 20
        RegistrationContactLike.WHATS_APP -> 21
        RegistrationContactLike.TELEGRAM -> 22
        RegistrationContactLike.SKYPE -> 13
        RegistrationContactLike.NONE -> -1
    }

    return TRegistrationContacts(
        person = person,
        email = email,
        country = country,
        city = city,
        plantation = plantation,
        brand = brand,
        phone = phone,
        viber = viber,
        whatsApp = whatsApp,
        telegram = telegram,
        skype = skype,
        web = web,
        preferredContactTypeId = hasContactLike,
    )
}

/**
 * The customer type is sent as a localized string resource and not as the enum, so the text sent
 * depends on the device locale through context.
 */
fun RegistrationCustomerDetails.toCustomerCompanyDetails(
    registrationType: RegistrationType,
    businesses: ArrayList<String>,
    context: Context
) = TRegistrationCustomerDetails(
    customerType = context.getString(
        if (registrationType == RegistrationType.CUSTOMER_DEFAULT) {
            R.string.registration_account_default
        } else {
            R.string.registration_account_pro
        }
    ),
    business = businesses,
    isAskLogistic = isLogistic,
    isAskDemo = isDemo,
    isAskPrice = isPrice,
    logisticDetails = logistic,
    orderDetails = orderExample,
)

/**
 * Only the section that matches registrationType is read. Other sections that are present in this
 * RegistrationDetails are ignored, and each branch leaves the other detail fields of the
 * semi-bundle at their defaults.
 */
fun RegistrationDetails.toSemiBundle(
    registrationType: RegistrationType,
    businesses: ArrayList<String>,
    context: Context,
    contacts: TRegistrationContacts,
): TRegistrationSemiBundle {
    when (registrationType) {
        RegistrationType.CUSTOMER_DEFAULT,
        RegistrationType.CUSTOMER_PRO -> {
            // When customerDetails is null, the bundle still goes out with the contacts, no docs
            // and a null customerDetails. Picked docs are used only when the details exist, and
            // null docs become an empty list.
            return customerDetails
                ?.let { details ->
                    TRegistrationSemiBundle(
                        contacts = contacts,
                        docs = details.pickedDocs ?: emptyList(),
                        customerDetails = details.toCustomerCompanyDetails(
                            registrationType = registrationType,
                            businesses,
                            context
                        ),
                    )
                }
                ?: TRegistrationSemiBundle(
                    contacts = contacts,
                    docs = emptyList(),
                    customerDetails = null,
                )
        }
        // The logistic object is always created. If logisticDetails is null, its three text fields
        // become null, and the five boolean flags of RegistrationLogisticDetails are not sent.
        RegistrationType.LOGISTIC -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = emptyList(),
                logisticCompanyDetails = TRegistrationLogisticCompanyDetails(
                    business = businesses,
                    logisticDetails = logisticDetails?.destination,
                    handlingDetails = logisticDetails?.airports,
                    otherServiceDetails = logisticDetails?.other,
                ),
            )
        }
        // A missing controlDetails sends both control flags as false and the company text as null.
        RegistrationType.CONTROL -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = emptyList(),
                controlCompanyDetails = TRegistrationControlCompanyDetails(
                    isFarmControl = controlDetails?.isFarmControl ?: false,
                    isCargoControl = controlDetails?.isCargoControl ?: false,
                    companyDetails = controlDetails?.comment
                ),
            )
        }
        // A missing packagesDetails sends an empty string, not null.
        RegistrationType.PACKAGE -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = emptyList(),
                packageCompanyDetails = TRegistrationPackageCompanyDetails(
                    companyDetails = packagesDetails?.comment ?: "",
                ),
            )
        }
        RegistrationType.OTHER -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = emptyList(),
                otherCompanyDetails = TRegistrationOtherCompanyDetails(
                    companyDetails = packagesDetails?.comment ?: "",
                ),
            )
        }
        RegistrationType.PLANTATION -> {
            // Plantation docs are made of the picked documents followed by the picked box images,
            // in that order. Either list may be null and is then skipped, so the result can be
            // empty.
            val docs = arrayListOf<Uri>()

            plantationDetails?.pickedDocs?.let { docs.addAll(it) }
            plantationDetails?.pickedBoxes?.let { docs.addAll(it) }

            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = docs.toList(),
                plantationDetails = TRegistrationPlantationDetails(
                    flowerTypes = plantationDetails?.filledFlowers ?: "",
                    hectares = plantationDetails?.filledHectare?.toDoubleOrNull(),
                    market = plantationDetails?.filledMarket,
                ),
            )
        }
        RegistrationType.BREEDER -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = breederDetails?.pickedDocs ?: emptyList(),
                breederCompany = TRegistrationBreederCompanyDetails(
                    flowerTypes = breederDetails?.filledFlowers ?: "???",
                ),
            )
        }
        RegistrationType.BROKER -> {
            return TRegistrationSemiBundle(
                contacts = contacts,
                docs = brokerDetails?.pickedDocs ?: emptyList(),
                brokerCompanyDetails = brokerDetails?.toBrokerCompanyDetails(),
            )
        }
        else -> {
            // Any RegistrationType not matched above fails here at runtime. A new type needs its
            // own branch to be sent.
            throw IllegalStateException("Unsupported registration type!")
        }
    }
}
