/*
 * Declares two injection entry points sharing one component type: one accepts an InvoicesFragment,
 * the other a SelectInvoiceFragment from the claims package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.claims.SelectInvoiceFragment;
import com.talnetro.android_app.presentation.view.documents.InvoicesFragment;

/**
 * Returned by createInvoicesListComponent.
 */
public interface InvoicesListComponent {
    void injectInvoicesFragment(InvoicesFragment invoicesFragment);

    void injectSelectInvoiceFragment(SelectInvoiceFragment selectInvoiceFragment);
}
