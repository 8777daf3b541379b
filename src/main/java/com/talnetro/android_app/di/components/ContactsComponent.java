/*
 * Returned by ApplicationComponent.createContactsComponent; its one method injects
 * ContactsFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.ContactsFragment;

public interface ContactsComponent {

    void injectContactsFragment(ContactsFragment contactsFragment);
}
