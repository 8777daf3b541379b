package com.talnetro.android_app.presentation.view.balance;

import com.talnetro.android_app.domain.model.balance.DBalanceRecord;

/**
 * Holds the listener type of the records list, which RecordsRecycleAdapter calls.
 */
public final class RecordsAdapter {
    private RecordsAdapter() {
    }

    /**
     * Callbacks from the records list; onSelectionChanged reports whether the selection became empty.
     */
    public interface RecordsOnClickListener {
        void onRecordClicked(DBalanceRecord record);
        void onSelectionChanged(boolean isEmpty);
        void onRetryClicked();
    }
}
