/*
 * Tests the market propositions pipeline and the ask/offer validation built on it. propositions
 * parses three server rows together with an embargo and a negative like, then runs them through
 * MarketPropositionsMapper with its embargo and dislike conflict mappers, against CATALOG.
 * propositionsMapper checks the order of the result, the catalog lookups, the dropped price and
 * which propositions carry an embargo or a dislike. askOfferValidation feeds those same
 * propositions, orders and box pieces to MarketAskOfferValidation and reads each error by its
 * subtype code, where null means the ask is valid.
 */
package com.talnetro.android_app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.market.TProposition;
import com.talnetro.android_app.data.network.model.orders.TBoxPiece;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.domain.model.market.DOrder;
import com.talnetro.android_app.domain.model.market.DPropositionBundle;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper;
import com.talnetro.android_app.presentation.model.market.Proposition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The market's propositions as the screens get them from the server's rows, and the ask/offer validation on them.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {
    /**
     * A single Gson instance parses every fixture in this class.
     */
    private static final Gson GSON = new Gson();

    /**
     * Shared with ClaimMappersTest. Sort 11 is a red Freedom and sort 12 a white Vendela;
     * plantation 7 is in Ecuador and 8 in Colombia; the size positions run opposite to the size
     * ids.
     */
    static final DSortsCatalog CATALOG = GSON.fromJson("{\"sorts\":["
            + "{\"id\":11,\"flowerTypeId\":2,\"flowerColorId\":3,\"name\":\"Freedom\"},"
            + "{\"id\":12,\"flowerTypeId\":2,\"flowerColorId\":4,\"name\":\"Vendela\"}],"
            + "\"flowerTypes\":[{\"id\":2,\"name\":\"Rose\"}],"
            + "\"sizes\":[{\"id\":5,\"name\":\"50\",\"position\":2},{\"id\":6,\"name\":\"60\",\"position\":1}],"
            + "\"colors\":[{\"id\":3,\"name\":\"Red\"},{\"id\":4,\"name\":\"White\"}],"
            + "\"plantations\":[{\"id\":7,\"countryId\":1,\"name\":\"Farm\"},{\"id\":8,\"countryId\":2,\"name\":\"Other\"}],"
            + "\"countries\":[{\"id\":1,\"name\":\"Ecuador\",\"abr\":\"EC\"},{\"id\":2,\"name\":\"Colombia\",\"abr\":\"CO\"}]}",
            DSortsCatalog.class);

    /**
     * The parameterized List type makes Gson build elements of the given class; a raw List would
     * hold maps instead.
     */
    private static <T> List<T> list(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Special offer A (sort under embargo, priced per colour), then C, then B (a disliked farm's sort). */
    private static List<Proposition> propositions() {
        // The rows arrive in the order 2, 3, 1. Only proposition 1 has prices, and its last price
        // is for size 99, which CATALOG does not have.
        List<TProposition> rows = list("["
                + "{\"id\":2,\"plantationId\":8,\"flowerTypeId\":2,\"flowerSortId\":12,\"fixedPrices\":true,"
                + "\"fb\":1,\"createdAt\":\"2024-03-01T10:00:00\"},"
                + "{\"id\":3,\"plantationId\":7,\"flowerTypeId\":2,\"flowerSortId\":12,\"fixedPrices\":true,"
                + "\"fb\":1,\"createdAt\":\"2024-02-01T10:00:00\"},"
                + "{\"id\":1,\"plantationId\":7,\"flowerTypeId\":2,\"flowerSortId\":11,\"specialOffer\":true,"
                + "\"fixedPrices\":false,\"boxesTypePointed\":false,\"fb\":2,\"createdAt\":\"2024-03-02T10:00:00\","
                + "\"prices\":[{\"flowerSizeId\":5,\"customerPrice\":0.3},{\"flowerSizeId\":6,\"customerPrice\":0.4},"
                + "{\"flowerSizeId\":99,\"customerPrice\":1}]}]", TProposition.class);
        // A sort embargo on sort 11, which only proposition 1 uses.
        List<TEmbargo> embargoes = list("[{\"id\":1,\"type\":\"sort\",\"objectId\":11}]", TEmbargo.class);
        // A dislike of sort 12 at plantation 8, which matches proposition 2 only; proposition 3
        // has the same sort but comes from plantation 7.
        List<TLike> likes = list("[{\"flowerSortId\":12,\"flowerTypeId\":2,\"plantationId\":8,\"countryId\":2,"
                + "\"preference\":\"negative\"}]", TLike.class);
        return new MarketPropositionsMapper(new EmbargoConflictMapper(), new BaseLikeConflictMapper())
                .convert(new DPropositionBundle(rows, CATALOG, embargoes, likes));
    }

    @Test
    public void propositionsMapper() {
        List<Proposition> mapped = propositions();
        // Expected order 1, 3, 2: the special offer comes first, and proposition 3 comes ahead of
        // 2 even though it was created earlier.
        assertEquals(Arrays.asList(1L, 3L, 2L), Arrays.asList(mapped.get(0).getProposition().getId(),
                mapped.get(1).getProposition().getId(), mapped.get(2).getProposition().getId()));
        Proposition special = mapped.get(0);
        // Sort 11 has colour 3, Red; plantation 7 is in country 1, EC.
        assertEquals("Red", special.getProposition().getFlowerColor().name);
        assertEquals("EC", special.getProposition().getCountry().abr);
        // The price of an unknown size is dropped.
        assertEquals(2, special.getProposition().getPrices().size());
        // The embargo entry resolves sort 11 in the catalog down to its name.
        assertEquals("Freedom", special.getEmbargo().get(0).flowerSort.name);
        assertNull(special.getDislike());
        // Proposition 3 shares its sort with the disliked one yet gets neither conflict, because
        // it comes from another farm.
        assertNull(mapped.get(1).getEmbargo());
        assertNull(mapped.get(1).getDislike());
        assertEquals("Other", mapped.get(2).getDislike().plantation.name);
    }

    @Test
    public void askOfferValidation() {
        List<Proposition> mapped = propositions();
        Proposition special = mapped.get(0);
        Proposition plain = mapped.get(1);
        Proposition disliked = mapped.get(2);
        MarketAskOfferValidation validation = new MarketAskOfferValidation();
        // The two orders differ only in status, "available" against "done_order"; the second
        // status is expected to block the ask.
        DOrder order = new DOrder(1L, null, 1, "2024-03-01", null, null, null, null, null, null, "available", null);
        DOrder done = new DOrder(1L, null, 1, "2024-03-01", null, null, null, null, null, null, "done_order", null);
        // A quarter box holds 0.25 fb, so 0.75 is three boxes.
        TBoxPiece qb = new TBoxPiece("QB", "Quarter", "QB", 0.25);
        List<String> twoColors = Arrays.asList("1", "2");

        // A plain proposition with 0.75 fb in quarter boxes on an available order passes.
        assertNull(validation.validate(plain, null, 0.75, order, qb, null));
        // A missing proposition gives code 5.
        assertEquals("5", code(validation.validate(null, null, 0.75, order, qb, null)));
        // Both a missing order and a finished order give code 0.
        assertEquals("0", code(validation.validate(plain, null, 0.75, null, qb, null)));
        assertEquals("0", code(validation.validate(plain, null, 0.75, done, qb, null)));
        // Priced per colour: one colour for each of the two prices, all numbers.
        assertEquals("3", code(validation.validate(special, Collections.singletonList("1"), 0.5, order, qb, null)));
        // Two colours are given, but "red" is not a number, so the code is still 3.
        assertEquals("3", code(validation.validate(special, Arrays.asList("1", "red"), 0.5, order, qb, null)));
        // 0.3 is not a whole number of 0.25 boxes, so the code is 4.
        assertEquals("4", code(validation.validate(special, twoColors, 0.3, order, qb, null)));
        // Colours and quantity pass the checks above here, yet the special offer still gives code
        // 1.
        assertEquals("1", code(validation.validate(special, twoColors, 0.5, order, qb, null)));
        // Zero fb and 1.25 fb both give code 4, so this code covers more than the box division
        // alone.
        assertEquals("4", code(validation.validate(plain, null, 0.0, order, qb, null)));
        assertEquals("4", code(validation.validate(plain, null, 1.25, order, qb, null)));
        // A missing box piece gives code 4 as well.
        assertEquals("4", code(validation.validate(plain, null, 0.75, order, null, null)));
        // Proposition 2, the disliked one, gives code 2.
        assertEquals("2", code(validation.validate(disliked, null, 0.5, order, qb, null)));
        // Three fifth boxes, though 0.6 % 0.2 is not 0 in doubles.
        assertNull(validation.validate(plain, null, 0.6, order, new TBoxPiece("FB", "Fifth", "FB", 0.2), null));
    }

    /**
     * Asserts an error came back before reading its subtype, so a null fails clearly rather than
     * throwing a NullPointerException.
     */
    private static String code(TApiError error) {
        assertNotNull(error);
        return error.subtype;
    }
}
