/*
 * Converts domain contacts into network contacts by id, keeping their names and order. Contact id
 * 1 is sent as 10, and ids 11 to 16 and 18 to 21 keep their value. Any other id, such as 10 or 17,
 * is dropped from the result without an error.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.profile.TContact;
import com.talnetro.android_app.domain.model.profile.DContact;

import java.util.ArrayList;
import java.util.List;

public class DContactsToTContactsMapper extends BaseMapper<List<DContact>, List<TContact>> {
    @Override
    public List<TContact> convert(List<DContact> input) {
        // A new list is built, so the input list is not modified, and an empty input gives an
        // empty result.
        List<TContact> result = new ArrayList<>();
        for (DContact contact : input) {
            // Example: ids 1, 17 and 12 give network contacts 10 and 12, in that order; 17 matches
            // no case and is skipped.
            switch (contact.contactId) {
                case 1:
                    result.add(new TContact(10, contact.contactName));
                    break;
                case 11:
                    result.add(new TContact(11, contact.contactName));
                    break;
                case 12:
                    result.add(new TContact(12, contact.contactName));
                    break;
                case 13:
                    result.add(new TContact(13, contact.contactName));
                    break;
                case 14:
                    result.add(new TContact(14, contact.contactName));
                    break;
                case 15:
                    result.add(new TContact(15, contact.contactName));
                    break;
                case 16:
                    result.add(new TContact(16, contact.contactName));
                    break;
                case 18:
                    result.add(new TContact(18, contact.contactName));
                    break;
                case 19:
                    result.add(new TContact(19, contact.contactName));
                    break;
                case 20:
                    result.add(new TContact(20, contact.contactName));
                    break;
                case 21:
                    result.add(new TContact(21, contact.contactName));
                    break;
            }
        }
        return result;
    }
}
