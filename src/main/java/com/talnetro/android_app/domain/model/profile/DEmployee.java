/*
 * Employee record that can be passed through an Android Parcel as well as by Java serialization.
 * writeToParcel writes the id, the name, the contact count, then each key and contact, then posts
 * and reports. The Parcel constructor reads them back in that same order, so the two must change
 * together. Equality and hashing cover every field, comparing the contact map and both lists by
 * content.
 */
package com.talnetro.android_app.domain.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.profile.TPost;
import com.talnetro.android_app.data.network.model.profile.TReport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DEmployee implements Serializable, Parcelable {

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DEmployee> CREATOR = new Parcelable.Creator<DEmployee>() {
        @Override
        public DEmployee createFromParcel(Parcel source) {
            return new DEmployee(source);
        }

        @Override
        public DEmployee[] newArray(int size) {
            return new DEmployee[size];
        }
    };

    public final long employeeId;

    public final String name;

    /**
     * The map is not parcelled as a whole; each key and contact is written one entry at a time.
     */
    public final Map<Integer, DContact> contacts;

    public final List<TPost> posts;

    public final List<TReport> reports;

    public DEmployee(long employeeId, String name, Map<Integer, DContact> contacts, List<TPost> posts, List<TReport> reports) {
        this.employeeId = employeeId;
        this.name = name;
        this.contacts = contacts;
        this.posts = posts;
        this.reports = reports;
    }

    protected DEmployee(Parcel in) {
        this.employeeId = in.readLong();
        this.name = in.readString();
        // The count written first tells how many key/contact pairs follow, and the map is presized
        // to it.
        int contactsCount = in.readInt();
        this.contacts = new HashMap<Integer, DContact>(contactsCount);
        for (int i = 0; i < contactsCount; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            DContact value = (DContact) in.readSerializable();
            this.contacts.put(key, value);
        }
        // TPost items are rebuilt through their CREATOR to match writeTypedList. Reports go into a
        // new ArrayList filled by readList, so this field is never null after unparcelling.
        this.posts = in.createTypedArrayList(TPost.CREATOR);
        this.reports = new ArrayList<>();
        in.readList(this.reports, TReport.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DEmployee employee = (DEmployee) o;

        if (employeeId != employee.employeeId) return false;
        if (name != null ? !name.equals(employee.name) : employee.name != null) return false;
        if (contacts != null ? !contacts.equals(employee.contacts) : employee.contacts != null) return false;
        if (posts != null ? !posts.equals(employee.posts) : employee.posts != null) return false;
        return reports != null ? reports.equals(employee.reports) : employee.reports == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits: id 2^32 + 5 gives (2^32 + 5) ^ 1, whose low 32 bits
        // are 4.
        int result = (int) (employeeId ^ (employeeId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (contacts != null ? contacts.hashCode() : 0);
        result = 31 * result + (posts != null ? posts.hashCode() : 0);
        result = 31 * result + (reports != null ? reports.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.employeeId);
        dest.writeString(this.name);
        // contacts must be non-null here, since its size is read directly.
        dest.writeInt(this.contacts.size());
        for (Map.Entry<Integer, DContact> entry : this.contacts.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeSerializable(entry.getValue());
        }
        dest.writeTypedList(this.posts);
        dest.writeList(this.reports);
    }
}
