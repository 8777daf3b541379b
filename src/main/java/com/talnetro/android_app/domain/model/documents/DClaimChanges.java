/*
 * Holds an edited claim's status, ids, rows, subject, comment and photos, plus static range checks
 * for BigDecimal quantities. Each check returns false for a null number instead of throwing.
 */
package com.talnetro.android_app.domain.model.documents;

import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class DClaimChanges {

    public final int status;
    public final int clientId;

    public final Long claimId;

    public final long invoiceId;
    public final long invoiceHeadId;

    public final List<TClaimDetails.Row> rows;
    public final Integer subjectId;

    public final String comment;

    public final List<DClaimDetails.Photo> photos;

    public DClaimChanges(int status, int clientId, Long claimId, long invoiceId, long invoiceHeadId,
                         List<TClaimDetails.Row> rows, Integer subjectId, String comment, List<DClaimDetails.Photo> photos) {
        this.status = status;
        this.clientId = clientId;
        this.claimId = claimId;
        this.invoiceId = invoiceId;
        this.invoiceHeadId = invoiceHeadId;
        this.rows = rows;
        this.subjectId = subjectId;
        this.comment = comment;
        this.photos = photos;
    }

    /**
     * Accepts 0 through top inclusive: with top 5, both 0 and 5 pass while -1 and 5.01 fail. A
     * null top throws once num has passed the first checks.
     */
    public static boolean isInRange(BigDecimal num, BigDecimal top){
        return num != null &&
            num.compareTo(BigDecimal.ZERO) >= 0 &&
            num.compareTo(top) <= 0;
    }

    /**
     * Like isInRange except that zero fails, so the accepted range runs from above 0 up to top.
     */
    public static boolean isPositiveUpTo(BigDecimal num, BigDecimal top){
        return num != null &&
            num.compareTo(BigDecimal.ZERO) > 0 &&
            num.compareTo(top) <= 0;
    }

    // updated must not exceed original * percentLimit + 1
    public static boolean isWithinLimit(BigDecimal original, BigDecimal updated, BigDecimal percentLimit) {
        // percentLimit is used as a direct multiplier, computed with BigDecimalUtils.mathContext.
        // At enough precision, original 10 with percentLimit 1.5 gives a limit of 16, so 16 passes
        // and 16.01 fails. A zero or negative original always fails.
        return original != null &&
            original.compareTo(BigDecimal.ZERO) > 0 &&
            updated != null &&
            updated.compareTo(BigDecimal.ZERO) >= 0 &&
            updated.compareTo(original.multiply(percentLimit, BigDecimalUtils.mathContext).add(BigDecimal.ONE)) <= 0;
    }

    public static int getDefaultLimit() {
        return 77;
    }
}
