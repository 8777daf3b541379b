/*
 * Declares one injection entry point, accepting an OrderRowLikesFragment from the row likes
 * package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesFragment;

/**
 * Returned by createOrderRowLikesComponent.
 */
public interface OrderRowLikesComponent {
    void injectOrderRowLikesFragment(OrderRowLikesFragment orderRowLikesFragment);
}
