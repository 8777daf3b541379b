/*
 * Checks a TMainParamsChangesCustomer, recording code 1 when it is flagged empty, code 3 when its
 * recovery email fails the email pattern, and code 2 when its recovery phone fails the phone
 * pattern. validate emits the finished Validator once, after subscription.
 */
package com.talnetro.android_app.domain.validation;

import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesCustomer;
import com.talnetro.android_app.presentation.view.profile.UserProfileValidationPatterns;

import io.reactivex.Flowable;

import java.util.regex.Pattern;

public class ProfileCustomerMainParamsChangesValidation {

    public Flowable<Validator<TMainParamsChangesCustomer>> validate(TMainParamsChangesCustomer mainParamsCustomer) {
        return Flowable.fromCallable(() -> buildValidator(mainParamsCustomer));
    }

    private Validator buildValidator(TMainParamsChangesCustomer existingCustomer) {
        // The checks run in this order, so a customer failing all three reports [1, 3, 2]. The
        // lambdas test the captured existingCustomer, the same object Validator passes in as the
        // value.
        return Validator.of(existingCustomer)
                .check(ProfileCustomerMainParamsChangesValidation::isNotEmpty, 1)
                .check(customer -> isRecoveryEmailValid(existingCustomer, customer), 3)
                .check(customer -> isRecoveryPhoneValid(existingCustomer, customer), 2);
    }

    private static boolean isNotEmpty(TMainParamsChangesCustomer existingCustomer) {
        return !existingCustomer.isEmpty;
    }

    private boolean isRecoveryPhoneValid(TMainParamsChangesCustomer existingCustomer, TMainParamsChangesCustomer newChangeCustomer) {
        return matchesOptional(existingCustomer.recoveryPhone, UserProfileValidationPatterns.PHONE_PATTERN);
    }

    private boolean isRecoveryEmailValid(TMainParamsChangesCustomer existingCustomer, TMainParamsChangesCustomer newChangeCustomer) {
        return matchesOptional(existingCustomer.recoveryEmail, UserProfileValidationPatterns.EMAIL_PATTERN);
    }

    /**
     * A null value is treated as not supplied and passes. An empty string must itself match the
     * whole pattern.
     */
    private boolean matchesOptional(String text, Pattern pattern) {
        return text == null || pattern.matcher(text).matches();
    }
}
