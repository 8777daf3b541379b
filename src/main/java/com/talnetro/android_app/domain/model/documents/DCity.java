/*
 * Immutable domain city with an id, a network country and a name, which can be sent as a
 * Parcelable and compared by value. writeToParcel and the Parcel constructor handle id, country
 * and name in matching order. equals and hashCode cover the same three fields, so equal cities
 * hash alike.
 */
package com.talnetro.android_app.domain.model.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TCountry;

import java.util.Objects;

public class DCity implements Parcelable {
    public final int id;
    public final TCountry country;
    public final String name;

    public DCity(int id, TCountry country, String name) {
        this.id = id;
        this.country = country;
        this.name = name;
    }

    protected DCity(Parcel in) {
        id = in.readInt();
        country = in.readParcelable(TCountry.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals a plain DCity, and the
        // reverse holds too.
        if (o == null || getClass() != o.getClass()) return false;

        DCity dCity = (DCity) o;

        if (id != dCity.id) return false;
        if (!Objects.equals(country, dCity.country)) return false;
        return Objects.equals(name, dCity.name);

    }

    @Override
    public int hashCode() {
        int result = id;
        // Each field folds in as 31 times the result plus its hash, with 0 for null: id 5 with a
        // null country and name gives 5, then 155, then 4805.
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(country, flags);
        dest.writeString(name);
    }

    public static final Creator<DCity> CREATOR = new Creator<DCity>() {
        @Override
        public DCity createFromParcel(Parcel in) {
            return new DCity(in);
        }

        @Override
        public DCity[] newArray(int size) {
            return new DCity[size];
        }
    };
}
