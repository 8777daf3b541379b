/*
 * Converts a network contacts bundle into the presentation ContactsBundle. Contact values are
 * split and cleaned, then ordered by compareContacts. Managers are kept only if they have a SKYPE
 * contact or the name "dao". They are then ordered by compareManagers. Both comparators are
 * private and used only here.
 */
package com.talnetro.android_app.presentation.model.general

import com.talnetro.android_app.data.network.model.general.TContactsBundle
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.domain.model.profile.DContact

fun TContactsBundle.toContactsBundle(isPlantationBundle: Boolean): ContactsBundle {
    // Type 23 is dropped. A value such as "1 2, 3" becomes two DContacts of the same type, "12"
    // and "3". The sort is stable, so contacts of equal rank keep their input order.
    val contacts = this.contacts
        .filter { it.contactTypeId != 23 }
        .flatMap { data ->
            data.value.split(",")
                .map { number -> number.replace(" ", "") }
                .filter { value ->
                    // One fixed number of type 16 is left out.
                    if (data.contactTypeId == TContact.PHONE_MOBILE) {
                        value != "+15550100000"
                    } else true
                }
                .map { value -> DContact(data.contactTypeId, value) }
        }
        .sortedWith(Comparator { data1, data2 -> compareContacts(data1, data2) })

    // A null list becomes empty. A missing isOnline counts as online; a missing doNotDisturb or
    // onVacation counts as false.
    val managers = managers.orEmpty()
        .mapNotNull { data ->
            if (data.name == "dao") {
                // The manager named "dao" is kept with a fixed SKYPE contact, whatever its own
                // contacts hold.
                GeneralManager(
                    id = data.id,
                    fullName = data.fullName,
                    isOnline = data.isOnline ?: true,
                    doNotDisturb = data.doNotDisturb ?: false,
                    onVacation = data.onVacation ?: false,
                    contact = DContact(TContact.SKYPE, "dao-dao")
                )
            } else {
                // Managers without a contact of type 13 are skipped.
                val allContacts = data.contacts.orEmpty()
                    .groupBy { it.typeId }
                // Only the first SKYPE entry in list order is used.
                val managerContact = allContacts[TContact.SKYPE]?.first() ?: return@mapNotNull null
                GeneralManager(
                    id = data.id,
                    fullName = data.fullName,
                    isOnline = data.isOnline ?: true,
                    doNotDisturb = data.doNotDisturb ?: false,
                    onVacation = data.onVacation ?: false,
                    contact = DContact(TContact.SKYPE, managerContact.value)
                )
            }
        }
        .sortedWith(Comparator { data1, data2 -> compareManagers(data1, data2) })

    return ContactsBundle(contacts, managers, isPlantationBundle)
}

// Orders contacts by type; a lower order comes first.
private fun compareContacts(data1: DContact, data2: DContact): Int {
    // Types 1 and 10 share rank 0, and unlisted types get rank 5, so a TELEGRAM contact (4) sorts
    // before an unknown type.
    var order1 = 5
    when (data1.contactId) {
        1, 10 -> order1 = 0
        TContact.SKYPE -> order1 = 1
        TContact.VIBER -> order1 = 2
        TContact.WHATS_APP -> order1 = 3
        TContact.TELEGRAM -> order1 = 4
    }
    var order2 = 5
    when (data2.contactId) {
        1, 10 -> order2 = 0
        TContact.SKYPE -> order2 = 1
        TContact.VIBER -> order2 = 2
        TContact.WHATS_APP -> order2 = 3
        TContact.TELEGRAM -> order2 = 4
    }

    return order1.compareTo(order2)
}

private fun compareManagers(data1: GeneralManager, data2: GeneralManager): Int {
    // Sort by online status first (then sort asc names).
    var compareResult = data1.isOnline.compareTo(data2.isOnline)
    if (compareResult == 0) {
        // Compare by names
        val normalizedName1 = data1.fullName.lowercase()
        val normalizedName2 = data2.fullName.lowercase()
        compareResult = normalizedName1.compareTo(normalizedName2)
    } else {
        // A Boolean compare ranks true above false, so online versus offline gives 1. Flipping it
        // to -1 puts online managers first.
        compareResult *= -1
    }
    return compareResult
}
