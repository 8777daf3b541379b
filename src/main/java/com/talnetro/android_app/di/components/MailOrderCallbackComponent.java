/*
 * Declares one injection entry point, accepting a MailOrderCallbackFragment from the contacts
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment;

/**
 * Returned by createMailOrderCallbackComponent.
 */
public interface MailOrderCallbackComponent {
    void injectMailOrderCallbackFragment(MailOrderCallbackFragment mailOrderCallbackFragment);
}
