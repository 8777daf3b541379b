/*
 * Declares a single injection entry point that accepts an OrdersDocumentsPlantationsFragment from
 * the orders documents plantations package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsFragment;

/**
 * Returned by createOrdersDocumentsPlantationsComponent.
 */
public interface OrdersDocumentsPlantationsComponent {
    void injectOrdersDocumentsPlantationsFragment(OrdersDocumentsPlantationsFragment ordersDocumentsPlantationsFragment);
}
