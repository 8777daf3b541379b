/*
 * Declares a single injection entry point that accepts an OrderRowReplacementSortFragment from the
 * order row replacement package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortFragment;

/**
 * Returned by createOrderRowReplacementSortComponent.
 */
public interface OrderRowReplacementSortComponent {
    void injectOrderRowReplacementSortFragment(OrderRowReplacementSortFragment orderRowReplacementSortFragment);
}
