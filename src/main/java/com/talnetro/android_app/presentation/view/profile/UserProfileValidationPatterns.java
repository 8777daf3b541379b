package com.talnetro.android_app.presentation.view.profile;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns the profile validations check contacts against.
 */
public final class UserProfileValidationPatterns {

    /**
     * An international number: an optional leading +, then 7 to 15 digits.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^\\+?[0-9]{7,15}$");

    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    private UserProfileValidationPatterns() {
    }
}
