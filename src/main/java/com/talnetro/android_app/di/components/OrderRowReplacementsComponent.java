/*
 * Declares a single injection entry point that accepts an OrderRowReplacementFragment from the
 * replacement package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementFragment;

/**
 * Returned by createOrderRowReplacementsComponent.
 */
public interface OrderRowReplacementsComponent {
    void injectOrderRowReplacementFragment(OrderRowReplacementFragment orderRowReplacementFragment);
}
