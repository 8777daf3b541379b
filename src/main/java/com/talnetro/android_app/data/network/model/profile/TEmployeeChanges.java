/*
 * Immutable set of proposed edits to an employee, holding a name, contacts and sets of post and
 * report ids, with no id of its own; all four fields take part in equals and hashCode.
 */
package com.talnetro.android_app.data.network.model.profile;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class TEmployeeChanges {

    public final String name;
    public final List<TContact> contacts;
    /**
     * Sets, unlike the lists in TEmployee, make equals ignore order and duplicates: {1, 2} equals
     * {2, 1}.
     */
    public final Set<Integer> postIds;
    public final Set<Integer> reportIds;

    public TEmployeeChanges(String name, List<TContact> contacts, Set<Integer> postIds, Set<Integer> reportIds) {
        this.name = name;
        this.contacts = contacts;
        this.postIds = postIds;
        this.reportIds = reportIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TEmployeeChanges tEmployee = (TEmployeeChanges) o;

        // Fields are compared in a different order than hashCode combines them, but both use the
        // same four fields, which keeps the two consistent.
        if (!Objects.equals(name, tEmployee.name)) return false;
        if (!Objects.equals(contacts, tEmployee.contacts)) return false;
        if (!Objects.equals(reportIds, tEmployee.reportIds)) return false;
        return Objects.equals(postIds, tEmployee.postIds);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (contacts != null ? contacts.hashCode() : 0);
        result = 31 * result + (postIds != null ? postIds.hashCode() : 0);
        result = 31 * result + (reportIds != null ? reportIds.hashCode() : 0);
        return result;
    }
}
