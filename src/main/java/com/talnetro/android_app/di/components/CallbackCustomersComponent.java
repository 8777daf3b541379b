/*
 * Returned by ApplicationComponent.createCallbackCustomersComponent; it injects a dialog,
 * CallbackCustomersDialog, not a fragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomersDialog;

public interface CallbackCustomersComponent {
    void injectCallbackCustomersDialog(CallbackCustomersDialog callbackCustomersDialog);
}
