/*
 * Declares one injection entry point, accepting a MailCommentsFragment from the contacts package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment;

/**
 * Returned by createMailCommentsComponent.
 */
public interface MailCommentsComponent {
    void injectMailCommentsFragment(MailCommentsFragment mailCommentsFragment);
}
