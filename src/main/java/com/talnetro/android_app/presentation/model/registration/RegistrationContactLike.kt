/*
 * Lists the contact methods a registrant may prefer, each with a string code equal to its name.
 */
package com.talnetro.android_app.presentation.model.registration

enum class RegistrationContactLike(
    val code: String
) {
    PHONE("PHONE"),
    VIBER("VIBER"),
    WHATS_APP("WHATS_APP"),
    TELEGRAM("TELEGRAM"),
    SKYPE("SKYPE"),
    NONE("NONE");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "viber" or any unknown text falls back to NONE.
         */
        fun fromCode(valueType: String): RegistrationContactLike {
            return when (valueType) {
                PHONE.code -> PHONE
                VIBER.code -> VIBER
                WHATS_APP.code -> WHATS_APP
                TELEGRAM.code -> TELEGRAM
                SKYPE.code -> SKYPE
                else -> NONE
            }
        }
    }
}
