/*
 * Truck model that is Parcelable, Serializable and searchable by name. Identity rests on id alone,
 * so equals and hashCode ignore name, masterName and isMaster. The Parcel constructor must read
 * fields in the same order writeToParcel writes them, and isMaster passes through writeValue so
 * that a null Boolean survives.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.Searchable;

import java.io.Serializable;

public class TTruck implements Serializable, Parcelable, Searchable {

    public static final Creator<TTruck> CREATOR = new Creator<TTruck>() {
        @Override
        public TTruck createFromParcel(Parcel in) {
            return new TTruck(in);
        }

        @Override
        public TTruck[] newArray(int size) {
            return new TTruck[size];
        }
    };
    public final int id;
    public final String name;
    public final String masterName;
    public final Boolean isMaster;

    public TTruck(int id, String name, String masterName, Boolean isMaster) {
        this.id = id;
        this.name = name;
        this.masterName = masterName;
        this.isMaster = isMaster;
    }

    protected TTruck(Parcel in) {
        id = in.readInt();
        name = in.readString();
        masterName = in.readString();
        isMaster = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(masterName);
        dest.writeValue(isMaster);
    }

    /**
     * Debug form that lists all four fields, with name and masterName in quotes.
     */
    @Override
    public String toString() {
        return "TTruck{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", masterName='" + masterName + '\'' +
            ", isMaster=" + isMaster +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TTruck tTruck = (TTruck) o;

        return id == tTruck.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Case-insensitive prefix match on name only: name "Volvo 12" matches the queries "vol" and
     * "VOLVO" but not "12". An empty query always matches, and name must be non-null.
     */
    @Override
    public boolean isSearch(String s) {
        return name.toLowerCase().startsWith(s.toLowerCase());
    }
}
