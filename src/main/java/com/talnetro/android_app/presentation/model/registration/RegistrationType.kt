/*
 * Maps registration kinds to the string codes they are exchanged as, and back.
 */
package com.talnetro.android_app.presentation.model.registration

enum class RegistrationType(val code: String) {
    CUSTOMER_DEFAULT("customer_default"),
    CUSTOMER_PRO("customer_pro"),
    BROKER("broker"),
    BREEDER("breeder"),
    PLANTATION("plantation"),
    /**
     * The code here is "packages", so fromCode("package") yields CUSTOMER_DEFAULT.
     */
    PACKAGE("packages"),
    OTHER("other"),
    CONTROL("control"),
    LOGISTIC("logistic");

    companion object {
        /**
         * Matches the value against every constant except CUSTOMER_DEFAULT; anything unmatched,
         * such as "customer_default" or "Broker" with a capital letter, falls back to
         * CUSTOMER_DEFAULT.
         */
        fun fromCode(value: String): RegistrationType {
            return when (value) {
                CUSTOMER_PRO.code -> CUSTOMER_PRO
                BROKER.code -> BROKER
                BREEDER.code -> BREEDER
                PLANTATION.code -> PLANTATION
                PACKAGE.code -> PACKAGE
                OTHER.code -> OTHER
                CONTROL.code -> CONTROL
                LOGISTIC.code -> LOGISTIC
                else -> CUSTOMER_DEFAULT
            }
        }
    }
}
