/*
 * Returned by ApplicationComponent.createBalanceListComponent; its one method injects
 * BalanceListFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.balance.BalanceListFragment;

public interface BalanceListComponent {

    void injectBalanceListFragment(BalanceListFragment balanceListFragment);
}
