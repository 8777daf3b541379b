/*
 * Immutable domain cargo holding an id, a network country and a name, passed between Android
 * components as a Parcelable. writeToParcel writes id, country and name, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TCountry;

public class DCargo implements Parcelable {
    public final int id;
    public final TCountry country;
    public final String name;

    public DCargo(int id, TCountry country, String name) {
        this.id = id;
        this.country = country;
        this.name = name;
    }

    protected DCargo(Parcel in) {
        id = in.readInt();
        // The country is read with TCountry's class loader so that its Parcelable class can be
        // resolved.
        country = in.readParcelable(TCountry.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(country, flags);
        dest.writeString(name);
    }

    public static final Creator<DCargo> CREATOR = new Creator<DCargo>() {
        @Override
        public DCargo createFromParcel(Parcel in) {
            return new DCargo(in);
        }

        @Override
        public DCargo[] newArray(int size) {
            return new DCargo[size];
        }
    };
}
