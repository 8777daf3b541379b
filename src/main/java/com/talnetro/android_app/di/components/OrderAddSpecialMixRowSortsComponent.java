/*
 * Declares a single injection entry point that accepts an OrderAddSpecialMixRowSortsFragment from
 * the order add mix package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowSortsFragment;

/**
 * Returned by createOrderAddSpecialMixRowSortsComponent.
 */
public interface OrderAddSpecialMixRowSortsComponent {
    void injectOrderAddSpecialMixRowSortsFragment(OrderAddSpecialMixRowSortsFragment orderAddSpecialMixRowSortsFragment);
}
