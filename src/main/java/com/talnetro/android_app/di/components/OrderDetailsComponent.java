/*
 * Declares one injection entry point, accepting an OrderDetailsFragment from the order details
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment;

/**
 * Returned by createOrderDetailsComponent.
 */
public interface OrderDetailsComponent {
    void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
