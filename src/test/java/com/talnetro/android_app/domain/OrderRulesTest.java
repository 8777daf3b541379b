/*
 * Tests the order rules with fixed statuses, box pieces and catalog rows. Two validators are
 * covered: OrderAddRowValidation checks a new row's changes, and
 * OrderRowMainParamsChangesValidation checks changes to an existing row. Both are given an order
 * status, the box pieces, a fb limit and the order's current fb, and return coded errors that
 * codes flattens into strings such as "0 4[0.5]". orderDetailsMapper maps a server order with its
 * catalog through OrderDetailsBundleMapper and traces the fb totals, deficits, colour and country
 * lookups, and the dropping of an inactive farm.
 */
package com.talnetro.android_app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.orders.TBoxPiece;
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TOrderDetails;
import com.talnetro.android_app.data.network.model.orders.TOrderStatus;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.model.orders.DOrderChanges.DOrderRowChanges;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The order rules: adding a row, changing a row's main params, and the order details mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * All three flags are false; the tests that follow show a true third flag adding codes 6 and
     * 5, and a true first flag giving code 2.
     */
    private static final TOrderStatus OPEN = new TOrderStatus(false, false, false);
    /**
     * Plantation 7 in country 1; the final true is what keeps it in the mapped plantations, where
     * plantation 8, built with false, is dropped.
     */
    private static final TPlantation FARM = new TPlantation(7, 1, "Farm", null, null, null, true);
    // Quarter boxes (0.25 FB) everywhere; the farm ships only half boxes (0.5 FB).
    private static final TBoxPiecesBundle PIECES = new TBoxPiecesBundle(
            Collections.singletonMap(7, Collections.singletonList("HB")),
            Arrays.asList(new TBoxPiece("QB", "Quarter", "QB", 0.25), new TBoxPiece("HB", "Half", "HB", 0.5)));

    /**
     * BigDecimal keeps the scale of the string, and assertEquals on BigDecimal compares scale too,
     * so fb("7.50") does not equal fb("7.5").
     */
    private static BigDecimal fb(String value) {
        return new BigDecimal(value);
    }

    /**
     * Each error prints as its code followed by its list of sizes when it has one, and errors are
     * joined by spaces; for example, code 4 with sizes [0.5] prints "4[0.5]", and an empty list
     * prints "".
     */
    private static String codes(List<kotlin.Pair<Integer, List<Double>>> errors) {
        StringBuilder out = new StringBuilder();
        for (kotlin.Pair<Integer, List<Double>> error : errors) {
            out.append(error.getFirst()).append(error.getSecond() != null ? error.getSecond() : "").append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Builds an existing row with the given ordered fb in both fb slots, zero in the third, and
     * the given plantations, so tests can vary the farm.
     */
    private static DOrderDetails.Row row(BigDecimal orderedFb, List<TPlantation> plantations) {
        return new DOrderDetails.Row(1L, null, null, null, plantations, null, false, false, false, false,
                false, false, false, false, null, orderedFb, orderedFb, BigDecimal.ZERO, null, null, null, null, null);
    }

    @Test
    public void addRowValidation() {
        OrderAddRowValidation validation = new OrderAddRowValidation();
        // 1.25 fb is five quarter boxes, and 2 + 1.25 stays under the limit of 10.
        assertEquals("", codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("1.25"), null, true, null), OPEN, PIECES, fb("10"), fb("2"))));
        // 0.6 FB fills three fifth boxes.
        assertEquals("", codes(validation.getValidErrors(new DOrderRowChanges(5, 2, fb("0.6"), null, true, null), OPEN,
                new TBoxPiecesBundle(Collections.emptyMap(), Collections.singletonList(new TBoxPiece("FB", "Fifth", "FB", 0.2))), fb("10"), fb("2"))));
        // Missing quantity; the farm's half boxes don't divide 0.3.
        assertEquals("0 4[0.5]", codes(validation.getValidErrors(
                new DOrderRowChanges(null, 2, fb("0.3"), FARM, true, null), OPEN, PIECES, fb("10"), fb("2"))));
        // subList(0, 1) keeps only the first error for fb 0, which is code 1, and throws if there
        // are none. For 0.1 with no farm, code 4 lists every box size in PIECES.
        assertEquals("1 4[0.25, 0.5]", codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("0"), null, true, null), OPEN, PIECES, fb("10"), fb("2")).subList(0, 1))
                + " " + codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("0.1"), null, true, null), OPEN, PIECES, fb("10"), fb("2"))));
        // Under a status whose third flag is true, 2 + 9 = 11 fb exceeds the limit of 10, and both
        // codes 6 and 5 appear.
        assertEquals("6 5", codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("9"), null, true, null), new TOrderStatus(false, false, true), PIECES, fb("10"), fb("2"))));
        // With the first status flag set, code 2 is the only error, though the quantity is valid.
        assertEquals("2", codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("1"), null, true, null), new TOrderStatus(true, false, false), PIECES, fb("10"), fb("2"))));
        // A limit of 0.00 is no limit.
        assertEquals("", codes(validation.getValidErrors(
                new DOrderRowChanges(5, 2, fb("1.25"), null, true, null), OPEN, PIECES, fb("0.00"), fb("2"))));
    }

    @Test
    public void rowMainParamsValidation() {
        OrderRowMainParamsChangesValidation validation = new OrderRowMainParamsChangesValidation();
        // The existing row has 3 fb ordered, and the order holds 8 fb, which counts that row.
        DOrderDetails.Row row = row(fb("3"), null);
        // Changes that are all null give code 0.
        assertEquals("0", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, null, null, null, null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, false)));
        // 8 - 3 + 5 = 10 reaches the limit of 10 exactly and passes; the freight comment has a
        // weight of 2, so no code 10.
        assertEquals("", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, true, null, fb("5"), fb("2"), "WithFreightAndHandling", null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, false)));
        // 8 - 3 + 6 exceeds the limit of 10.
        assertEquals("6 5", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, fb("6"), null, null, null, null, null), new TOrderStatus(false, false, true), PIECES, fb("10"), fb("8"), row, null, false)));
        // The same 6 fb under the 0.00 limit passes, because that limit counts as none.
        assertEquals("", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, fb("6"), null, null, null, null, null), OPEN, PIECES, fb("0.00"), fb("8"), row, null, false)));
        // A zero FB passes on the hot list only.
        assertEquals("1", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, fb("0"), null, null, null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, false)));
        // The last argument marks the hot list, which lets 0 fb through.
        assertEquals("", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, fb("0"), null, null, null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, true)));
        // A freight comment without a weight, and a non-positive weight.
        assertEquals("10", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, null, null, "WithFreightAndHandling", null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, false)));
        // A weight of 0 with a freight comment gives code 10, the same as a missing weight.
        assertEquals("10", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, null, fb("0"), "WithFreightAndHandling", null, null, null), OPEN, PIECES, fb("10"), fb("8"), row, null, false)));
        // The row's farm ships half boxes only.
        assertEquals("4[0.5]", codes(validation.getValidMainParamsErrors(
                new DOrderRowChanges(null, null, null, fb("0.75"), null, null, null, null, null), OPEN, PIECES, fb("10"), fb("8"),
                row(fb("3"), Collections.singletonList(FARM)), null, false)));
    }

    @Test
    public void orderDetailsMapper() {
        // The sorts use colours 3, 4 and 9; the catalog has no colour 9.
        TFlowerSort rose = new TFlowerSort(11, 2, 3, "Freedom", "FR", null, false, false, null, null, null, true);
        TFlowerSort other = new TFlowerSort(12, 2, 4, "Vendela", "VE", null, false, false, null, null, null, true);
        TFlowerSort uncoloured = new TFlowerSort(13, 2, 9, "Mondial", "MO", null, false, false, null, null, null, true);
        Map<Integer, List<Integer>> noMix = Collections.emptyMap();
        // Plantation 8 is inactive, and the mapper drops it from the rows.
        DSortsCatalog catalog = new DSortsCatalog("h", noMix, null, null, null, null, null, null, null, null, null, null,
                null, null, null, Arrays.asList(rose, other, uncoloured),
                Collections.singletonList(new TFlowerType(2, 1, "Rose", "R", "RS", true)),
                Collections.singletonList(new TFlowerSize(5, "50")),
                Arrays.asList(new TFlowerColor(3, "Red"), new TFlowerColor(4, "Other")),
                Arrays.asList(FARM, new TPlantation(8, 2, "Closed", null, null, null, false)),
                Arrays.asList(new TCountry(1, "Ecuador", "EC"), new TCountry(2, "Colombia", "CO")));
        // Row 100 orders 10.239 fb and has 4 distributed; row 101 orders 2 fb and has 3.5
        // distributed, with no plantations but two country ids.
        TOrderDetails details = new TOrderDetails(40L, false, Arrays.asList(
                new TOrderDetails.Row(100L, 11, 2, 5, Arrays.asList(7, 8), null, false, true, false, false, false, false,
                        "None", fb("10.239"), fb("4"), fb("4"), null, null, true, null, null, "note", null),
                new TOrderDetails.Row(101L, 12, 2, 5, null, Arrays.asList(1, 2), true, false, false, true, false, false,
                        "None", fb("2"), null, fb("3.5"), null, null, null, null, null, null, null)),
                "comment", fb("50"));

        // The mapper takes the server details and the catalog as one Pair.
        DOrderDetails mapped = new OrderDetailsBundleMapper().map(Pair.create(details, catalog));

        // 10.239 + 2 = 12.239 comes out as 12.23, so the third decimal is dropped rather than
        // rounded up.
        assertEquals(fb("12.23"), mapped.totalOrderedFb);
        // 4 + 3.5, with scale two.
        assertEquals(fb("7.50"), mapped.totalDistributedFb);
        // 7.50 - 12.23 = -4.73.
        assertEquals(fb("-4.73"), mapped.commonDifference);
        // 1.50 here equals row 101's deficit; row 100's -6.23 does not lower it.
        assertEquals(fb("1.50"), mapped.commonMinimizedDifference);
        assertTrue(mapped.hasPicks);
        DOrderDetails.Row first = mapped.rows.get(0);
        assertEquals("Freedom", first.flowerSort.name);
        // Sort 11 has colour 3, Red.
        assertEquals("Red", first.getColor().name);
        // The inactive farm is dropped, so one farm gives its country.
        assertEquals(1, first.plantations.size());
        // Farm 7 is in country 1, so the country sort key is its abbreviation EC.
        assertEquals("EC", first.getCountrySort());
        assertTrue(first.added);
        assertFalse(first.needsReview);
        // 4 distributed minus the 10.23 ordered.
        assertEquals(fb("-6.23"), first.deficit);
        DOrderDetails.Row second = mapped.rows.get(1);
        assertNull(second.getColor());
        assertEquals("zzz", second.getCountrySort());
        assertTrue(second.needsReview);
        // 3.5 distributed minus 2 ordered, kept at scale two.
        assertEquals(fb("1.50"), second.deficit);

        // A sort whose colour the catalog lacks, on a row with nothing distributed yet.
        DOrderDetails fresh = new OrderDetailsBundleMapper().map(Pair.create(new TOrderDetails(41L, false, Collections.singletonList(
                new TOrderDetails.Row(102L, 13, 2, 5, null, null, false, false, false, false, false, false,
                        "None", fb("1"), null, null, null, null, null, null, null, null, null)), "", fb("10")), catalog));
        // Sort 13's colour 9 is not in the catalog, so the colour is null.
        assertNull(fresh.rows.get(0).getColor());
        // With nothing distributed, the total still has scale two, 0.00.
        assertEquals(fb("0.00"), fresh.totalDistributedFb);
    }
}
