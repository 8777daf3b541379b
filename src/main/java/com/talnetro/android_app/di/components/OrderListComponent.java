/*
 * Declares one injection entry point, accepting an OrderListFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.OrderListFragment;

/**
 * Returned by createOrderListComponent.
 */
public interface OrderListComponent {
    void injectOrderListFragment(OrderListFragment orderListFragment);
}
