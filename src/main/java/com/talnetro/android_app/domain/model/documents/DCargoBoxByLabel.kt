/*
 * Carries one cargo row keyed by label and writes it to a Parcel by hand. The row holds a new
 * flag, an fb amount, box counts per key, an optional date range, a delivery date and an optional
 * document group. writeToParcel and createFromParcel must handle the same fields in the same
 * order. The box map is sent as its size followed by key/value pairs, and the other values travel
 * as serializables or a nested parcelable.
 */
package com.talnetro.android_app.domain.model.documents

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class DCargoBoxByLabel(
    val label: String,
    val isNew: Boolean,
    val fb: BigDecimal,
    val boxes: Map<String, Int>,
    val from: Date?,
    val to: Date?,
    val deliveryDate: Date,
    val documentGroup: DPlantDocumentGroup?
) : Parcelable {
    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DCargoBoxByLabel> = object : Parcelable.Creator<DCargoBoxByLabel> {
            override fun createFromParcel(parcel: Parcel): DCargoBoxByLabel {
                // Reads in exactly the order writeToParcel writes. The non-null assert on label
                // and the non-null casts throw if the parcel holds null there.
                return DCargoBoxByLabel(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt().let { size ->
                        LinkedHashMap<String, Int>(size).also {
                            // LinkedHashMap keeps entries in write order. For example, size 2
                            // followed by A=3 and B=5 is restored as {A=3, B=5}.
                            repeat(size) { _ ->
                                it[parcel.readString()!!] = parcel.readInt()
                            }
                        }
                    },
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date,
                    parcel.readParcelable(DCargoBoxByLabel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DCargoBoxByLabel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(if (isNew) 1 else 0)
        out.writeSerializable(fb)
        // The size is written first so the reader knows how many key/value pairs follow.
        out.writeInt(boxes.size)
        boxes.entries.forEach {
            out.writeString(it.key)
            out.writeInt(it.value)
        }
        out.writeSerializable(from)
        out.writeSerializable(to)
        out.writeSerializable(deliveryDate)
        // documentGroup may be null, and writeParcelable writes a null marker that reads back as
        // null.
        out.writeParcelable(documentGroup, flags)
    }
}
