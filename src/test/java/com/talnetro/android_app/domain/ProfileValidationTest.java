/*
 * Runs the three profile validators on sample inputs under Robolectric and checks the result each
 * one gives. Every validator call returns a stream, and its first emitted result is taken with
 * blockingFirst, so each check runs synchronously. A result is either checked with isValid or read
 * through the errors helper as a list of integer codes. The assertions compare ordered lists, so
 * they fix both which codes come out and in what sequence.
 */
package com.talnetro.android_app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesCustomer;
import com.talnetro.android_app.data.network.model.profile.TMainParamsChangesPlantation;
import com.talnetro.android_app.domain.model.profile.DContact;
import com.talnetro.android_app.domain.model.profile.DEmployeeChanges;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The profile screens' validations: customer and plantation main params, employee changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileValidationTest {

    /**
     * Shortcut that reads the codes from a validation result; the tests use it only where they
     * expect specific failures.
     */
    private static List<Integer> errors(Validator<?> validator) {
        return validator.getErrors();
    }

    @Test
    public void customerMainParams() {
        ProfileCustomerMainParamsChangesValidation validation = new ProfileCustomerMainParamsChangesValidation();
        // A well-formed mail and an international phone number give no error.
        assertTrue(validation.validate(new TMainParamsChangesCustomer("a@b.com", "+380501234567")).blockingFirst().isValid());
        // A malformed mail and a malformed phone give [3, 2] in that order; an equals on lists
        // fails if the validator emits them the other way round.
        assertEquals(Arrays.asList(3, 2),
                errors(validation.validate(new TMainParamsChangesCustomer("not a mail", "12-ab")).blockingFirst()));
        // Changes built with the no-argument constructor yield the single code 1, not the two
        // field codes above.
        assertEquals(Collections.singletonList(1),
                errors(validation.validate(new TMainParamsChangesCustomer()).blockingFirst()));
    }

    @Test
    public void plantationMainParams() {
        ProfilePlantationMainParamsChangesValidation validation = new ProfilePlantationMainParamsChangesValidation();
        // Three one-letter values are enough to pass.
        assertTrue(validation.validate(new TMainParamsChangesPlantation("u", "a", "m")).blockingFirst().isValid());
        // The empty object gives only code 1.
        assertEquals(Collections.singletonList(1),
                errors(validation.validate(new TMainParamsChangesPlantation()).blockingFirst()));
    }

    @Test
    public void employeeChanges() {
        EmployeeChangesValidation validation = new EmployeeChangesValidation();
        // Two contacts of types 1 and 16; the type-1 value holds two addresses separated by a
        // semicolon and still passes, so each address in it is accepted.
        DEmployeeChanges good = new DEmployeeChanges("Ann",
                new HashSet<>(Arrays.asList(new DContact(1, "ann@x.com;bob@y.org"), new DContact(16, "+380501234567"))),
                new HashSet<>(Collections.singletonList(5)), null);
        assertTrue(validation.validateChanges(good, true).blockingFirst().isValid());

        // An empty name, a mail without a domain suffix, a non-numeric phone, a type-14 contact
        // "12", and no post ids.
        DEmployeeChanges bad = new DEmployeeChanges("",
                new HashSet<>(Arrays.asList(new DContact(1, "ann@x"), new DContact(16, "phone"), new DContact(14, "12"))),
                null, null);
        // With the full check (second argument true) the codes are [1, 3, 4, 7, 8].
        assertEquals(Arrays.asList(1, 3, 4, 7, 8), errors(validation.validateChanges(bad, true).blockingFirst()));
        // Changes only: no name or ids required.
        assertEquals(Arrays.asList(4, 7, 8), errors(validation.validateChanges(bad, false).blockingFirst()));
        // Changes that carry nothing at all give code 9 alone.
        assertEquals(Collections.singletonList(9),
                errors(validation.validateChanges(new DEmployeeChanges(null, null, null, null), false).blockingFirst()));
    }

    @Test
    public void employeeChangesOfOneFieldAreNotEmpty() {
        // A change to a single field passes even when the other fields are null or empty, so code
        // 9 is not raised for it.
        EmployeeChangesValidation validation = new EmployeeChangesValidation();
        // a rename, every contact as it was
        assertTrue(validation.validateChanges(new DEmployeeChanges("Ben", new HashSet<>(), null, null), false)
                .blockingFirst().isValid());
        // other posts for an employee without contacts
        assertTrue(validation.validateChanges(new DEmployeeChanges(null, null, new HashSet<>(Collections.singletonList(2)), null), false)
                .blockingFirst().isValid());
    }
}
