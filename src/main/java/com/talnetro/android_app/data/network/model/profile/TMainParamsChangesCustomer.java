/*
 * Carries an optional new recovery email and phone for a customer; isEmpty is fixed at
 * construction and is true when both are null, for example after new
 * TMainParamsChangesCustomer(null, null).
 */
package com.talnetro.android_app.data.network.model.profile;

public class TMainParamsChangesCustomer {

    public final String recoveryEmail;
    public final String recoveryPhone;

    public final boolean isEmpty;

    public TMainParamsChangesCustomer() {
        recoveryEmail = null;
        recoveryPhone = null;

        isEmpty = true;
    }

    public TMainParamsChangesCustomer(String recoveryEmail, String recoveryPhone) {
        this.recoveryEmail = recoveryEmail;
        this.recoveryPhone = recoveryPhone;

        isEmpty = recoveryEmail == null && recoveryPhone == null;
    }
}
