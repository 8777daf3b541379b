/*
 * Country with an id, a name and an abbreviation. It can be passed in a Parcel, serialized, and
 * matched by prefix search. getUnknownTCountry builds a placeholder for an id with no known
 * country and reports that id to analytics.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talnetro.android_app.Searchable;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;

public class TCountry implements Parcelable, Serializable, Searchable {

    public final int id;
    public final String name;
    public final String abr;

    public TCountry(int id, String name, String abr) {
        this.id = id;
        this.name = name;
        this.abr = abr;
    }

    /**
     * Reads in the order writeToParcel writes: id, name, abr.
     */
    protected TCountry(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.abr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.abr);
    }

    /**
     * Each call sends an analytics event whose name ends with the id; for id 42 the event is
     * "error_parser_android_country_42". It then returns a country whose name carries the id and
     * whose abr is null.
     */
    public static TCountry getUnknownTCountry(int cntId) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_country_" + cntId);
        return new TCountry(cntId, "cannot find country id: " + cntId, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TCountry tCountry = (TCountry) o;
        if (id != tCountry.id) return false;
        // All three fields must match; two null names, or two null abrs, count as equal.
        if (name != null ? !name.equals(tCountry.name) : tCountry.name != null) return false;
        return abr != null ? abr.equals(tCountry.abr) : tCountry.abr == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (abr != null ? abr.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the name; id and abr are left out.
        return "TCountry{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean isSearch(String text) {
        // An empty abr, or the literal "n/a", is skipped, so only the name can match.
        String lowerAbr = !TextUtils.isEmpty(abr) && !abr.equals("n/a") ? abr.toLowerCase() : null;

        // && binds tighter than ||, so the result is (abr matches) or (name matches), and both
        // prefix tests ignore case. With abr "EC" and name "Ecuador", text "ec" matches; with abr
        // "n/a" and name "Peru", text "n" does not. name and text must be non-null.
        return lowerAbr != null && lowerAbr.startsWith(text.toLowerCase()) || name.toLowerCase().startsWith(text.toLowerCase());
    }

    public static final Parcelable.Creator<TCountry> CREATOR = new Parcelable.Creator<TCountry>() {
        @Override
        public TCountry createFromParcel(Parcel source) {
            return new TCountry(source);
        }

        @Override
        public TCountry[] newArray(int size) {
            return new TCountry[size];
        }
    };
}
