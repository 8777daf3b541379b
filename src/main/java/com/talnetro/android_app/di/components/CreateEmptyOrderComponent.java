/*
 * Returned by ApplicationComponent.createCreateEmptyOrderComponent; it injects a dialog,
 * CreateEmptyOrderDialog.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialog;

public interface CreateEmptyOrderComponent {

    void injectCreateEmptyOrderDialog(CreateEmptyOrderDialog createEmptyOrderDialog);
}
