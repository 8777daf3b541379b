/*
 * Runs each predicate immediately against one non-null value and collects the integer codes of
 * those that fail. Callers chain check(), then read isValid() or getErrors(), or call
 * requireValid() to get the value or a ValidationError.
 */
package com.talnetro.android_app.domain.validation;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.function.Predicate;

public class Validator<T> {
    private final List<Integer> errors = new ArrayList<>();
    private final T value;

    public static class ValidationError extends IllegalStateException {
        private final List<Integer> errors;

        public ValidationError(List<Integer> errors) {
            this.errors = errors;
        }
    }

    /**
     * Returns this for chaining. Codes are appended in call order, and a repeated code is stored
     * again.
     */
    public Validator<T> check(Predicate<T> check, int message) {
        if (!check.test(value)) {
            errors.add(message);
        }
        return this;
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public T requireValid() {
        if (!isValid()) {
            // The exception carries this same list of codes.
            throw new ValidationError(errors);
        }
        return value;
    }

    /**
     * Returns the live list, so changes made by the caller also change what isValid reports.
     */
    public List<Integer> getErrors() {
        return errors;
    }

    public static <T> Validator<T> of(T value) {
        return new Validator<>(Objects.requireNonNull(value));
    }

    private Validator(T value) {
        this.value = value;
    }
}
