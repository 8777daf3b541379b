/*
 * Single injection entry point: passing the callback customer contact list dialog lets the
 * implementation fill its dependencies.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactListDialog;

/**
 * Returned by createSosComponent.
 */
public interface SosComponent {
    void injectCallbackCustomerContactListDialog(CallbackCustomerContactListDialog callbackCustomerContactListDialog);
}
