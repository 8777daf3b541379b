/*
 * Immutable employee record holding a long id, a name, contacts, and lists of post and report ids;
 * equals and hashCode cover all five fields.
 */
package com.talnetro.android_app.data.network.model.profile;

import java.util.List;
import java.util.Objects;

public class TEmployee {

    public final long id;
    public final String name;
    public final List<TContact> contacts;
    public final List<Integer> postIds;
    public final List<Integer> reportIds;

    public TEmployee(long id, String name, List<TContact> contacts, List<Integer> postIds, List<Integer> reportIds) {
        this.id = id;
        this.name = name;
        this.contacts = contacts;
        this.postIds = postIds;
        this.reportIds = reportIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TEmployee tEmployee = (TEmployee) o;

        if (id != tEmployee.id) return false;
        if (!Objects.equals(name, tEmployee.name)) return false;
        // Lists compare element by element in order, so the same post ids in a different order
        // make two employees unequal; contacts compare through TContact.equals.
        if (!Objects.equals(contacts, tEmployee.contacts)) return false;
        if (!Objects.equals(postIds, tEmployee.postIds)) return false;
        return Objects.equals(reportIds, tEmployee.reportIds);
    }

    @Override
    public int hashCode() {
        // Xor of the upper 32 bits onto the lower ones folds the long into an int; for example, id
        // 7 gives 7, since its upper half is zero.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (contacts != null ? contacts.hashCode() : 0);
        result = 31 * result + (postIds != null ? postIds.hashCode() : 0);
        result = 31 * result + (reportIds != null ? reportIds.hashCode() : 0);
        return result;
    }
}
