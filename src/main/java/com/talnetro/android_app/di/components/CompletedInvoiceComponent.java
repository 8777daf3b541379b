/*
 * Returned by ApplicationComponent.createCompletedInvoiceComponent; its single method injects
 * CompletedInvoiceFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment;

public interface CompletedInvoiceComponent {

    void injectCompletedInvoiceFragment(CompletedInvoiceFragment completedInvoiceFragment);
}
