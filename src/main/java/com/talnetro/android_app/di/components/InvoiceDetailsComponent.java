/*
 * Declares two injection entry points on one component type: one takes an InvoiceDetailsFragment,
 * the other a SelectInvoiceDetailsHeadFragment from the claims package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.SelectInvoiceDetailsHeadFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;

/**
 * Returned by createInvoiceDetailsComponent.
 */
public interface InvoiceDetailsComponent {
    void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment);

    void injectSelectInvoiceDetailsHeadFragment(SelectInvoiceDetailsHeadFragment selectInvoiceDetailsHeadFragment);
}
