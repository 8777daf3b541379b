/*
 * Declares one injection entry point, accepting a RecordsFragment from the balance package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.balance.RecordsFragment;

/**
 * Returned by createRecordsComponent.
 */
public interface RecordsComponent {
    void injectRecordsFragment(RecordsFragment recordsFragment);
}
