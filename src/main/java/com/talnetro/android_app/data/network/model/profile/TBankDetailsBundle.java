/*
 * Groups bank details entries with a list of TGeneralManager items in one immutable holder; both
 * lists are stored as passed, with no copying or null checks.
 */
package com.talnetro.android_app.data.network.model.profile;

import com.talnetro.android_app.data.network.model.general.TGeneralManager;

import java.util.List;

public class TBankDetailsBundle {

    public final List<TBankDetails> bankDetails;
    public final List<TGeneralManager> managers;

    public TBankDetailsBundle(List<TBankDetails> bankDetails, List<TGeneralManager> managers) {
        this.bankDetails = bankDetails;
        this.managers = managers;
    }
}
