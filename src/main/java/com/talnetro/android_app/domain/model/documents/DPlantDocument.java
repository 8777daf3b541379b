package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class DPlantDocument implements Parcelable{
    public final String code;
    public final String description;
    public final String comment;
    public final DPlantDocumentGroup group;
    public final DCargo cargo;
    public final BigDecimal value;
    public final Date issueDate;
    public final Date expiryDate;

    public DPlantDocument(String code,
                          String description,
                          String comment,
                          DPlantDocumentGroup group,
                          DCargo cargo,
                          BigDecimal value,
                          Date issueDate,
                          Date expiryDate) {
        this.code = code;
        this.description = description;
        this.comment = comment;
        this.group = group;
        this.cargo = cargo;
        this.value = value;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
    }

    /**
     * Must read fields in exactly the same order and with the same types as writeToParcel writes
     * them. Any change must be made in both places.
     */
    protected DPlantDocument(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
        this.comment = in.readString();
        this.group = in.readParcelable(DPlantDocumentGroup.class.getClassLoader());
        this.cargo = in .readParcelable(DCargo.class.getClassLoader());
        this.value = (BigDecimal )in.readSerializable();
        long issueDateL = in.readLong();
        // -1 stands for a null date. A date at exactly -1 ms would come back as null.
        this.issueDate = issueDateL == -1 ? null : new Date(issueDateL);
        long expiryDateL = in.readLong();
        this.expiryDate = expiryDateL == -1 ? null : new Date(expiryDateL);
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.comment);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.cargo, flags);
        dest.writeSerializable(this.value);
        // Writes -1 for a null date. createFromParcel turns -1 back into null.
        dest.writeLong(this.issueDate != null ? this.issueDate.getTime() : -1);
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
    }
}
