/*
 * Converts employee changes to their network form. Contacts go through DContactsToTContactsMapper,
 * while the name and the added and removed id lists are copied as they are.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.profile.TContact;
import com.talnetro.android_app.data.network.model.profile.TEmployeeChanges;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;

import java.util.ArrayList;
import java.util.List;

public class DEmployeeChangesToTEmployeeChanges extends BaseMapper<DEmployeeChanges, TEmployeeChanges> {
    private final DContactsToTContactsMapper contactsMapper;

    public DEmployeeChangesToTEmployeeChanges(DContactsToTContactsMapper mapper) {
        contactsMapper = mapper;
    }

    @Override
    public TEmployeeChanges convert(DEmployeeChanges input) {
        // A null contact list stays null rather than becoming empty. Otherwise the contacts are
        // mapped from a new ArrayList copy, and entries with unlisted ids are dropped.
        List<TContact> contacts = input.contacts == null ? null : contactsMapper.map(new ArrayList<>(input.contacts));
        return new TEmployeeChanges(input.name, contacts, input.addedIds, input.removedIds);
    }
}
