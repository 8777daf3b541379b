/*
 * Declares two injection entry points on one component type, one for an
 * OrderAddSpecialMixRowDialog and one for an OrderAddRowDialog, from separate order add packages.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog;

/**
 * Returned by createOrderAddRowComponent.
 */
public interface OrderAddRowComponent {
    void injectOrderAddSpecialMixRowDialog(OrderAddSpecialMixRowDialog orderAddSpecialMixRowDialog);

    void injectOrderAddRowDialog(OrderAddRowDialog orderAddRowDialog);
}
