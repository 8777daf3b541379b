/*
 * Immutable bundle of proposed employee edits: an optional new name, a set of contacts and two
 * sets of integer ids, plus a precomputed empty flag. Contacts rely on DContact equality for set
 * membership. equals and hashCode compare all five fields, the flag included.
 */
package com.talnetro.android_app.domain.model.profile;

import java.util.Set;

public class DEmployeeChanges {

    public final String name;

    /**
     * Because this is a Set, contacts with the same id and name collapse into one.
     */
    public final Set<DContact> contacts;

    public final Set<Integer> addedIds;

    public final Set<Integer> removedIds;

    /**
     * Computed once in the constructor. The sets are kept by reference, so changing them
     * afterwards leaves this flag stale.
     */
    public final boolean empty;

    public DEmployeeChanges(String name, Set<DContact> contacts, Set<Integer> addedIds, Set<Integer> removedIds) {
        this.name = name;
        this.contacts = contacts;
        this.addedIds = addedIds;
        this.removedIds = removedIds;
        // Empty when no name, no contact and neither id set is given. For example, name "a", an
        // empty contacts set and null id sets give empty == false.
        empty = name == null && (contacts == null || contacts.isEmpty()) && addedIds == null && removedIds == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DEmployeeChanges employeeChanges = (DEmployeeChanges) o;

        if (empty != employeeChanges.empty) return false;
        if (name != null ? !name.equals(employeeChanges.name) : employeeChanges.name != null)
            return false;
        if (contacts != null ? !contacts.equals(employeeChanges.contacts) : employeeChanges.contacts != null)
            return false;
        if (addedIds != null ? !addedIds.equals(employeeChanges.addedIds) : employeeChanges.addedIds != null)
            return false;
        return removedIds != null ? removedIds.equals(employeeChanges.removedIds) : employeeChanges.removedIds == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (contacts != null ? contacts.hashCode() : 0);
        result = 31 * result + (addedIds != null ? addedIds.hashCode() : 0);
        result = 31 * result + (removedIds != null ? removedIds.hashCode() : 0);
        // The flag is added last, so an instance with every other field null hashes to 31 * 0 + 1
        // = 1.
        result = 31 * result + (empty ? 1 : 0);
        return result;
    }
}
