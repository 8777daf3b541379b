/*
 * Single injection entry point that fills an UpdateOrderDialog's dependencies from the component's
 * implementation.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialog;

/**
 * Returned by createUpdateOrderComponent.
 */
public interface UpdateOrderComponent {
    void injectUpdateOrderDialog(UpdateOrderDialog updateOrderDialog);
}
