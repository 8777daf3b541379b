/*
 * Builds a domain DClaimDetails from a network claim together with the sorts catalog and user list
 * its ids refer to. convert first indexes the catalog's flower types, sorts, sizes, plantations
 * and countries, plus the users, by id in an InfoBundle. mapHead then resolves the claim's invoice
 * head and its rows against those indexes and recomputes each row amount and the head total. The
 * claim's invoice is converted separately through InvoiceMapper, and its status through
 * ClaimsMapper.
 */
package com.talnetro.android_app.domain.mapper;

import android.util.SparseArray;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.BaseUtils;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TClaimDetails;
import com.talnetro.android_app.data.network.model.documents.TInvoiceDetails;
import com.talnetro.android_app.data.network.model.documents.TInvoicesBundle;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ClaimDetailsMapper extends BaseMapper<ClaimDetailsMapper.Model, DClaimDetails> {
    private final ClaimsMapper claimsMapper;
    private final InvoiceMapper invoiceMapper;

    /**
     * Returns the amount buildRow already rounded to 2 decimals, so the head total sums rounded
     * row amounts rather than raw price times stems.
     */
    private static BigDecimal rowSubtotal(DInvoiceDetails.Row r) {
        return r.amount;
    }

    /**
     * Reorders arguments for the per-row lambda in mapHead; every row gets the head's flower type,
     * not one of its own.
     */
    private DInvoiceDetails.Row mapRow(InfoBundle infoBundle, TFlowerType flowerType, TInvoiceDetails.Row row) {
        return buildRow(row, infoBundle, flowerType);
    }

    /**
     * The flower type is looked up once by the head's id and shared by all rows. SparseArray.get
     * returns null for an id missing from the index, so the type, user, plantation or country in
     * the result may be null instead of failing. Semicolons in pieces become spaces, e.g. "2;3"
     * turns into "2 3"; a null pieces stays null.
     */
    private DInvoiceDetails.Head mapHead(TInvoiceDetails.Head claimHead, InfoBundle infoBundle) {
        TFlowerType type = InfoBundle.getFlowerTypes(infoBundle).get(claimHead.flowerTypeId);
        List<DInvoiceDetails.Row> rows = mapCollection(claimHead.rows, row -> mapRow(infoBundle, type, row));
        DInvoiceDetails.Total total = buildTotal(claimHead.total, rows);
        String pieces = (claimHead.pieces == null) ? null : claimHead.pieces.replace(';', ' ');

        return new DInvoiceDetails.Head(claimHead.invoiceId, claimHead.id, claimHead.fb, pieces, claimHead.awb,
                InfoBundle.getUsers(infoBundle).get(claimHead.userId),
                InfoBundle.getPlantations(infoBundle).get(claimHead.plantationId),
                InfoBundle.getCountries(infoBundle).get(claimHead.countryId),
                claimHead.truckId,
                type,
                rows, total);
    }

    /**
     * Rounds the stem price to 3 decimals with HALF_DOWN, then multiplies it by the stem count and
     * rounds the amount to 2 decimals. Example: price 0.12345 becomes 0.123, and 10 stems give
     * 1.230, stored as 1.23. An exact half such as 0.1235 rounds down to 0.123. row.stemPrice must
     * not be null.
     */
    private DInvoiceDetails.Row buildRow(TInvoiceDetails.Row row, InfoBundle ib, TFlowerType type) {
        BigDecimal stemPrice = row.stemPrice.setScale(3, RoundingMode.HALF_DOWN);
        return new DInvoiceDetails.Row(row.headId, row.id,
                InfoBundle.getFlowerSorts(ib).get(row.flowerSortId),
                InfoBundle.getFlowerSizes(ib).get(row.flowerSizeId),
                row.stems, type, row.fb,
                stemPrice,
                stemPrice.multiply(new BigDecimal(row.stems), BigDecimalUtils.mathContext)
                        .setScale(2, RoundingMode.HALF_DOWN));
    }

    /**
     * The sum is recomputed from the mapped rows and truncated to 2 decimals with ROUND_DOWN; only
     * stems and fb are read from the network total. Rows of 1.23 and 4.50 give 5.73, and no rows
     * gives 0.00.
     */
    private DInvoiceDetails.Total buildTotal(TInvoiceDetails.Total total, List<DInvoiceDetails.Row> rows) {
        BigDecimal sum = StreamSupport.stream(rows).map(ClaimDetailsMapper::rowSubtotal)
                .reduce(BigDecimal::add).orElse(new BigDecimal(0)).setScale(2, BigDecimal.ROUND_DOWN);
        return new DInvoiceDetails.Total(total.stems, sum, total.fb);
    }

    @Override
    public DClaimDetails convert(Model from) {
        // The indexes are built once per conversion and shared by the head and all of its rows.
        InfoBundle infoBundle = new InfoBundle(from);

        DInvoiceDetails.Head head = mapHead(from.claim.invoiceDetailsHead, infoBundle);
        // A null photo list is treated as empty, and each entry is wrapped by a
        // DClaimDetails.Photo constructor.
        List<DClaimDetails.Photo> photos = StreamSupport.stream(
                from.claim.photos != null ? from.claim.photos : new ArrayList<>()).map(
                DClaimDetails.Photo::new).collect(Collectors.toList());
        Optional<Date> timestamp = ApiUtils.parseDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", from.claim.timestamp);
        // When parsing yields no date, the timestamp falls back to 0 instead of failing.
        long ts = timestamp.isPresent() ? timestamp.get().getTime() : 0;
        // The single invoice is wrapped with the claim's users and an empty third list so
        // InvoiceMapper can convert it. get(0) takes the first result, so that mapping must return
        // at least one invoice.
        TInvoicesBundle invoicesBundle = new TInvoicesBundle(Collections.singletonList(from.claim.invoice), from.users,
                Collections.emptyList());
        // The status goes through ClaimsMapper.mapStatus, so raw statuses 1 to 4 become 2 to 5 and
        // any other value throws. The fourth argument is always null.
        return new DClaimDetails(
                claimsMapper.mapStatus(from.claim.status),
                ts,
                from.claim.id,
                null,
                invoiceMapper.map(invoicesBundle).get(0),
                head,
                from.claim.claimInvoiceRows,
                from.claim.claimSubjectId,
                from.claim.claimComment,
                photos
        );
    }

    public ClaimDetailsMapper(ClaimsMapper claimsMapper, InvoiceMapper invoiceMapper) {
        this.claimsMapper = claimsMapper;
        this.invoiceMapper = invoiceMapper;
    }

    /**
     * Input for convert: the claim plus the catalog and users its ids refer to. claim and
     * sortsCatalog must be non-null because both are dereferenced; users may be null and then
     * counts as empty.
     */
    public static class Model {
        public final TClaimDetails claim;
        public final DSortsCatalog sortsCatalog;
        public final List<TUser> users;

        public Model(TClaimDetails claim, DSortsCatalog sortsCatalog, List<TUser> users) {
            this.claim = claim;
            this.sortsCatalog = sortsCatalog;
            this.users = users;
        }
    }

    /**
     * Id-keyed lookups built from one Model, read by the mapper through the static getters. Each
     * source list is copied into a HashSet before indexing, so elements equal by equals collapse
     * into one. Any null list gives an empty index.
     */
    private static class InfoBundle {
        private final SparseArray<TFlowerType> flowerTypes;
        private final SparseArray<TFlowerSort> flowerSorts;
        private final SparseArray<TFlowerSize> flowerSizes;
        private final SparseArray<TPlantation> plantations;
        private final SparseArray<TCountry> countries;
        private final SparseArray<TUser> users;

        InfoBundle(Model model) {
            flowerTypes = BaseUtils.indexBy(model.sortsCatalog.flowerTypes != null ? new HashSet<>
                    (model.sortsCatalog.flowerTypes) : new HashSet<>(), InfoBundle::flowerTypeKey);
            flowerSorts = BaseUtils.indexBy(model.sortsCatalog.sorts != null ? new HashSet<>
                    (model.sortsCatalog.sorts) : new HashSet<>(), InfoBundle::flowerSortKey);
            flowerSizes = BaseUtils.indexBy(model.sortsCatalog.sizes != null ? new HashSet<>
                    (model.sortsCatalog.sizes) : new HashSet<>(), InfoBundle::flowerSizeKey);
            plantations = BaseUtils.indexBy(model.sortsCatalog.plantations != null ? new HashSet<>
                    (model.sortsCatalog.plantations) : new HashSet<>(), InfoBundle::plantationKey);
            countries = BaseUtils.indexBy(model.sortsCatalog.countries != null ? new HashSet<>
                    (model.sortsCatalog.countries) : new HashSet<>(), InfoBundle::countryKey);
            users = BaseUtils.indexBy((model.users != null ? new HashSet<>(model.users) : new HashSet<>()), InfoBundle::userKey);
        }

        static SparseArray<TFlowerType> getFlowerTypes(InfoBundle ib) {
            return ib.flowerTypes;
        }

        static SparseArray<TFlowerSort> getFlowerSorts(InfoBundle ib) {
            return ib.flowerSorts;
        }

        static SparseArray<TFlowerSize> getFlowerSizes(InfoBundle ib) {
            return ib.flowerSizes;
        }

        static SparseArray<TUser> getUsers(InfoBundle ib) {
            return ib.users;
        }

        static SparseArray<TPlantation> getPlantations(InfoBundle ib) {
            return ib.plantations;
        }

        static SparseArray<TCountry> getCountries(InfoBundle ib) {
            return ib.countries;
        }

        /**
         * Each key function returns the element's id, which is the key its SparseArray is indexed
         * by.
         */
        private static Integer flowerTypeKey(TFlowerType input) {
            return input.id;
        }

        private static Integer flowerSortKey(TFlowerSort input) {
            return input.id;
        }

        private static Integer flowerSizeKey(TFlowerSize input) {
            return input.id;
        }

        private static Integer userKey(TUser input) {
            return input.id;
        }

        private static Integer plantationKey(TPlantation input) {
            return input.id;
        }

        private static Integer countryKey(TCountry input) {
            return input.id;
        }
    }
}
