/*
 * Post entry with an id, a name and an optional position, both Serializable and Parcelable; its
 * identity rests on id alone.
 */
package com.talnetro.android_app.data.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TPost implements Serializable, Parcelable{
    public final int id;
    public final String name;
    /**
     * Boxed so it can be null; writeValue and readValue carry that null through the Parcel.
     */
    public final Integer position;

    public TPost(int id, String name, Integer position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    protected TPost(Parcel in) {
        id = in.readInt();
        name = in.readString();
        position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance with the same id also
        // counts as equal; name and position are ignored.
        if (!(o instanceof TPost)) return false;

        TPost tPost = (TPost) o;

        return id == tPost.id;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, which matches equals comparing id alone.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor: id, name, position.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeValue(position);
    }

    @SuppressWarnings("unused")
    public static final Creator<TPost> CREATOR = new Creator<TPost>() {
        @Override
        public TPost createFromParcel(Parcel in) {
            return new TPost(in);
        }

        @Override
        public TPost[] newArray(int size) {
            return new TPost[size];
        }
    };
}
