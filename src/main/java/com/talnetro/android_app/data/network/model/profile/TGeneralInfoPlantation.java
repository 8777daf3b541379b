/*
 * Parcelable holder of a plantation's general profile data and its list of TFlowerType items. The
 * nested General record goes into the Parcel as a single Serializable, while flowerTypes goes
 * through writeList. The Parcel constructor reads them back in that same order.
 */
package com.talnetro.android_app.data.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TGeneralInfoPlantation implements Parcelable {

    public final General general;
    public final List<TFlowerType> flowerTypes;

    protected TGeneralInfoPlantation(Parcel in) {
        // readSerializable returns Object, so this cast restores General; it must match the
        // writeSerializable call in writeToParcel.
        general = (General) in.readSerializable();
        // A fresh list is filled by readList, so an instance restored from a Parcel always has a
        // non-null flowerTypes.
        flowerTypes = new ArrayList<>();
        in.readList(flowerTypes, TFlowerType.class.getClassLoader());
    }

    public TGeneralInfoPlantation(General general, List<TFlowerType> flowerTypes) {
        this.general = general;
        this.flowerTypes = flowerTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: general first, then flowerTypes.
        dest.writeSerializable(general);
        dest.writeList(flowerTypes);
    }

    @SuppressWarnings("unused")
    public static final Creator<TGeneralInfoPlantation> CREATOR = new Creator<TGeneralInfoPlantation>() {
        @Override
        public TGeneralInfoPlantation createFromParcel(Parcel in) {
            return new TGeneralInfoPlantation(in);
        }

        @Override
        public TGeneralInfoPlantation[] newArray(int size) {
            return new TGeneralInfoPlantation[size];
        }
    };

    /**
     * A plain serializable record with no equals or hashCode override, so two General values
     * compare by identity.
     */
    public static class General implements Serializable {
        public final String name;
        public final String brand;
        public final String logoUrl;
        public final String allowedBrands;
        public final String url;
        public final String country;
        public final String address;
        public final String invoiceBlank;
        public final String markets;
        /**
         * Declared as the Set interface, so serializing General works only when the actual set
         * passed in is Serializable, as HashSet and TreeSet are.
         */
        public final Set<Integer> flowerTypeCheckedIds;

        public General(String name, String brand, String logoUrl, String allowedBrands, String url,
                       String country, String address, String invoiceBlank, String markets, Set<Integer> flowerTypeCheckedIds) {
            this.name = name;
            this.brand = brand;
            this.logoUrl = logoUrl;
            this.allowedBrands = allowedBrands;
            this.url = url;
            this.country = country;
            this.address = address;
            this.invoiceBlank = invoiceBlank;
            this.markets = markets;
            this.flowerTypeCheckedIds = flowerTypeCheckedIds;
        }
    }
}
