/*
 * Checks a DEmployeeChanges by chaining predicates on a Validator, where each failed predicate
 * appends its integer code. The Validator is emitted on a one-item Flowable for the caller to
 * inspect. In strict mode the name and the added ids are also required. Both modes test the first
 * contact with id 16 and the first with id 14 against the phone pattern. Both modes also split the
 * text of the first contact with id 1 into addresses and test each one.
 */
package com.talnetro.android_app.domain.validation;

import android.text.TextUtils;

import com.talnetro.android_app.domain.model.profile.DContact;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;
import com.talnetro.android_app.presentation.view.profile.UserProfileValidationPatterns;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import java8.util.stream.StreamSupport;

public class EmployeeChangesValidation {

    /**
     * fromCallable builds the validator only on subscription, then emits it once. An exception,
     * such as Validator.of rejecting a null argument, arrives as onError instead of being thrown
     * here.
     */
    public Flowable<Validator<DEmployeeChanges>> validateChanges(DEmployeeChanges employeeChanges, boolean allFieldsRequired) {
        return Flowable.fromCallable(() -> buildValidator(allFieldsRequired, employeeChanges));
    }

    private Validator buildValidator(boolean allFieldsRequired, DEmployeeChanges employeeChanges) {
        Validator validator;

        // Every check runs even after one fails, so the codes stack up in chain order. For
        // example, a change with an empty name and no added ids, but otherwise valid, yields [1,
        // 3].
        if (allFieldsRequired) {
            validator = Validator.of(employeeChanges)
                    .check(EmployeeChangesValidation::isUnlocked, 9)
                    .check(this::isFieldFilled, 1)
                    .check(this::hasSelectedIds, 3)
                    .check(this::validateEmails, 4)
                    .check(this::validateContactType16Strict, 7)
                    .check(this::validateContactType14Strict, 8);
        } else {
            // The lenient chain drops the name and selection checks but keeps codes 9, 4, 7 and 8
            // with the same meaning as the strict chain.
            validator = Validator.of(employeeChanges)
                    .check(EmployeeChangesValidation::isUnlockedChanges, 9)
                    .check(this::validateEmails, 4)
                    .check(this::validateContactType16, 7)
                    .check(this::validateContactType14, 8);
        }

        return validator;
    }

    private static boolean isUnlocked(DEmployeeChanges employeeChanges) {
        return !employeeChanges.empty;
    }

    private static boolean isUnlockedChanges(DEmployeeChanges employeeChanges) {
        return !employeeChanges.empty;
    }

    private boolean isFieldFilled(DEmployeeChanges employeeChanges) {
        return !TextUtils.isEmpty(employeeChanges.name);
    }

    private boolean hasSelectedIds(DEmployeeChanges employeeChanges) {
        // A null list and an empty list both fail this check.
        return (employeeChanges.addedIds != null) && !employeeChanges.addedIds.isEmpty();
    }

    private static boolean matchesType(int type, DContact contact) {
        return (contact.contactId == type);
    }

    private boolean validateContactType16(DEmployeeChanges employeeChanges) {
        return validateContact(employeeChanges, 16, UserProfileValidationPatterns.PHONE_PATTERN);
    }

    private boolean validateContactType14(DEmployeeChanges employeeChanges) {
        return validateContact(employeeChanges, 14, UserProfileValidationPatterns.PHONE_PATTERN);
    }

    private boolean validateContactType16Strict(DEmployeeChanges employeeChanges) {
        return validateContact(employeeChanges, 16, UserProfileValidationPatterns.PHONE_PATTERN);
    }

    private boolean validateContactType14Strict(DEmployeeChanges employeeChanges) {
        return validateContact(employeeChanges, 14, UserProfileValidationPatterns.PHONE_PATTERN);
    }

    /**
     * Only the first contact whose contactId equals contactType is examined, and a null contacts
     * collection counts as empty. The check passes when no such contact exists or its name is
     * empty. Otherwise matches() requires the whole name to fit the pattern, not just a part of
     * it.
     */
    private boolean validateContact(DEmployeeChanges employeeChanges, int contactType,
                                    Pattern pattern) {
        DContact contact = StreamSupport.stream(employeeChanges.contacts != null ?
                employeeChanges.contacts
                : Collections.<DContact>emptySet())
                .filter(contactType1 -> matchesType(contactType, contactType1))
                .findFirst()
                .orElse(null);

        return contact == null || (
                TextUtils.isEmpty(contact.contactName) || pattern.matcher(contact.contactName).matches()
        );
    }

    private boolean validateEmails(DEmployeeChanges employeeChanges) {
        DContact emails = StreamSupport.stream(employeeChanges.contacts != null ?
                employeeChanges.contacts
                : Collections.<DContact>emptySet())
                .filter(EmployeeChangesValidation::isPrimaryContact)
                .findFirst()
                .orElse(null);
        if (emails == null) {
            return true;
        }

        // Several addresses may be separated by commas or semicolons
        List<String> stringList = new ArrayList<>(Arrays.asList(emails.contactName.replaceAll(",", ";").split(";")));

        long isEmailNum = StreamSupport.stream(stringList).filter(EmployeeChangesValidation::isEmailAddress).count();
        long lacksDotNum = StreamSupport.stream(stringList).filter(EmployeeChangesValidation::lacksDot).count();

        // Every piece must contain '@', and no piece may be missing a '.'.
        return isEmailNum == stringList.size() && lacksDotNum == 0;
    }

    private static boolean isPrimaryContact(DContact contact) {
        return contact.contactId == 1;
    }

    private static boolean isEmailAddress(String inputString) {
        return (inputString.contains("@"));
    }

    private static boolean lacksDot(String inputString) {
        return !inputString.contains(".");
    }
}
