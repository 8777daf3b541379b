/*
 * Declares one injection entry point, accepting a RestoreFragment from the contacts package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.RestoreFragment;

/**
 * Returned by createMailRestoreComponent.
 */
public interface MailRestoreComponent {
    void injectRestoreFragment(RestoreFragment restoreFragment);
}
