/*
 * Models the details of one invoice: a list of heads, each holding its rows and its own total,
 * plus order-level and general statistics, an overall total and the lists of sizes, types, sorts,
 * countries, plantations and awb numbers offered as filter values. The filter method builds a new
 * instance. It keeps the heads that match country, plantation and awb, and narrows each kept
 * head's rows by size, sort and type. It then recomputes that head's total from the remaining rows
 * and drops heads left with no rows. The nested classes are value holders with field-by-field
 * equals and hashCode.
 */
package com.talnetro.android_app.domain.model.documents;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public class DInvoiceDetails implements Serializable {

    /** полная информация по клиенту и поставке */
    public final DInvoice invoice;
    /** Список накладных */
    public final List<Head> heads;
    /** статистика по заказу */
    public final OrderStatistic orderStatistic;
    /** общая статистика */
    public final Statistic statistic;
    /** итоги по всем накладным */
    public final Total total;
    /** фильтры */
    /** размеры всех цветков во всех накладных */
    public final List<TFlowerSize> sizes;
    /** типы всех цветков во всех накладных */
    public final List<TFlowerType> types;
    /** сорта всех цветков во всех накладных */
    public final List<TFlowerSort> sorts;
    /** страны, в которых производится */
    public final List<TCountry> countries;
    /** Плантации, которые участвуют в поставке */
    public final List<TPlantation> plantations;
    /** awb номера, которые учавствуют в поставке */
    public final List<String> awbs;

    /**
     * Each argument is stored as given, with no null checks and no defensive copies, so a list
     * passed in here stays shared with the caller; filter relies on this to hand the same
     * statistics and filter lists to the instance it creates.
     */
    public DInvoiceDetails(DInvoice invoice,
                           List<Head> heads,
                           OrderStatistic orderStatistic,
                           Statistic statistic,
                           Total total, List<TFlowerSize> sizes,
                           List<TFlowerType> types,
                           List<TFlowerSort> sorts,
                           List<TCountry> countries,
                           List<TPlantation> plantations,
                           List<String> awbs) {
        this.invoice = invoice;
        this.heads = heads;
        this.orderStatistic = orderStatistic;
        this.statistic = statistic;
        this.total = total;
        this.sizes = sizes;
        this.types = types;
        this.sorts = sorts;
        this.countries = countries;
        this.plantations = plantations;
        this.awbs = awbs;
    }

    /**
     * A null criterion means "no constraint", and every non-null criterion must hold; for example,
     * country set and plantation and awb null keeps only heads whose country id equals country.id.
     * When country or plantation is given, the head's matching field must be non-null, because its
     * id is read.
     */
    private static boolean matchesHead(TCountry country,
                                       TPlantation plantation,
                                       String awb,
                                       Head head) {
        if (country  != null && country .id != head.country.id) return false;
        if (plantation  != null && plantation .id != head.plantation.id) return false;
        // The awb comparison uses equals, so string content decides; a head whose awb is null
        // never matches a non-null awb filter, because equals(null) returns false.
        if (awb  != null && !awb  .equals(head.awb)) return false;
        return true;
    }

    /**
     * Same rule as matchesHead: each null argument is ignored and all given ones must match by id;
     * row.size, row.sort and row.type are dereferenced only when the corresponding filter is
     * non-null.
     */
    private static boolean matchesRow(TFlowerSize size,
                                      TFlowerSort sort,
                                      TFlowerType type,
                                      Row row) {
        if (size != null && size.id != row.size.id) return false;
        if (sort != null && sort.id != row.sort.id) return false;
        if (type != null && type.id != row.type.id) return false;
        return true;
    }

    /**
     * Builds a new Row carrying the same field values; the referenced sort, size, type and
     * BigDecimal objects are shared, not cloned. The arguments pass stems before type because that
     * is the constructor's parameter order, which differs from the field order.
     */
    private static Row copyRow(Row row) {
        return new Row(
                row.headId,
                row.id,
                row.sort,
                row.size,
                row.stems,
                row.type,
                row.fb,
                row.price,
                row.amount);
    }

    /**
     * Сами себе создаем итоги по накладной
     */
    private static Head filterHead(TFlowerSize flowerSize,
                                   TFlowerSort flowerSort,
                                   TFlowerType product,
                                   Head head) {

        // The stream is lazy: nothing is filtered or copied until collect runs below, and rows
        // keep their original order.
        Stream<Row> rows = StreamSupport.stream(head.rows)
                .filter(row -> matchesRow(flowerSize, flowerSort, product, row))
                .map(DInvoiceDetails::copyRow);

        List<Row> newRows = rows.collect(Collectors.toList());

        // Totals start from zero, so a head with no matching rows gets a Total of 0 stems and zero
        // sums; filter later removes such heads through hasRows.
        int newTotalStems = 0;
        BigDecimal newTotalAmount = BigDecimal.ZERO;
        BigDecimal newTotalFb = BigDecimal.ZERO;

        // Worked example: kept rows (stems 10, amount 5.00, fb 0.25) and (stems 20, amount 8.00,
        // fb 0.50) give stems 30, amount 13.00 and fb 0.75.
        for (Row row : newRows) {
            newTotalStems += row.stems;
            newTotalAmount = newTotalAmount.add(row.amount);
            newTotalFb = newTotalFb.add(row.fb);
        }

        // The summed row amounts go into the Total field named price, and the summed row fb values
        // go into fb; every row must have non-null amount and fb, or BigDecimal.add throws.
        Total newTotal = new Total(newTotalStems, newTotalAmount, newTotalFb);

        // Only rows and total are replaced; identity fields and head-level values such as fb and
        // pieces are copied from the original head unchanged, so head.fb is not recomputed from
        // the kept rows.
        return new Head(
                head.invoiceId,
                head.id,
                head.fb,
                head.pieces,
                head.awb,
                head.user,
                head.plantation,
                head.country,
                head.truckId,
                head.flowerType,
                newRows,
                newTotal);
    }

    /**
     * filterHead always builds its row list through Collectors.toList, so rows is non-null for
     * every head that reaches this check.
     */
    private static boolean hasRows(Head h) {
        return h.rows.size() > 0;
    }

    /**
     * Фильтруем накладные и их строки
     */
    public DInvoiceDetails filter(TFlowerSize flowerSize,
                                  TFlowerType product,
                                  TFlowerSort flowerSort,
                                  TCountry country,
                                  TPlantation plantation,
                                  String awb) {

        // Head criteria run first, so rows of rejected heads are never copied; the row narrowing
        // runs next, and the empty check runs last because it depends on the narrowed rows. Note
        // the argument orders: filter takes (size, product, sort), but filterHead takes (size,
        // sort, product).
        Stream<Head> headsStream = StreamSupport.stream(heads)
                .filter(head -> matchesHead(country, plantation, awb, head))
                .map(head -> filterHead(flowerSize, flowerSort, product, head))
                .filter(DInvoiceDetails::hasRows);


        // Collecting keeps the heads in their original order in a new list; the heads list of this
        // instance is not modified.
        List<Head> newHeads = headsStream.collect(Collectors.toList());

        // Only heads changes. The overall total, both statistics and the filter lists are passed
        // through as they are, so they still describe the unfiltered data. Even with all criteria
        // null the result can differ from this instance: heads without rows are dropped, and each
        // head's total is recomputed from its rows.
        return new DInvoiceDetails(invoice, newHeads, orderStatistic,
                statistic, total, sizes, types, sorts, countries, plantations, awbs);
    }

    /**
     * Equality compares both lists element by element in order, so the same rows in another order
     * make two Statistic objects unequal.
     */
    public static class Statistic implements Serializable {
        public final List<AveragePricesRow> averagePrices;
        public final List<StemsRow> stems;

        public Statistic(List<AveragePricesRow> averagePrices, List<StemsRow> stems) {

            this.averagePrices = averagePrices;
            this.stems = stems;
        }

        /**
         * Holds one price for a combination of country, flower type and size.
         */
        public static class AveragePricesRow implements Serializable {
            public final TCountry country;
            public final TFlowerType type;
            public final TFlowerSize size;
            public final BigDecimal price;

            public AveragePricesRow(TCountry country, TFlowerType type, TFlowerSize size, BigDecimal price) {
                this.country = country;
                this.type = type;
                this.size = size;
                this.price = price;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                AveragePricesRow that = (AveragePricesRow) o;
                // BigDecimal.equals also compares scale, so rows whose prices are 2.5 and 2.50 are
                // not equal; BigDecimal.hashCode follows the same rule, which keeps the hash
                // consistent with equals.
                return Objects.equals(country, that.country) &&
                        Objects.equals(type, that.type) &&
                        Objects.equals(size, that.size) &&
                        Objects.equals(price, that.price);
            }

            @Override
            public int hashCode() {
                // Each field's hash is folded in with the multiplier 31, and a null field
                // contributes 0, which matches the null handling of Objects.equals above.
                int result = country != null ? country.hashCode() : 0;
                result = 31 * result + (type != null ? type.hashCode() : 0);
                result = 31 * result + (size != null ? size.hashCode() : 0);
                result = 31 * result + (price != null ? price.hashCode() : 0);
                return result;
            }
        }

        /**
         * Holds a stem count for a country and flower type pair; stems is a primitive int, so it
         * is never null.
         */
        public static class StemsRow implements Serializable {
            public final TCountry country;
            public final TFlowerType type;
            public final int stems;

            public StemsRow(TCountry country, TFlowerType type, int stems) {
                this.country = country;
                this.type = type;
                this.stems = stems;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                StemsRow stemsRow = (StemsRow) o;
                // The primitive stems is compared first, so a mismatch is found before the object
                // comparisons run.
                return stems == stemsRow.stems &&
                        Objects.equals(country, stemsRow.country) &&
                        Objects.equals(type, stemsRow.type);
            }

            @Override
            public int hashCode() {
                int result = country != null ? country.hashCode() : 0;
                result = 31 * result + (type != null ? type.hashCode() : 0);
                result = 31 * result + stems;
                return result;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Statistic statistic = (Statistic) o;
            return Objects.equals(averagePrices, statistic.averagePrices) &&
                    Objects.equals(stems, statistic.stems);
        }

        @Override
        public int hashCode() {
            int result = averagePrices != null ? averagePrices.hashCode() : 0;
            result = 31 * result + (stems != null ? stems.hashCode() : 0);
            return result;
        }
    }

    /**
     * Inside this class the simple names Row and Total resolve to the nested OrderStatistic.Row
     * and OrderStatistic.Total, not to the outer DInvoiceDetails classes of the same names, so the
     * map types here use the nested ones.
     */
    public static class OrderStatistic implements Serializable {
        public final Map<TFlowerType, List<Row>> rowsByType;
        public final Map<TFlowerType, Total> totalsByType;
        public final Total total;

        public OrderStatistic(Map<TFlowerType, List<Row>> rowsByType,
                              Map<TFlowerType, Total> totalsByType,
                              Total total) {
            this.rowsByType = rowsByType;
            this.totalsByType = totalsByType;
            this.total = total;
        }

        /**
         * Unlike the outer Row, stems here is a BigDecimal and the row has no size, id or amount.
         */
        public static class Row implements Serializable {
            public final TFlowerSort sort;
            public final TFlowerType type;
            public final BigDecimal stems;
            public final BigDecimal price;
            public final BigDecimal fb;

            public Row(TFlowerSort sort, TFlowerType type, BigDecimal stems, BigDecimal price, BigDecimal fb) {
                this.sort = sort;
                this.type = type;
                this.stems = stems;
                this.price = price;
                this.fb = fb;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Row row = (Row) o;
                return Objects.equals(sort, row.sort) &&
                        Objects.equals(type, row.type) &&
                        Objects.equals(stems, row.stems) &&
                        Objects.equals(price, row.price) &&
                        Objects.equals(fb, row.fb);
            }

            @Override
            public int hashCode() {
                int result = sort != null ? sort.hashCode() : 0;
                result = 31 * result + (type != null ? type.hashCode() : 0);
                result = 31 * result + (stems != null ? stems.hashCode() : 0);
                result = 31 * result + (price != null ? price.hashCode() : 0);
                result = 31 * result + (fb != null ? fb.hashCode() : 0);
                return result;
            }
        }

        /**
         * Carries price, priceTotal and fb as BigDecimals and has no stem count; it is separate
         * from the outer Total and from the Total that filterHead builds.
         */
        public static class Total implements Serializable {
            public final BigDecimal price;
            public final BigDecimal priceTotal;
            public final BigDecimal fb;

            public Total(BigDecimal price, BigDecimal priceTotal, BigDecimal fb) {
                this.price = price;
                this.priceTotal = priceTotal;
                this.fb = fb;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Total total = (Total) o;
                return Objects.equals(price, total.price) &&
                        Objects.equals(priceTotal, total.priceTotal) &&
                        Objects.equals(fb, total.fb);
            }

            @Override
            public int hashCode() {
                int result = price != null ? price.hashCode() : 0;
                result = 31 * result + (priceTotal != null ? priceTotal.hashCode() : 0);
                result = 31 * result + (fb != null ? fb.hashCode() : 0);
                return result;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            OrderStatistic that = (OrderStatistic) o;
            return Objects.equals(rowsByType, that.rowsByType) &&
                    Objects.equals(totalsByType, that.totalsByType) &&
                    Objects.equals(total, that.total);
        }

        @Override
        public int hashCode() {
            int result = rowsByType != null ? rowsByType.hashCode() : 0;
            result = 31 * result + (totalsByType != null ? totalsByType.hashCode() : 0);
            result = 31 * result + (total != null ? total.hashCode() : 0);
            return result;
        }
    }

    /**
     * When filterHead builds it, stems is the sum of the rows' stems, price is the sum of their
     * amounts, and fb is the sum of their fb values.
     */
    public static class Total implements Serializable {
        public final int stems;
        public final BigDecimal price;
        public final BigDecimal fb;

        public Total(int stems, BigDecimal price, BigDecimal fb) {
            this.stems = stems;
            this.price = price;
            this.fb = fb;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Total total = (Total) o;
            return stems == total.stems &&
                    Objects.equals(price, total.price) &&
                    Objects.equals(fb, total.fb);
        }

        @Override
        public int hashCode() {
            int result = stems;
            result = 31 * result + (price != null ? price.hashCode() : 0);
            result = 31 * result + (fb != null ? fb.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Total{" +
                    "stems=" + stems +
                    ", price=" + price +
                    ", fb=" + fb +
                    '}';
        }
    }

    public static class Head implements Serializable {
        public final long invoiceId;
        public final long id;
        public final BigDecimal fb;
        /**
         * pieces is kept as a String, not a number, so it is compared and hashed as text.
         */
        public final String pieces;
        public final String awb;
        public final TUser user;
        public final TPlantation plantation;
        public final TCountry country;
        public final int truckId;
        public final TFlowerType flowerType;
        public final List<Row> rows;
        public final Total total;

        public Head(long invoiceId, long id, BigDecimal fb, String pieces, String awb, TUser user, TPlantation plantation, TCountry country, int truckId, TFlowerType flowerType, List<Row> rows, Total total) {
            this.invoiceId = invoiceId;
            this.id = id;
            this.fb = fb;
            this.pieces = pieces;
            this.awb = awb;
            this.user = user;
            this.plantation = plantation;
            this.country = country;
            this.truckId = truckId;
            this.flowerType = flowerType;
            this.rows = rows;
            this.total = total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Head head = (Head) o;
            return invoiceId == head.invoiceId &&
                    id == head.id &&
                    truckId == head.truckId &&
                    Objects.equals(fb, head.fb) &&
                    Objects.equals(pieces, head.pieces) &&
                    Objects.equals(awb, head.awb) &&
                    Objects.equals(user, head.user) &&
                    Objects.equals(plantation, head.plantation) &&
                    Objects.equals(country, head.country) &&
                    Objects.equals(flowerType, head.flowerType) &&
                    Objects.equals(rows, head.rows) &&
                    Objects.equals(total, head.total);
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits the same way Long.hashCode does; for example,
            // invoiceId 2^32 + 5 gives (2^32 + 5) XOR 1 = 2^32 + 4, which casts to the int 4.
            int result = (int) (invoiceId ^ (invoiceId >>> 32));
            result = 31 * result + (int) (id ^ (id >>> 32));
            result = 31 * result + (fb != null ? fb.hashCode() : 0);
            result = 31 * result + (pieces != null ? pieces.hashCode() : 0);
            result = 31 * result + (awb != null ? awb.hashCode() : 0);
            result = 31 * result + (user != null ? user.hashCode() : 0);
            result = 31 * result + (plantation != null ? plantation.hashCode() : 0);
            result = 31 * result + (country != null ? country.hashCode() : 0);
            result = 31 * result + truckId;
            result = 31 * result + (flowerType != null ? flowerType.hashCode() : 0);
            result = 31 * result + (rows != null ? rows.hashCode() : 0);
            result = 31 * result + (total != null ? total.hashCode() : 0);
            return result;
        }

        /**
         * rows is included, so the string grows with every row and its length follows the row
         * count.
         */
        @Override
        public String toString() {
            return "Head{" +
                    "invoiceId=" + invoiceId +
                    ", id=" + id +
                    ", fb=" + fb +
                    ", pieces='" + pieces + '\'' +
                    ", awb='" + awb + '\'' +
                    ", user=" + user +
                    ", plantation=" + plantation +
                    ", country=" + country +
                    ", truckId=" + truckId +
                    ", flowerType=" + flowerType +
                    ", rows=" + rows +
                    ", total=" + total +
                    '}';
        }
    }

    /**
     * One line of a head; headId and id are plain numbers copied by copyRow, and filterHead reads
     * stems, amount and fb from each row.
     */
    public static class Row implements Serializable {
        public final long headId;
        public final long id;
        public final TFlowerSort sort;
        public final TFlowerSize size;
        public final TFlowerType type;
        public final int stems;
        public final BigDecimal fb;
        public final BigDecimal price;
        public final BigDecimal amount;

        /**
         * Parameter order puts stems before type, the reverse of the field order, so positional
         * calls must pass the int stems fifth and the TFlowerType sixth.
         */
        public Row(long headId, long id, TFlowerSort sort, TFlowerSize size, int stems, TFlowerType type, BigDecimal fb, BigDecimal price, BigDecimal amount) {
            this.headId = headId;
            this.id = id;
            this.sort = sort;
            this.size = size;
            this.type = type;
            this.stems = stems;
            this.fb = fb;
            this.price = price;
            this.amount = amount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Row row = (Row) o;
            return headId == row.headId &&
                    id == row.id &&
                    stems == row.stems &&
                    Objects.equals(sort, row.sort) &&
                    Objects.equals(size, row.size) &&
                    Objects.equals(type, row.type) &&
                    Objects.equals(fb, row.fb) &&
                    Objects.equals(price, row.price) &&
                    Objects.equals(amount, row.amount);
        }

        @Override
        public int hashCode() {
            int result = (int) (headId ^ (headId >>> 32));
            result = 31 * result + (int) (id ^ (id >>> 32));
            result = 31 * result + (sort != null ? sort.hashCode() : 0);
            result = 31 * result + (size != null ? size.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + stems;
            result = 31 * result + (fb != null ? fb.hashCode() : 0);
            result = 31 * result + (price != null ? price.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            return result;
        }
    }

    /**
     * invoice is left out of the comparison, so two details with different invoice objects but
     * equal heads, statistics, totals and filter lists are equal; hashCode also leaves invoice
     * out, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DInvoiceDetails that = (DInvoiceDetails) o;
        return Objects.equals(heads, that.heads) &&
                Objects.equals(orderStatistic, that.orderStatistic) &&
                Objects.equals(statistic, that.statistic) &&
                Objects.equals(total, that.total) &&
                Objects.equals(sizes, that.sizes) &&
                Objects.equals(types, that.types) &&
                Objects.equals(sorts, that.sorts) &&
                Objects.equals(countries, that.countries) &&
                Objects.equals(plantations, that.plantations) &&
                Objects.equals(awbs, that.awbs);
    }

    @Override
    public int hashCode() {
        // Starting from 0 means the first multiplication by 31 has no effect; the result is driven
        // by the hashes of the ten fields below.
        int result = 0;
        result = 31 * result + (heads != null ? heads.hashCode() : 0);
        result = 31 * result + (orderStatistic != null ? orderStatistic.hashCode() : 0);
        result = 31 * result + (statistic != null ? statistic.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (sizes != null ? sizes.hashCode() : 0);
        result = 31 * result + (types != null ? types.hashCode() : 0);
        result = 31 * result + (sorts != null ? sorts.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        result = 31 * result + (plantations != null ? plantations.hashCode() : 0);
        result = 31 * result + (awbs != null ? awbs.hashCode() : 0);
        return result;
    }
}
