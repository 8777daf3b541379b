package com.talnetro.android_app.presentation.view.main.tabs;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.data.network.model.balance.TCurrentBalance;

public interface BottomTabsListener {

    interface ChildCallback {

        /**
         * Uses the androidx Pair, not the kotlin.Pair used by the user filter listener.
         */
        void onBalanceChanged(Pair<TCurrentBalance, Integer> balanceIds);

        void showFragment(Fragment fragment);
    }
}
