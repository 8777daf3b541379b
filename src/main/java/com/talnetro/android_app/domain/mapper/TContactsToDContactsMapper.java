/*
 * Filters and converts a list of network contacts into domain contacts, walking the source in
 * order and keeping only recognised type ids. Type id 10 is emitted with id 1, while ids 11 to 16
 * and 18 to 22 keep their own value. Every other id, including 17, is dropped.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.profile.TContact;
import com.talnetro.android_app.domain.model.profile.DContact;

import java.util.ArrayList;
import java.util.List;

public class TContactsToDContactsMapper extends BaseMapper<List<TContact>, List<DContact>> {

    @Override
    public List<DContact> convert(List<TContact> source) {
        List<DContact> contacts = new ArrayList<>();

        // The source must not be null, because iterating a null list throws NullPointerException.
        for (TContact tContact : source) {
            DContact dContact;

            // Example: inputs with typeIds 10, 17 and 12 produce two contacts, with ids 1 and 12,
            // in that order.
            switch (tContact.typeId) {
                case 10:
                    dContact = new DContact(1, tContact.value);
                    break;
                case 11:
                    dContact = new DContact(11, tContact.value);
                    break;
                case 12:
                    dContact = new DContact(12, tContact.value);
                    break;
                case 13:
                    dContact = new DContact(13, tContact.value);
                    break;
                case 14:
                    dContact = new DContact(14, tContact.value);
                    break;
                case 15:
                    dContact = new DContact(15, tContact.value);
                    break;
                case 16:
                    dContact = new DContact(16, tContact.value);
                    break;
                case 18:
                    dContact = new DContact(18, tContact.value);
                    break;
                case 19:
                    dContact = new DContact(19, tContact.value);
                    break;
                case 20:
                    dContact = new DContact(20, tContact.value);
                    break;
                case 21:
                    dContact = new DContact(21, tContact.value);
                    break;
                case 22:
                    dContact = new DContact(22, tContact.value);
                    break;
                // continue skips the add below, so an unmatched type leaves no entry at all rather
                // than a null one.
                default:
                    continue;
            }

            contacts.add(dContact);
        }

        return contacts;
    }
}
