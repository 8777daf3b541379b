/*
 * Immutable pairing of the current balance with an integer count. Both values are stored as passed
 * to the constructor and read back through getters without any checks.
 */
package com.talnetro.android_app.presentation.model.profile;

import com.talnetro.android_app.data.network.model.balance.TCurrentBalance;

public final class ProfileBalanceBundle {
    private final TCurrentBalance balance;
    private final int count;

    public final TCurrentBalance getBalance() {
        return this.balance;
    }

    public final int getCount() {
        return this.count;
    }

    public ProfileBalanceBundle(TCurrentBalance balance, int count) {
        super();
        this.balance = balance;
        this.count = count;
    }
}
