/*
 * Immutable account details used for password recovery: label, email, company name, mobile phone,
 * contact person and role id. The role id is a primitive int, so unlike the String fields it
 * cannot be null.
 */
package com.talnetro.android_app.data.network.model.support;

public class TPasswordRecoveryInfo {
    public final String label;
    public final String email;
    public final String companyName;
    public final String mobilePhone;
    public final String contactPerson;
    public final int roleId;

    public TPasswordRecoveryInfo(String label, String email, String companyName, String mobilePhone, String contactPerson, int roleId) {
        this.label = label;
        this.email = email;
        this.companyName = companyName;
        this.mobilePhone = mobilePhone;
        this.contactPerson = contactPerson;
        this.roleId = roleId;
    }
}
