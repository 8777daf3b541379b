/*
 * Immutable flower size with an id and a name that can be transferred by Java serialization or
 * Android Parcel and is compared by id only.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TFlowerSize implements Serializable, Parcelable {

    public static final Creator<TFlowerSize> CREATOR = new Creator<TFlowerSize>() {
        public TFlowerSize createFromParcel(Parcel in) {
            return new TFlowerSize(in);
        }

        public TFlowerSize[] newArray(int size) {
            return new TFlowerSize[size];
        }
    };

    public final int id;
    public final String name;

    public TFlowerSize(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the same order writeToParcel writes them; changing one side without
     * the other corrupts the data.
     */
    protected TFlowerSize(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Sizes with the same id are equal even if their names differ, and hashCode returns the id
     * itself.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        final TFlowerSize that = (TFlowerSize) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    /**
     * Debug text; for example, id 3 and name M give TFlowerSize{id=3, name='M'}.
     */
    @Override
    public String toString() {
        return "TFlowerSize{" +
               "id=" + id +
               ", name='" + name + '\'' +
               '}';
    }
}
