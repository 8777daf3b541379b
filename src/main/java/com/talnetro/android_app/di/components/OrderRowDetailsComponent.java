/*
 * Declares one injection entry point, accepting an OrderRowFragment from the order rows package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.rows.OrderRowFragment;

/**
 * Returned by createOrderRowDetailsComponent.
 */
public interface OrderRowDetailsComponent {
    void injectOrderRowFragment(OrderRowFragment orderRowFragment);
}
