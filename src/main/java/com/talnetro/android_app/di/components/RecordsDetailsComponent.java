/*
 * Declares one injection entry point, accepting a RecordsDetailsDialog from the balance package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.balance.RecordsDetailsDialog;

/**
 * Returned by createRecordsDetailsComponent.
 */
public interface RecordsDetailsComponent {
    void injectRecordsDetailsDialog(RecordsDetailsDialog recordsDetailsDialog);
}
