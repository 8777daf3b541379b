/*
 * A callback run after a bottom-tab transaction has been committed.
 */
package com.talnetro.android_app.presentation.view.main.tabs;

public interface BottomTabsTransactionListener {
    void onTransactionCommitted();
}
