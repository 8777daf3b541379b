/*
 * Parcelable bundle holding an employee marking text, the available posts and reports, and a map
 * from post id to the report ids chosen by default for that post. The Parcel constructor, reached
 * through CREATOR, reads each field with the counterpart of the call writeToParcel used for it, in
 * the same order.
 */
package com.talnetro.android_app.data.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TEmployeeParameters implements Parcelable {

    public final String marking;
    public final List<TPost> posts;
    public final List<TReport> reports;
    public final HashMap<Integer, HashSet<Integer>> defaultReportIdsByPostId;

    protected TEmployeeParameters(Parcel in) {
        marking = in.readString();
        // Posts use the typed list path with TPost.CREATOR, which matches writeTypedList below;
        // reports go through the generic writeList and readList pair instead.
        posts = in.createTypedArrayList(TPost.CREATOR);
        reports = new ArrayList<>();
        in.readList(reports, TReport.class.getClassLoader());
        //noinspection unchecked
        defaultReportIdsByPostId = (HashMap<Integer, HashSet<Integer>>) in.readSerializable();
    }

    public TEmployeeParameters(String marking, List<TPost> posts, List<TReport> reports, HashMap<Integer, HashSet<Integer>> defaultReportIdsByPostId) {
        this.posts = posts;
        this.reports = reports;
        this.marking = marking;
        this.defaultReportIdsByPostId = defaultReportIdsByPostId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: marking, typed posts, reports list, then
        // the serialized map.
        dest.writeString(marking);
        dest.writeTypedList(posts);
        dest.writeList(reports);
        dest.writeSerializable(defaultReportIdsByPostId);
    }

    @SuppressWarnings("unused")
    public static final Creator<TEmployeeParameters> CREATOR = new Creator<TEmployeeParameters>() {
        @Override
        public TEmployeeParameters createFromParcel(Parcel in) {
            return new TEmployeeParameters(in);
        }

        @Override
        public TEmployeeParameters[] newArray(int size) {
            return new TEmployeeParameters[size];
        }
    };
}
