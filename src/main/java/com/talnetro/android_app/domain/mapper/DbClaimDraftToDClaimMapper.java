/*
 * Builds a DClaim summary from a stored claim draft: the draft's JSON is parsed into
 * DClaimDetails, its photos are reduced to Uris, and its rows are summed into a stem count and a
 * money total. The draft's id and change time come from the database record itself; everything
 * else comes from the parsed details.
 */
package com.talnetro.android_app.domain.mapper;

import android.net.Uri;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class DbClaimDraftToDClaimMapper extends BaseMapper<DbClaimDraft, DClaim> {

    private final Gson gson;

    /**
     * Prefers the photo's local Uri when hasUri() says one is set; otherwise it parses the network
     * photo's URL, so networkPhoto must be present whenever hasUri() is false.
     */
    private static Uri photoToUri(DClaimDetails.Photo photo) {
        return photo.hasUri() ? photo.uri : Uri.parse(photo.networkPhoto.url);
    }

    public DbClaimDraftToDClaimMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public DClaim convert(DbClaimDraft requestFrom) {
        DClaimDetails details = gson.fromJson(requestFrom.getJsonData(), DClaimDetails.class);
        // details.photos and details.rows are both iterated without a null check, so the stored
        // JSON must contain both lists; photo order is kept in the result.
        List<Uri> photos = StreamSupport.stream(details.photos)
                .map(DbClaimDraftToDClaimMapper::photoToUri)
                .collect(Collectors.toList());
        BigDecimal totalStems = BigDecimal.ZERO;
        BigDecimal totalSum = BigDecimal.ZERO;
        // Each row adds price per stem times stems to the sum; for example rows (2.50, 10) and
        // (1.20, 5) give totalSum 31.00 and totalStems 15.
        for (TClaimDetails.Row row : details.rows) {
            totalSum = totalSum.add(row.claimPerStemPrice.multiply(row.claimStems));
            totalStems = totalStems.add(row.claimStems);
        }
        // totalStems is narrowed with intValue, which drops any fraction and keeps only the low 32
        // bits when the count exceeds the int range.
        return new DClaim(
                details.customerId,
                requestFrom.getId(),
                details.invoice.id,
                details.head.id,
                1,
                requestFrom.getDateChangedTime(),
                details.head.user,
                details.head.plantation,
                details.comment,
                totalStems.intValue(),
                totalSum,
                photos
        );
    }
}
