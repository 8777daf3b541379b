/*
 * Immutable summary of one claim. It is tied to an invoice, an invoice head and a plantation, and
 * carries a status code, a date, a comment, a stem count, a sum and photo URLs.
 */
package com.talnetro.android_app.data.network.model.documents;

import java.math.BigDecimal;
import java.util.List;

public class TClaim {
    /**
     * Codes for the int status field. They are plain ints, so the field itself can hold any value,
     * and readers compare against these constants.
     */
    public static final int STATUS_DRAFT = 1;
    public static final int STATUS_SENT = 2;
    public static final int STATUS_WAITING_FOR_CONFIRMATION = 3;
    public static final int STATUS_CONFIRMED = 4;

    public final long id;
    public final int userId;
    public final long invoiceId;
    public final long invoiceHeadId;
    public final int status;
    /**
     * The date is kept as the raw string and is not parsed here.
     */
    public final String date;
    public final int plantationId;
    public final String comment;
    public final int stems;
    /**
     * BigDecimal keeps the monetary sum exact, where a double would round.
     */
    public final BigDecimal sum;
    public final List<String> photoUrls;

    public TClaim(long id, int userId, long invoiceId, long invoiceHeadId, int status, String date, int plantationId, String comment, int stems, BigDecimal sum, List<String> photoUrls) {
        this.id = id;
        this.userId = userId;
        this.invoiceId = invoiceId;
        this.invoiceHeadId = invoiceHeadId;
        this.status = status;
        this.date = date;
        this.plantationId = plantationId;
        this.comment = comment;
        this.stems = stems;
        this.sum = sum;
        this.photoUrls = photoUrls;
    }
}
