/*
 * Returned by ApplicationComponent.createCreateOrderComponent; it injects a dialog,
 * CreateOrderDialog.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog;

public interface CreateOrderComponent {

    void injectCreateOrderDialog(CreateOrderDialog createOrderDialog);
}
