/*
 * Carries the contact details entered during registration and flattens them into a Parcel as
 * fourteen strings in a fixed order. The constructor that takes a Parcel rebuilds the object from
 * that same order.
 */
package com.talnetro.android_app.presentation.model.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationContacts(
    val person: String,
    val email: String,
    val country: String,
    val city: String,
    val phone: String?,
    val viber: String?,
    val whatsApp: String?,
    val telegram: String?,
    val skype: String?,
    val web: String?,
    private val facebook: String?,
    val plantation: String?,
    val brand: String?,
    val contactLike: String
) : Parcelable {

    /**
     * The first four reads and the last read use !!, so a null in any of them throws. The nine
     * optional strings in between may come back null. The order must match writeToParcel exactly,
     * because a Parcel stores no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * Writes every field, the nullable ones included, in the same order the Parcel constructor
     * reads them. Adding or moving a field means changing both places in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(person)
            writeString(email)
            writeString(country)
            writeString(city)
            writeString(phone)
            writeString(viber)
            writeString(whatsApp)
            writeString(telegram)
            writeString(skype)
            writeString(web)
            writeString(facebook)
            writeString(plantation)
            writeString(brand)
            writeString(contactLike)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationContacts> {
        override fun createFromParcel(parcel: Parcel) = RegistrationContacts(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationContacts?>(size)
    }
}
