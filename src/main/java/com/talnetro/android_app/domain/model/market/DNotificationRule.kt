/*
 * Models a named notification rule that wraps a DRestriction and an active flag, and implements
 * Parcelable by hand. writeToParcel and createFromParcel must use the same field order: id flag,
 * optional id, name, nested restriction, then active as an int.
 */
package com.talnetro.android_app.domain.model.market

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DNotificationRule (
    val id: Int?,
    val name: String,
    val restrictions: DRestriction,
    val active: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DNotificationRule> {
            override fun createFromParcel(parcel: Parcel): DNotificationRule {
                // A leading 0 flag means id was null and no id int follows; any other flag makes
                // the next int the id.
                return DNotificationRule(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString()!!,
                    DRestriction.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DNotificationRule?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds an unsaved, inactive rule with null id and empty name, restricted to the catalog
         * flower type with the lowest position; first() throws if flowerTypes is empty.
         */
        fun getEmptyNotificationRule(catalog: DSortsCatalog): DNotificationRule =
            DNotificationRule(null, "", DRestriction(flowerType = catalog.flowerTypes.sortedBy { it.position }.first()), false)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        restrictions.writeToParcel(out, flags)
        out.writeInt(if (active) 1 else 0)
    }
}
