package com.talnetro.android_app.presentation.model.balance;

/**
 * Error codes of the balance module.
 */
public enum BalanceError {
    /**
     * Each constant carries a numeric code; NOT_FOUND uses 404 rather than the next number in
     * sequence.
     */
    UNKNOWN(0),
    NOT_HISTORY(1),
    NOT_SORT_RESULT(2),
    NOT_FOUND(404);
    private final int code;

    BalanceError(int code) {
        this.code = code;
    }
}
