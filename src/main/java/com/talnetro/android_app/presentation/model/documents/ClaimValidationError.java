/*
 * Immutable validation error holding a numeric code and, optionally, the invoice row it refers to;
 * the one-argument constructor leaves row null.
 */
package com.talnetro.android_app.presentation.model.documents;

import androidx.annotation.Nullable;

import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;

public class ClaimValidationError {
    public final int errorCode;
    @Nullable
    public final DInvoiceDetails.Row row;

    public ClaimValidationError(int errorCode) {
        this.errorCode = errorCode;
        this.row = null;
    }

    public ClaimValidationError(int errorCode, @Nullable DInvoiceDetails.Row row) {
        this.errorCode = errorCode;
        this.row = row;
    }
}
