/*
 * Pairs a bank details text value with the id of its currency, immutable once built.
 */
package com.talnetro.android_app.data.network.model.profile;

public class TBankDetails {
    public final String value;
    public final int currencyId;

    public TBankDetails(String value, int currencyId) {
        this.value = value;
        this.currencyId = currencyId;
    }
}
