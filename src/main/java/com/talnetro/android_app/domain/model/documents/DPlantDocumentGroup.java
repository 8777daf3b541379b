/*
 * Holds one document group's company and contact details, plus its city, as an immutable value
 * that can travel between Android components in a Parcel. It is built either from explicit values
 * or from a network group record paired with a city the caller has already mapped. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: the int first, then the
 * eleven strings, then the city, because a Parcel is read back by position. equals and hashCode
 * cover every field, so two groups match only when all details and the city match.
 */
package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup;

import java.util.Objects;

public class DPlantDocumentGroup implements Parcelable {

    /**
     * Integer id taken from the network record's id. It is compared and hashed before any other
     * field.
     */
    public final int groupId;
    public final String name;
    public final String companyName;
    public final String numberTax;
    public final String contactPhone;
    public final String contactPerson;
    public final String address;
    public final String numberRegistration;
    public final String numberCoc;
    public final String numberEori;
    public final String numberOthers;
    public final String contactEmail;

    /**
     * Nested Parcelable written with writeParcelable and restored through DCity's class loader. It
     * may be null, which equals and hashCode both tolerate.
     */
    public final DCity city;

    public DPlantDocumentGroup(int groupId,
                               String name,
                               String companyName,
                               String numberTax,
                               String contactPhone,
                               String contactPerson,
                               String address,
                               String numberRegistration,
                               String numberCoc,
                               String numberEori,
                               String numberOthers,
                               String contactEmail,
                               DCity city) {
        this.groupId = groupId;
        this.name = name;
        this.companyName = companyName;
        this.numberTax = numberTax;
        this.contactPhone = contactPhone;
        this.contactPerson = contactPerson;
        this.address = address;
        this.numberRegistration = numberRegistration;
        this.numberCoc = numberCoc;
        this.numberEori = numberEori;
        this.numberOthers = numberOthers;
        this.contactEmail = contactEmail;
        this.city = city;
    }

    /**
     * Copies every scalar field from the network record and pairs it with a city supplied
     * separately. The record must be non-null, because reading groupInfo.id would otherwise throw
     * a NullPointerException.
     */
    public DPlantDocumentGroup(TPlantDocumentGroup groupInfo, DCity city) {
        this(groupInfo.id, groupInfo.name,
                groupInfo.companyName, groupInfo.numberTax,
                groupInfo.contactPhone, groupInfo.contactPerson,
                groupInfo.address, groupInfo.numberRegistration,
                groupInfo.numberCoc, groupInfo.numberEori,
                groupInfo.numberOthers, groupInfo.contactEmail,
                city);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Inserting or reordering a
     * field on only one side would shift every later value into the wrong field.
     */
    protected DPlantDocumentGroup(Parcel in) {
        groupId = in.readInt();
        name = in.readString();
        companyName = in.readString();
        numberTax = in.readString();
        contactPhone = in.readString();
        contactPerson = in.readString();
        address = in.readString();
        numberRegistration = in.readString();
        numberCoc = in.readString();
        numberEori = in.readString();
        numberOthers = in.readString();
        contactEmail = in.readString();
        // The class loader lets the Parcel find DCity's CREATOR when it unmarshals the nested
        // object.
        city = in.readParcelable(DCity.class.getClassLoader());
    }

    public static final Creator<DPlantDocumentGroup> CREATOR = new Creator<DPlantDocumentGroup>() {
        @Override
        public DPlantDocumentGroup createFromParcel(Parcel in) {
            return new DPlantDocumentGroup(in);
        }

        @Override
        public DPlantDocumentGroup[] newArray(int size) {
            return new DPlantDocumentGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof stops an instance of a subclass from
        // being equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        DPlantDocumentGroup that = (DPlantDocumentGroup) o;

        if (groupId != that.groupId) return false;
        // Objects.equals treats two nulls as equal, so a field that is absent on both sides still
        // matches.
        if (!Objects.equals(name, that.name))
            return false;
        if (!Objects.equals(companyName, that.companyName))
            return false;
        if (!Objects.equals(numberTax, that.numberTax))
            return false;
        if (!Objects.equals(contactPhone, that.contactPhone))
            return false;
        if (!Objects.equals(contactPerson, that.contactPerson))
            return false;
        if (!Objects.equals(address, that.address))
            return false;
        if (!Objects.equals(numberRegistration, that.numberRegistration))
            return false;
        if (!Objects.equals(numberCoc, that.numberCoc))
            return false;
        if (!Objects.equals(numberEori, that.numberEori))
            return false;
        if (!Objects.equals(numberOthers, that.numberOthers))
            return false;
        if (!Objects.equals(contactEmail, that.contactEmail))
            return false;
        return Objects.equals(city, that.city);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain that starts from groupId. Each null field adds 0, which
        // agrees with equals treating two nulls as equal. For example, groupId 1 with only name
        // "a" set gives 31*1+97 = 128 after the name step, and each later null field then
        // multiplies the running value by 31.
        int result = groupId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (companyName != null ? companyName.hashCode() : 0);
        result = 31 * result + (numberTax != null ? numberTax.hashCode() : 0);
        result = 31 * result + (contactPhone != null ? contactPhone.hashCode() : 0);
        result = 31 * result + (contactPerson != null ? contactPerson.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (numberRegistration != null ? numberRegistration.hashCode() : 0);
        result = 31 * result + (numberCoc != null ? numberCoc.hashCode() : 0);
        result = 31 * result + (numberEori != null ? numberEori.hashCode() : 0);
        result = 31 * result + (numberOthers != null ? numberOthers.hashCode() : 0);
        result = 31 * result + (contactEmail != null ? contactEmail.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the int, the eleven strings, then the
        // city.
        dest.writeInt(groupId);
        dest.writeString(name);
        dest.writeString(companyName);
        dest.writeString(numberTax);
        dest.writeString(contactPhone);
        dest.writeString(contactPerson);
        dest.writeString(address);
        dest.writeString(numberRegistration);
        dest.writeString(numberCoc);
        dest.writeString(numberEori);
        dest.writeString(numberOthers);
        dest.writeString(contactEmail);
        // flags is passed through, so the nested city is written in the same context as this
        // object.
        dest.writeParcelable(city, flags);
    }
}
