/*
 * Wraps one TUser and a list of TUser objects held in slaves as a Parcelable, so the pair can pass
 * through Android Parcel transport. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.talnetro.android_app.data.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TUserWithChildren implements Parcelable {

    public final TUser user;
    public final List<TUser> slaves;

    protected TUserWithChildren(Parcel in) {
        user = in.readParcelable(TUser.class.getClassLoader());
        // createTypedArrayList reads the list in the form that writeTypedList produces, and
        // rebuilds each element through TUser.CREATOR.
        slaves = in.createTypedArrayList(TUser.CREATOR);
    }

    public TUserWithChildren(TUser user, List<TUser> slaves) {
        this.user = user;
        this.slaves = slaves;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeTypedList(slaves);
    }

    public static final Creator<TUserWithChildren> CREATOR = new Creator<TUserWithChildren>() {
        @Override
        public TUserWithChildren createFromParcel(Parcel in) {
            return new TUserWithChildren(in);
        }

        @Override
        public TUserWithChildren[] newArray(int size) {
            return new TUserWithChildren[size];
        }
    };
}
