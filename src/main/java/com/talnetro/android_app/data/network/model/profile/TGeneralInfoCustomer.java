/*
 * Serializable wrapper around a nested General record holding a customer's marking, recovery email
 * and phone, organization, addresses, url and balance flag.
 */
package com.talnetro.android_app.data.network.model.profile;

import java.io.Serializable;

public class TGeneralInfoCustomer implements Serializable {

    /**
     * General must itself be Serializable, or writing this object with Java serialization would
     * throw NotSerializableException.
     */
    public final General general;

    public TGeneralInfoCustomer(General general) {
        this.general = general;
    }

    public static class General implements Serializable {
        public final String marking;
        public final String recoveryEmail;
        public final String recoveryPhone;

        public final String organization;
        public final String address;
        public final String detailedAddress;
        public final String url;

        /**
         * A primitive boolean, so unlike the string fields it can never be null.
         */
        public final boolean hasBalance;

        public General(String marking, String recoveryEmail, String recoveryPhone,
                       String organization, String address, String detailedAddress,
                       String url, boolean hasBalance) {
            this.marking = marking;
            this.recoveryEmail = recoveryEmail;
            this.recoveryPhone = recoveryPhone;
            this.organization = organization;
            this.address = address;
            this.detailedAddress = detailedAddress;
            this.url = url;
            this.hasBalance = hasBalance;
        }
    }
}
