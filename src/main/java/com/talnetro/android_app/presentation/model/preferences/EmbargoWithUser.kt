/*
 * Carries one embargo record together with the user it belongs to, flattened into plain fields, so
 * it can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor are a matched pair. The constructor reads the values back in exactly the order they
 * were written. The platform calls the CREATOR companion to rebuild single instances and arrays.
 */
package com.talnetro.android_app.presentation.model.preferences

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.profile.TUser
import java.util.Date

data class EmbargoWithUser(
        val user: TUser,
        val id: Int,
        val objectId: Int,
        val type: String,
        val date: Date?,
        val plantBrand: String,
        val plantName: String,
        val sortName: String,
        val typeName: String
) : Parcelable {
    /**
     * Each read must follow writeToParcel's order field by field. If the user or any string comes
     * back null, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(EmbargoWithUser::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(user, flags)
        out.writeInt(id)
        out.writeInt(objectId)
        out.writeString(type)
        // The date is written as a Serializable, so a null date comes back as null on read.
        out.writeSerializable(date)
        out.writeString(plantBrand)
        out.writeString(plantName)
        out.writeString(sortName)
        out.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmbargoWithUser> {
        override fun createFromParcel(parcel: Parcel): EmbargoWithUser {
            return EmbargoWithUser(parcel)
        }

        override fun newArray(size: Int): Array<EmbargoWithUser?> {
            return arrayOfNulls(size)
        }
    }
}
