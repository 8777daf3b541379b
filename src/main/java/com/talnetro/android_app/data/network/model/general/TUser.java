/*
 * Parcelable user holder with a name, a login and an optional numeric id.
 */
package com.talnetro.android_app.data.network.model.general;

import android.os.Parcel;
import android.os.Parcelable;

public class TUser implements Parcelable {
    public final String name;
    public final String login;
    public final Integer id;

    public TUser(String name, String login, Integer id) {
        this.name = name;
        this.login = login;
        this.id = id;
    }

    /**
     * For users whose id is not known; id stays null.
     */
    public TUser(String name, String login) {
        this.name = name;
        this.login = login;
        this.id = null;
    }

    /**
     * Reads in the order writeToParcel writes: name, login, id. readValue returns the boxed
     * Integer, or null when null was written.
     */
    protected TUser(Parcel in) {
        this.name = in.readString();
        this.login = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.login);
        // writeValue is used instead of writeInt because id may be null, which writeInt cannot
        // represent.
        dest.writeValue(this.id);
    }

    public static final Parcelable.Creator<TUser> CREATOR = new Parcelable.Creator<TUser>() {
        @Override
        public TUser createFromParcel(Parcel source) {
            return new TUser(source);
        }

        @Override
        public TUser[] newArray(int size) {
            return new TUser[size];
        }
    };
}
