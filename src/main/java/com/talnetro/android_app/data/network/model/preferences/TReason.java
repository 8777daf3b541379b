/*
 * Immutable reason entry with an id, full and short names, a sort position and a preference group,
 * parcelable so it can be passed between Android components. The Parcel constructor reads the five
 * fields in the order writeToParcel writes them. equals and hashCode both cover every field.
 */
package com.talnetro.android_app.data.network.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TReason implements Parcelable {
    public final int id;
    public final String name;
    public final String shortName;
    public final int position;
    public final String preferenceGroup;

    public TReason(int id, String name, String shortName, int position, String preferenceGroup) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.position = position;
        this.preferenceGroup = preferenceGroup;
    }

    protected TReason(Parcel in) {
        // The order must match writeToParcel: id, name, shortName, position, preferenceGroup;
        // Parcel values carry no field names, so a reorder misplaces values on read.
        id = in.readInt();
        name = in.readString();
        shortName = in.readString();
        position = in.readInt();
        preferenceGroup = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeInt(position);
        dest.writeString(preferenceGroup);
    }

    @SuppressWarnings("unused")
    public static final Creator<TReason> CREATOR = new Creator<TReason>() {
        @Override
        public TReason createFromParcel(Parcel in) {
            return new TReason(in);
        }

        @Override
        public TReason[] newArray(int size) {
            return new TReason[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TReason reason = (TReason) o;

        // Unlike TLike, every field counts here, so two reasons with the same id but a different
        // position are not equal.
        if (id != reason.id) return false;
        if (position != reason.position) return false;
        if (!Objects.equals(name, reason.name)) return false;
        if (!Objects.equals(shortName, reason.shortName)) return false;
        return Objects.equals(preferenceGroup, reason.preferenceGroup);
    }

    @Override
    public int hashCode() {
        // Example: id 5, position 2 and all strings null give 5, 155, 4805, 148957, then 4617667.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (shortName != null ? shortName.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (preferenceGroup != null ? preferenceGroup.hashCode() : 0);
        return result;
    }
}
