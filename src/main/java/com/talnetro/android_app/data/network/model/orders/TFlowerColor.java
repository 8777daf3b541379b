/*
 * Flower color with an id and a name, usable as a Parcelable, Serializable and searchable item. An
 * id with no known color gets a placeholder, and the id is logged to analytics.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.Searchable;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;
import java.util.Objects;

public class TFlowerColor implements Parcelable, Serializable, Searchable {
    public final int id;
    public final String name;

    public TFlowerColor(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, then name, the order writeToParcel writes them.
     */
    protected TFlowerColor(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Logs "error_parser_android_color_" plus the id, for example "error_parser_android_color_5"
     * for id 5. It then returns a color whose name embeds that id.
     */
    public static TFlowerColor getUnknownTFlowerColor(int colorId) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_color_" + colorId);
        return new TFlowerColor(colorId, "cannot find color id: " + colorId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Returns the bare name, so the string form of a color is just its name, or null when name
        // is null.
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TFlowerColor that = (TFlowerColor) o;
        // Equal only when both id and name match; hashCode mixes the same two fields, so the two
        // methods stay consistent.
        if (id != that.id) return false;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSearch(String text) {
        // Case-insensitive prefix match on the name only: "re" matches "Red" but "ed" does not.
        // name and text must be non-null.
        return name.toLowerCase().startsWith(text.toLowerCase());
    }

    public static final Parcelable.Creator<TFlowerColor> CREATOR = new Parcelable.Creator<TFlowerColor>() {
        @Override
        public TFlowerColor createFromParcel(Parcel source) {
            return new TFlowerColor(source);
        }

        @Override
        public TFlowerColor[] newArray(int size) {
            return new TFlowerColor[size];
        }
    };
}
