/*
 * Holds a plant document with text fields, a group, cargo, a full-box count and two dates, and
 * passes it between Android components as a Parcelable. The fields are written in a fixed order by
 * writeToParcel and read back in that same order by the Parcel constructor, which CREATOR calls.
 */
package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class DPlantDocument implements Parcelable{
    public final String name;
    public final String notes;
    public final String reference;
    public final DPlantDocumentGroup group;
    public final DCargo cargo;
    public final BigDecimal fullBoxes;
    public final Date date;
    public final Date plannedDate;

    public DPlantDocument(String name,
                          String notes,
                          String reference,
                          DPlantDocumentGroup group,
                          DCargo cargo,
                          BigDecimal fullBoxes,
                          Date date,
                          Date plannedDate) {
        this.name = name;
        this.notes = notes;
        this.reference = reference;
        this.group = group;
        this.cargo = cargo;
        this.fullBoxes = fullBoxes;
        this.date = date;
        this.plannedDate = plannedDate;
    }

    /**
     * Reads must mirror writeToParcel exactly: name, notes, reference, group, cargo, fullBoxes,
     * date, plannedDate. Reordering either side makes later fields read the wrong bytes.
     */
    protected DPlantDocument(Parcel in) {
        this.name = in.readString();
        this.notes = in.readString();
        this.reference = in.readString();
        this.group = in.readParcelable(DPlantDocumentGroup.class.getClassLoader());
        this.cargo = in .readParcelable(DCargo.class.getClassLoader());
        this.fullBoxes = (BigDecimal )in.readSerializable();
        // A stored -1 means the date was null, so it is read back as null; a Date whose getTime()
        // is exactly -1 would also come back as null.
        long issueDateL = in.readLong();
        this.date = issueDateL == -1 ? null : new Date(issueDateL);
        long expiryDateL = in.readLong();
        this.plannedDate = expiryDateL == -1 ? null : new Date(expiryDateL);
    }

    public static final Creator<DPlantDocument> CREATOR = new Creator<DPlantDocument>() {
        @Override
        public DPlantDocument createFromParcel(Parcel source) {
            return new DPlantDocument(source);
        }

        @Override
        public DPlantDocument[] newArray(int size) {
            return new DPlantDocument[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.notes);
        dest.writeString(this.reference);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.cargo, flags);
        dest.writeSerializable(this.fullBoxes);
        // A null date is written as -1 because writeLong cannot carry null; the constructor turns
        // -1 back into null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeLong(this.plannedDate != null ? this.plannedDate.getTime() : -1);
    }
}
