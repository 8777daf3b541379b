/*
 * Declares two injection entry points on one component type, both for picker screens of the orders
 * documents plantations package: one accepts an OrdersDocumentsPlantationsPickerFragment, the
 * other an OrdersDocumentsCustomersPickerFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsCustomersPickerFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsPickerFragment;

/**
 * Returned by createOrdersDocumentsUsersPickerComponent.
 */
public interface OrdersDocumentsUsersPickerComponent {
    void injectOrdersDocumentsPlantationsPickerFragment(OrdersDocumentsPlantationsPickerFragment ordersDocumentsPlantationsPickerFragment);

    void injectOrdersDocumentsCustomersPickerFragment(OrdersDocumentsCustomersPickerFragment ordersDocumentsCustomersPickerFragment);
}
