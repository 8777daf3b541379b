/*
 * Converts a raw invoice details response, paired with the sorts catalog, into a DInvoiceDetails.
 * An InfoBundle is built first from the pair. It rejects a null pair or a null half, then indexes
 * by id the catalog's types, sorts, sizes, plantations and countries and the response's customers,
 * and every converter resolves ids through it. convert maps the heads with their rows and
 * row-derived totals, the order statistic grouped by flower type, the country statistic and the
 * invoice total. It then scans the converted heads for the distinct types, sizes, sorts,
 * countries, plantations and awb values, and turns the response's general block into the DInvoice
 * header.
 */
package com.talnetro.android_app.domain.mapper;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TInvoice;
import com.talnetro.android_app.data.network.model.documents.TInvoiceDetails;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.domain.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class InvoiceDetailsMapper extends BaseMapper<Pair<TInvoiceDetails, DSortsCatalog>, DInvoiceDetails> {
    @Inject
    public InvoiceDetailsMapper() {
    }

    /**
     * Lookup index built once per convert call and shared by all converters, so each catalog list
     * becomes a map once rather than being scanned per row. The five getters return the map entry
     * for an id or, when the id is absent, the matching getUnknown placeholder built from that id,
     * so an id missing from the catalog still yields an object carrying it. Customers have no such
     * fallback.
     */
    private static class InfoBundle {
        final Map<Integer, TFlowerType> flowerTypesById;
        final Map<Integer, TFlowerSort> flowerSortsById;
        final Map<Integer, TFlowerSize> flowerSizesById;
        final Map<Integer, TPlantation> plantationsById;
        final Map<Integer, TCountry> countriesById;
        /**
         * Keyed by int user id. A later customer with the same id replaces the earlier one, and
         * SparseArray.get returns null for an id never put, which is how a head or the header ends
         * up with a null customer.
         */
        private final SparseArray<TUser> customersById = new SparseArray<>();

        InfoBundle(Pair<TInvoiceDetails, DSortsCatalog> input) {
            // The three checks run before any map is built and in this order, so the message names
            // the outermost missing part.
            if (input == null) throw new NullPointerException("invoice details and catalog are null!");
            if (input.first == null) throw new NullPointerException("invoice details cannot be null!");
            if (input.second == null) throw new NullPointerException("catalog cannot be null!");
            flowerTypesById = Utils.toMap(input.second.flowerTypes, type -> type.id);
            flowerSortsById = Utils.toMap(input.second.sorts, sort -> sort.id);
            flowerSizesById = Utils.toMap(input.second.sizes, size -> size.id);
            plantationsById = Utils.toMap(input.second.plantations, plantation -> plantation.id);
            countriesById = Utils.toMap(input.second.countries, country -> country.id);
            // fill customers array
            for (TUser customer : input.first.customers) {
                customersById.put(customer.id, customer);
            }
        }

        /**
         * For example, key 12 with no catalog entry returns TFlowerType.getUnknownTFlowerType(12)
         * instead of null. The next four getters follow the same pattern.
         */
        public TFlowerType getFlowerType(int key) {
            TFlowerType value = flowerTypesById.get(key);
            if (value == null) value = TFlowerType.getUnknownTFlowerType(key);
            return value;
        }

        public TFlowerSort getFlowerSort(int key) {
            TFlowerSort value = flowerSortsById.get(key);
            if (value == null) value = TFlowerSort.getUnknownTFlowerSort(key);
            return value;
        }

        public TFlowerSize getFlowerSize(int key) {
            TFlowerSize value = flowerSizesById.get(key);
            if (value == null) value = TFlowerSize.getUnknownTFlowerSize(key);
            return value;
        }

        public TPlantation getPlantation(int key) {
            TPlantation value = plantationsById.get(key);
            if (value == null) value = TPlantation.getUnknownTPlantation(key);
            return value;
        }

        public TCountry getCountry(int key) {
            TCountry value = countriesById.get(key);
            if (value == null) value = TCountry.getUnknownTCountry(key);
            return value;
        }
    }

    private static TFlowerType getFlowerTypeOfPair(Pair<TFlowerType, DInvoiceDetails.OrderStatistic.Total> pair) {
        return pair.first;
    }

    private static DInvoiceDetails.OrderStatistic.Total getTotalOfPair(Pair<TFlowerType, DInvoiceDetails.OrderStatistic.Total> pair) {
        return pair.second;
    }

    private static TFlowerType getFlowerTypeKey(Pair<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>> pair) {
        return pair.first;
    }

    private static List<DInvoiceDetails.OrderStatistic.Row> getRowsOfPair(Pair<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>> pair) {
        return pair.second;
    }

    /**
     * The flower type is not read from the row but taken from the resolved sort's flowerTypeId, so
     * it follows whatever the sort lookup returned. The three fb figures are passed through
     * unchanged.
     */
    private DInvoiceDetails.OrderStatistic.Row convertOrderStatisticRow(TInvoiceDetails.OrderStatistic.Row input, InfoBundle infoBundle) {
        final TFlowerSort flowerSort = infoBundle.getFlowerSort(input.flowerSortId);
        final TFlowerType flowerType = infoBundle.getFlowerType(flowerSort.flowerTypeId);
        return new DInvoiceDetails.OrderStatistic.Row(
                flowerSort,
                flowerType,
                input.invoiceFb,
                input.orderFb,
                input.differenceFb
        );
    }

    private DInvoiceDetails.OrderStatistic.Total convertOrderStatisticTotal(TInvoiceDetails.OrderStatistic.Total input) {
        return new DInvoiceDetails.OrderStatistic.Total(
                input.invoiceFb,
                input.orderFb,
                input.differenceFb
        );
    }

    private DInvoiceDetails.OrderStatistic.Row mapOrderStatisticRow(InfoBundle infoBundle, TInvoiceDetails.OrderStatistic.Row input) {
        return convertOrderStatisticRow(input, infoBundle);
    }

    /**
     * Turns one id-to-rows entry into a pair of the resolved flower type and the converted rows,
     * keeping the rows in list order.
     */
    private Pair<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>> mapRowsGroup(final InfoBundle infoBundle, Map.Entry<Integer, List<TInvoiceDetails.OrderStatistic.Row>> input) {
        final TFlowerType type = infoBundle.getFlowerType(input.getKey());
        return new Pair<>(
                type,
                StreamSupport.stream(input.getValue())
                        .map(row -> mapOrderStatisticRow(infoBundle, row))
                        .collect(Collectors.toList())
        );
    }

    private Pair<TFlowerType, DInvoiceDetails.OrderStatistic.Total> mapSubtotalsGroup(InfoBundle infoBundle, Map.Entry<Integer, TInvoiceDetails.OrderStatistic.Total> input) {
        final TFlowerType type = infoBundle.getFlowerType(input.getKey());
        final DInvoiceDetails.OrderStatistic.Total value = convertOrderStatisticTotal(input.getValue());
        return new Pair<>(
                type,
                value);
    }

    /**
     * Both group maps are rekeyed from flower type id to the resolved TFlowerType through
     * intermediate pairs. Collectors.toMap throws IllegalStateException if two groups resolve to
     * equal flower types.
     */
    private DInvoiceDetails.OrderStatistic convertOrderStatistic(TInvoiceDetails.OrderStatistic input, InfoBundle infoBundle) {
        final Map<TFlowerType, List<DInvoiceDetails.OrderStatistic.Row>> groupedRows = StreamSupport.stream(input.rowsGroupedByFlowerTypeId.entrySet())
                .map(rowsGroup -> mapRowsGroup(infoBundle, rowsGroup))
                .collect(Collectors.toMap(InvoiceDetailsMapper::getFlowerTypeKey,
                        InvoiceDetailsMapper::getRowsOfPair))
                ;
        final Map<TFlowerType, DInvoiceDetails.OrderStatistic.Total> groupedSubtotals = StreamSupport.stream(input.subtotalsGroupedByFlowerTypeId.entrySet())
                .map(subtotalsGroup -> mapSubtotalsGroup(infoBundle, subtotalsGroup))
                .collect(Collectors.toMap(InvoiceDetailsMapper::getFlowerTypeOfPair,
                        InvoiceDetailsMapper::getTotalOfPair))
                ;
        final DInvoiceDetails.OrderStatistic.Total total = convertOrderStatisticTotal(input.total);
        return new DInvoiceDetails.OrderStatistic(
                groupedRows,
                groupedSubtotals,
                total
        );
    }

    /**
     * The row amount is recomputed here rather than taken from the response. Example: stem price
     * 0.12345 rounds to 0.123 (HALF_DOWN, so 0.1235 would also give 0.123), and times 7 stems that
     * is 0.861.
     */
    private DInvoiceDetails.Row convertRow(TInvoiceDetails.Row input, InfoBundle infoBundle, TFlowerType flowerType) {
        // set scale of row stem price to 3 and caclculate row total to scale of 2
        BigDecimal stemPrice = input.stemPrice.setScale(3, RoundingMode.HALF_DOWN);
        BigDecimal rowTotal = stemPrice.multiply(new BigDecimal(input.stems), BigDecimalUtils.mathContext);
        // UP moves any nonzero remainder away from zero, so a positive product is never rounded
        // down: 0.861 becomes 0.87.
        rowTotal = rowTotal.setScale(2, RoundingMode.UP);

        // Sort and size are looked up with placeholder fallback, while the flower type is the
        // head's, passed in by the caller.
        return new DInvoiceDetails.Row(
                input.headId,
                input.id,
                infoBundle.getFlowerSort(input.flowerSortId),
                infoBundle.getFlowerSize(input.flowerSizeId),
                input.stems,
                flowerType,
                input.fb,
                stemPrice,
                rowTotal
        );
    }

    /**
     * Reorders the arguments so that convertHead's lambda can fix infoBundle and flowerType for
     * every row.
     */
    private DInvoiceDetails.Row convertRowWithType(final InfoBundle infoBundle, final TFlowerType flowerType, TInvoiceDetails.Row row) {
        return convertRow(row, infoBundle, flowerType);
    }

    private DInvoiceDetails.Statistic.StemsRow convertStemsRow(TInvoiceDetails.Statistic.StemsRow input, InfoBundle infoBundle) {
        return new DInvoiceDetails.Statistic.StemsRow(
                infoBundle.getCountry(input.countryId),
                infoBundle.getFlowerType(input.flowerTypeId),
                input.stems);
    }

    private DInvoiceDetails.Statistic.StemsRow mapStemsRow(InfoBundle infoBundle, TInvoiceDetails.Statistic.StemsRow input) {
        return convertStemsRow(input, infoBundle);
    }

    private DInvoiceDetails.Statistic.AveragePricesRow convertAveragePricesRow(TInvoiceDetails.Statistic.AveragePricesRow input, InfoBundle infoBundle) {
        return new DInvoiceDetails.Statistic.AveragePricesRow(
                infoBundle.getCountry(input.countryId),
                infoBundle.getFlowerType(input.flowerTypeId),
                infoBundle.getFlowerSize(input.flowerSizeId),
                input.averagePrice
        );
    }

    private DInvoiceDetails.Statistic.AveragePricesRow mapAveragePricesRow(InfoBundle infoBundle, TInvoiceDetails.Statistic.AveragePricesRow input) {
        return convertAveragePricesRow(input, infoBundle);
    }

    /**
     * Both statistic lists are mapped element by element through BaseMapper.mapCollection, and
     * each item resolves its ids against the same InfoBundle.
     */
    private DInvoiceDetails.Statistic convertStatistic(TInvoiceDetails.Statistic input, InfoBundle infoBundle) {
        final List<DInvoiceDetails.Statistic.AveragePricesRow> averagePrices = mapCollection(input.averagePrices, statistic -> mapAveragePricesRow(infoBundle, statistic));
        final List<DInvoiceDetails.Statistic.StemsRow> stems = mapCollection(input.stems, statistic -> mapStemsRow(infoBundle, statistic));
        return new DInvoiceDetails.Statistic(
                averagePrices,
                stems
        );
    }

    /**
     * Picks the price source by whether rows are given. For a head, dRows holds its converted rows
     * and the price is their summed amounts, ignoring input.price. convert passes null for the
     * invoice-wide total, which keeps the response's price. Stems and fb are copied from input in
     * both cases.
     */
    private DInvoiceDetails.Total convertTotal(TInvoiceDetails.Total input, List<DInvoiceDetails.Row> dRows) {
        BigDecimal price;
        if (dRows != null) {
            BigDecimal allRowsPrice = StreamSupport.stream(dRows)
                    .map(InvoiceDetailsMapper::getRowTotal)
                    .reduce(BigDecimal::add)
                    .orElse(new BigDecimal(0));
            // Every row amount has scale 2, and BigDecimal addition keeps the larger scale, so the
            // sum is already at scale 2 and DOWN leaves it unchanged: 0.87 + 1.25 = 2.12. An empty
            // row list gives 0.00.
            price = allRowsPrice.setScale(2, RoundingMode.DOWN);
        } else {
            // HALF_DOWN rounds ties toward zero, so 10.555 becomes 10.55 while 10.556 becomes
            // 10.56.
            price = input.price.setScale(2, RoundingMode.HALF_DOWN);
        }
        return new DInvoiceDetails.Total(
                input.stems,
                price,
                input.fb
        );
    }

    private static BigDecimal getRowTotal(DInvoiceDetails.Row row) {
        return row.amount;
    }

    /**
     * Rows are converted before the total because the head total is computed from their amounts.
     */
    private DInvoiceDetails.Head convertHead(TInvoiceDetails.Head input, InfoBundle infoBundle) {
        // Resolved once from the head and shared by every row of this head.
        final TFlowerType flowerType = infoBundle.getFlowerType(input.flowerTypeId);
        final List<DInvoiceDetails.Row> rows = mapCollection(input.rows, row -> convertRowWithType(infoBundle, flowerType, row));
        final DInvoiceDetails.Total total = convertTotal(input.total, rows);
        String pieces = input.pieces;
        // Semicolons become spaces, so "3;5" reads "3 5". A null pieces value stays null.
        if (pieces != null) pieces = pieces.replace(';', ' ');
        // The customer comes straight from the SparseArray and is null for an unknown user id,
        // unlike plantation and country, which fall back to placeholders.
        return new DInvoiceDetails.Head(
                input.invoiceId,
                input.id,
                input.fb,
                pieces,
                input.awb,
                infoBundle.customersById.get(input.userId),
                infoBundle.getPlantation(input.plantationId),
                infoBundle.getCountry(input.countryId),
                input.truckId,
                flowerType,
                rows,
                total
        );
    }

    /**
     * Adds one converted head's resolved values to the shared sets, including the size and sort of
     * each of its rows. The raw Set types accept any object, and a HashSet ignores an element
     * equal, by equals and hashCode, to one it already holds.
     */
    private void collectHeadKeys(
            Set flowerTypes,
            Set countries,
            Set plantations,
            Set awbs,
            Set flowerSizes,
            Set flowerSorts,
            DInvoiceDetails.Head head) {
        flowerTypes.add(head.flowerType);
        countries.add(head.country);
        plantations.add(head.plantation);
        awbs.add(head.awb);
        StreamSupport.stream(head.rows).forEach(row -> {
            flowerSizes.add(row.size);
            flowerSorts.add(row.sort);
        });
    }

    private DInvoiceDetails.Head mapHead(InfoBundle infoBundle, TInvoiceDetails.Head input) {
        return convertHead(input, infoBundle);
    }

    @Override
    public DInvoiceDetails convert(Pair<TInvoiceDetails, DSortsCatalog> input) {
        // Building the bundle first performs the null checks, so nothing is converted for bad
        // input. The four conversions that follow read separate parts of the response and share
        // only the bundle.
        final InfoBundle infoBundle = new InfoBundle(input);
        final List<DInvoiceDetails.Head> heads = mapCollection(input.first.heads, head -> mapHead(infoBundle, head));
        final DInvoiceDetails.OrderStatistic orderStatistic = convertOrderStatistic(input.first.orderStatistic, infoBundle);
        final DInvoiceDetails.Statistic statistic = convertStatistic(input.first.statistic, infoBundle);
        // Null rows select the response's own invoice price instead of a row sum.
        final DInvoiceDetails.Total total = convertTotal(input.first.total, null);

        // Filled only from the converted heads, so they hold resolved domain objects, placeholders
        // included. Values that appear only in the order statistic or statistic blocks are not
        // added.
        final Set flowerTypes = new HashSet<>();
        final Set flowerSizes = new HashSet<>();
        final Set flowerSorts = new HashSet<>();
        final Set countries = new HashSet<>();
        final Set plantations = new HashSet<>();
        final Set awbs = new HashSet<>();
        StreamSupport.stream(heads)
                .forEach(head -> collectHeadKeys(flowerTypes, countries, plantations, awbs, flowerSizes, flowerSorts, head));

        final TInvoice inInvoice = input.first.general;
        long invoiceDate = 0;
        // An absent parse result leaves the date at 0 milliseconds rather than failing the
        // conversion.
        Optional<Date> date = ApiUtils.parseDate(inInvoice.date);
        if (date.isPresent()) invoiceDate = date.get().getTime();
        final TUser userId = infoBundle.customersById.get(inInvoice.userId, null);
        // Claims are passed as null for the header built here.
        final DInvoice outInvoice = new DInvoice(
                inInvoice.id,
                invoiceDate,
                userId,
                inInvoice.fb,
                inInvoice.number,
                inInvoice.zipFile,
                null,
                inInvoice.fileName);

        // Each set is copied into a new ArrayList, so list order follows HashSet iteration, not
        // the order in which the heads appeared.
        return new DInvoiceDetails(
                outInvoice,
                heads,
                orderStatistic,
                statistic,
                total,
                new ArrayList<>(flowerSizes),
                new ArrayList<>(flowerTypes),
                new ArrayList<>(flowerSorts),
                new ArrayList<>(countries),
                new ArrayList<>(plantations),
                new ArrayList<>(awbs)
        );
    }

}
