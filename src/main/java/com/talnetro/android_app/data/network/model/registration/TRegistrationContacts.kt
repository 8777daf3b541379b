/*
 * Holds registration contact data. Person, email, country, city and the preferred contact type id
 * are required, and every other field may be null.
 */
package com.talnetro.android_app.data.network.model.registration

data class TRegistrationContacts(
    val person: String,
    val email: String,
    val country: String,
    val city: String,
    val plantation: String?,
    val brand: String?,
    val phone: String?,
    val viber: String?,
    val whatsApp: String?,
    val telegram: String?,
    val skype: String?,
    val web: String?,
    val preferredContactTypeId: Int
)
