/*
 * Turns a network TClaimsBundle into a list of domain DClaim. convert indexes the bundle's
 * customers and plantations by id, then builds each claim with its photo uris, parsed date, mapped
 * status, user and plantation. Last, it sorts the list by total from largest to smallest.
 * ClaimDetailsMapper also uses mapStatus to convert a single claim's status.
 */
package com.talnetro.android_app.domain.mapper;

import android.net.Uri;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TClaim;
import com.talnetro.android_app.data.network.model.documents.TClaimsBundle;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DClaim;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.Comparators;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ClaimsMapper extends BaseMapper<TClaimsBundle, List<DClaim>> {
    /**
     * A claim whose user id is not among the customers gets the shared placeholder user, while a
     * missing plantation stays null. The date is unwrapped with get(), so a date that parses to an
     * empty Optional makes the whole conversion throw. Null photo urls give an empty list.
     */
    private DClaim buildClaim(
            Map<Integer, TPlantation> plantationsById,
            Map<Integer, TUser> usersById,
            TUser unknownUser,
            TClaim claim) {
        List<Uri> photos = (claim.photoUrls == null) ? Collections.emptyList()
                : StreamSupport.stream(claim.photoUrls).map(Uri::parse).collect(Collectors.toList());
        Long timestamp = ApiUtils.parseDateToMillis(claim.date).get();
        TPlantation plantation = plantationsById.get(claim.plantationId);

        return new DClaim(
                claim.id,
                null,
                claim.invoiceId,
                claim.invoiceHeadId,
                mapStatus(claim.status),
                timestamp,
                usersById.containsKey(claim.userId) ? usersById.get(claim.userId) : unknownUser,
                plantation,
                claim.comment,
                claim.stems,
                claim.sum,
                photos
        );
    }

    /**
     * Raises statuses 1 to 4 to 2 to 5; for example 3 becomes 4. ClaimChangesMapper.mapStatus
     * reverses this. Any other value throws IllegalArgumentException.
     */
    public int mapStatus(int status) {
        switch (status) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                throw new IllegalArgumentException("Unknown status constant!");
        }
    }

    @Override
    public List<DClaim> convert(TClaimsBundle input) {
        // toMap throws IllegalStateException if two customers, or two plantations, share an id,
        // which fails the whole conversion.
        Map<Integer, TUser> usersById = StreamSupport.stream(input.customers)
                .collect(Collectors.toMap(ClaimsMapper::userKey, Functions.identity()));
        Map<Integer, TPlantation> plantationsById = StreamSupport.stream(input.plantations)
                .collect(Collectors.toMap(ClaimsMapper::plantationKey, Functions.identity()));
        // One placeholder with id -1 is shared by every claim whose user is unknown.
        TUser unknownUser = new TUser(-1, "???");
        // sorted keeps equal totals in their input order, because sorting an ordered stream is
        // stable.
        return StreamSupport.stream(input.claims)
                .map(claim -> buildClaim(plantationsById, usersById, unknownUser, claim))
                .sorted(Comparators.comparing(ClaimsMapper::claimSortKey))
                .collect(Collectors.toList());
    }

    // Negated so that claims are sorted in descending order
    private static Long claimSortKey(DClaim claim) {
        // Example: totals 5, 20 and 12 give keys -5, -20 and -12, so ascending order on the keys
        // yields 20, 12, 5.
        return -claim.total;
    }

    private static Integer userKey(TUser input) {
        return input.id;
    }

    private static Integer plantationKey(TPlantation input) {
        return input.id;
    }
}
