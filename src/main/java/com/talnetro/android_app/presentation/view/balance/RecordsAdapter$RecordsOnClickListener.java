package com.talnetro.android_app.presentation.view.balance;

import com.talnetro.android_app.domain.model.balance.DBalanceRecord;

/**
 * Callbacks from the records list; onSelectionChanged reports whether the selection became empty.
 */
public interface RecordsAdapter$RecordsOnClickListener {
    void onRecordClicked(DBalanceRecord record);
    void onSelectionChanged(boolean isEmpty);
    void onRetryClicked();
}
