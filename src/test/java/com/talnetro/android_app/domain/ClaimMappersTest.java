/*
 * Tests the claim mappers on server models that Gson parses from inline JSON. claimsList feeds
 * ClaimsMapper a bundle of two claims, one customer and one plantation, so the second claim's user
 * and plantation have no match, and checks the order, the shifted status, and the fallbacks for
 * missing lookups. claimOfUnknownStatus expects a status outside the known range to throw.
 * claimDetails builds ClaimDetailsMapper from one ClaimsMapper shared with its InvoiceMapper,
 * feeds it MarketRulesTest's catalog and a single user, and traces price rounding and totals.
 */
package com.talnetro.android_app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.data.network.model.documents.TClaimsBundle;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The claims as the claim screens get them from the server's models: the list and one claim's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimMappersTest {
    /**
     * A single Gson instance parses the JSON fixtures of every test.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void claimsList() {
        // Claim 2 points at user 9 and plantation 99, neither of which is in the bundle, and it
        // has no photoUrls; claim 1 matches both lists.
        TClaimsBundle bundle = GSON.fromJson("{\"claims\":["
                + "{\"id\":1,\"userId\":5,\"invoiceId\":100,\"invoiceHeadId\":200,\"status\":1,\"date\":\"2024-03-01\","
                + "\"plantationId\":7,\"stems\":10,\"sum\":2.5,\"photoUrls\":[\"http://host/a.jpg\"]},"
                + "{\"id\":2,\"userId\":9,\"invoiceId\":101,\"invoiceHeadId\":201,\"status\":4,\"date\":\"2024-03-05\","
                + "\"plantationId\":99,\"stems\":3,\"sum\":1}],"
                + "\"customers\":[{\"id\":5,\"name\":\"Ann\"}],\"plantations\":[{\"id\":7,\"countryId\":1,\"name\":\"Farm\"}]}",
                TClaimsBundle.class);

        List<DClaim> claims = new ClaimsMapper().map(bundle);

        // Newest first; the server's statuses 1..4 become 2..5.
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(claims.get(0).firstId, claims.get(1).firstId));
        // Claim 2, dated 03-05, comes first even though the server sends it second.
        DClaim newest = claims.get(0);
        // count carries the shifted status: claim 2's status 4 reads 5 here, and claim 1's status
        // 1 reads 2 below.
        assertEquals(5, newest.count);
        // User 9 is missing from customers, so the name falls back to "???".
        assertEquals("???", newest.user.name);
        // Plantation 99 is missing, so the mapper gives null rather than a placeholder.
        assertNull(newest.plantation);
        DClaim first = claims.get(1);
        assertEquals(2, first.count);
        // firstAmount holds 100, the value of the claim's invoiceId.
        assertEquals(100L, first.firstAmount);
        assertEquals("Ann", first.user.name);
        assertEquals("Farm", first.plantation.name);
        assertEquals("a.jpg", first.photos.get(0).getLastPathSegment());
    }

    /**
     * Status 7 lies outside the server's 1..4, and the mapper must throw for it rather than map
     * it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void claimOfUnknownStatus() {
        new ClaimsMapper().map(GSON.fromJson("{\"claims\":[{\"id\":1,\"status\":7,\"date\":\"2024-03-01\"}],"
                + "\"customers\":[],\"plantations\":[]}", TClaimsBundle.class));
    }

    @Test
    public void claimDetails() {
        TClaimDetails claim = GSON.fromJson("{\"status\":3,\"timestamp\":\"2024-03-01T10:00:00\",\"id\":40,"
                + "\"invoice\":{\"id\":100,\"date\":\"2024-02-28\",\"userId\":5,\"number\":\"INV-1\"},"
                + "\"invoiceDetailsHead\":{\"invoiceId\":100,\"id\":200,\"pieces\":\"HB;QB\",\"userId\":5,\"plantationId\":7,"
                + "\"countryId\":1,\"flowerTypeId\":2,\"total\":{\"stems\":35,\"fb\":1.5},\"rows\":["
                + "{\"headId\":200,\"id\":1,\"flowerSortId\":11,\"flowerSizeId\":5,\"stems\":25,\"stemPrice\":0.12345},"
                + "{\"headId\":200,\"id\":2,\"flowerSortId\":12,\"flowerSizeId\":5,\"stems\":10,\"stemPrice\":0.5}]},"
                + "\"claimSubjectId\":2,\"claimComment\":\"broken\",\"photos\":null}", TClaimDetails.class);
        // The same ClaimsMapper instance goes both to ClaimDetailsMapper and to the InvoiceMapper
        // it uses.
        ClaimsMapper claimsMapper = new ClaimsMapper();

        DClaimDetails details = new ClaimDetailsMapper(claimsMapper, new InvoiceMapper(claimsMapper)).map(
                new ClaimDetailsMapper.Model(claim, MarketRulesTest.CATALOG,
                        Collections.singletonList(new TUser(5, "Ann"))));

        // The server's status 3 becomes 4, the same +1 shift as in the list.
        assertEquals(4, details.status);
        assertEquals("Ann", details.invoice.user.name);
        // photos is null in the JSON, yet the mapper gives an empty list.
        assertEquals(0, details.photos.size());
        DInvoiceDetails.Head head = details.head;
        // The pieces string "HB;QB" reads with a space in place of the semicolon.
        assertEquals("HB QB", head.pieces);
        assertEquals("Farm", head.plantation.name);
        assertEquals("Rose", head.rows.get(0).type.name);
        assertEquals("Freedom", head.rows.get(0).sort.name);
        // 0.12345 a stem is 0.123; 25 stems make 3.075, rounded half down to 3.07.
        assertEquals(new BigDecimal("0.123"), head.rows.get(0).price);
        assertEquals(new BigDecimal("3.07"), head.rows.get(0).amount);
        // The total is the rows' sum, the stems the server's.
        assertEquals(new BigDecimal("8.07"), head.total.price);
        assertEquals(35, head.total.stems);
    }
}
