/*
 * Wraps a like entry with its user. The class both holds the original BaseLike and extends
 * BaseLike, copying eleven of its fields into the superclass constructor. Only user and base are
 * parcelled, so the superclass fields are rebuilt from base when a parcel is read.
 */
package com.talnetro.android_app.presentation.model.preferences

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.profile.TUser

data class LikeWithUser(
        val user: TUser,
        val base: BaseLike
) : BaseLike(base.flowerType, base.flowerSort, base.plantation, base.country,
        base.preference, base.ids, base.embargoes, base.isActive, base.isDefault,
        base.subtotal, base.date),
        Parcelable {
    /**
     * Reads user first, then base, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(LikeWithUser::class.java.classLoader)!!,
            parcel.readParcelable(LikeWithUser::class.java.classLoader)!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(user, flags)
        out.writeParcelable(base, flags)
    }

    companion object CREATOR : Parcelable.Creator<LikeWithUser> {
        override fun createFromParcel(parcel: Parcel): LikeWithUser {
            return LikeWithUser(parcel)
        }

        override fun newArray(size: Int): Array<LikeWithUser?> {
            return arrayOfNulls(size)
        }
    }
}
