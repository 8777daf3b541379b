/*
 * Location model identified solely by id: equals and hashCode ignore countryId, name and
 * shortName, so two points with the same id are interchangeable in sets and maps. It is Parcelable
 * and Serializable, and the Parcel constructor reads fields in the order writeToParcel writes
 * them.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TPoint implements Serializable, Parcelable {
    public static int NRB_COUNTRY_ID = 27;

    public static final Creator<TPoint> CREATOR = new Creator<TPoint>() {
        @Override
        public TPoint createFromParcel(Parcel in) {
            return new TPoint(in);
        }

        @Override
        public TPoint[] newArray(int size) {
            return new TPoint[size];
        }
    };
    public final int id;
    public final Integer countryId;
    public final String name;
    public final String shortName;

    public TPoint(int id, Integer countryId, String name, String shortName) {
        this.id = id;
        this.countryId = countryId;
        this.name = name;
        this.shortName = shortName;
    }

    /**
     * This short form leaves countryId and shortName null.
     */
    public TPoint(int id, String name) {
        this.id = id;
        this.name = name;
        this.countryId = null;
        this.shortName = null;
    }

    protected TPoint(Parcel in) {
        id = in.readInt();
        // countryId is an Integer, so it goes through writeValue and readValue, which keep null
        // distinct from any number.
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeValue(countryId);
        dest.writeString(name);
        dest.writeString(shortName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TPoint tPoint = (TPoint) o;

        return id == tPoint.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
