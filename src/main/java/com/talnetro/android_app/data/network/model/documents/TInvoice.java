/*
 * Immutable invoice summary: id, date string, owning user id, fb amount, number, zip and file
 * names, and the list of claims linked to it.
 */
package com.talnetro.android_app.data.network.model.documents;

import java.math.BigDecimal;
import java.util.List;

public class TInvoice {
    public final long id;
    public final String date;
    public final int userId;
    public final BigDecimal fb;
    public final String number;
    public final String zipFile;
    /**
     * The claims list is carried inside the invoice, so loading an invoice also brings its claims.
     */
    public final List<TClaim> claims;
    public final String fileName;

    public TInvoice(long id, String date, int userId, BigDecimal fb, String number, String zipFile, List<TClaim> claims, String fileName) {
        this.id = id;
        this.date = date;
        this.userId = userId;
        this.fb = fb;
        this.number = number;
        this.zipFile = zipFile;
        this.claims = claims;
        this.fileName = fileName;
    }
}
