/*
 * Nested model of one invoice in full. general holds the TInvoice summary. Each Head carries
 * plantation, country, truck and flower type ids, its own Row lines and a Total. Statistic lists
 * average prices and stem counts by country and flower type. OrderStatistic sets invoice fb
 * against order fb per flower sort, grouped by flower type id, with subtotals and a total. The
 * trucks and customers lists travel with the invoice.
 */
package com.talnetro.android_app.data.network.model.documents;

import com.talnetro.android_app.data.network.model.orders.TTruck;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class TInvoiceDetails {
    /**
     * Same TInvoice type that the invoice lists use, including its claims.
     */
    public final TInvoice general;
    public final List<Head> heads;
    public final Total total;
    public final Statistic statistic;
    public final OrderStatistic orderStatistic;
    public final List<TTruck> trucks;
    public final List<TUser> customers;

    public TInvoiceDetails(TInvoice general, List<Head> heads, Total total, Statistic statistic, OrderStatistic orderStatistic, List<TTruck> trucks, List<TUser> customers) {
        this.general = general;
        this.heads = heads;
        this.total = total;
        this.statistic = statistic;
        this.orderStatistic = orderStatistic;
        this.trucks = trucks;
        this.customers = customers;
    }

    public static class Head {
        public final long invoiceId;
        public final long id;
        public final BigDecimal fb;
        public final String pieces;
        public final String awb;
        public final int userId;
        public final int plantationId;
        public final int countryId;
        public final int truckId;
        public final int flowerTypeId;
        /**
         * Row lines of this head. The head also carries its own Total, held separately from the
         * invoice-level total.
         */
        public final List<Row> rows;
        public final Total total;

        public Head(long invoiceId, long id, BigDecimal fb, String pieces, String awb, int userId, int plantationId, int countryId, int truckId, int flowerTypeId, List<Row> rows, Total total) {
            this.invoiceId = invoiceId;
            this.id = id;
            this.fb = fb;
            this.pieces = pieces;
            this.awb = awb;
            this.userId = userId;
            this.plantationId = plantationId;
            this.countryId = countryId;
            this.truckId = truckId;
            this.flowerTypeId = flowerTypeId;
            this.rows = rows;
            this.total = total;
        }
    }

    public static class Row {
        public final long headId;
        public final long id;
        public final int flowerSortId;
        public final int flowerSizeId;
        public final int stems;
        public final BigDecimal fb;
        /**
         * Amounts are BigDecimal, so any sums callers build from rows keep exact decimal values.
         */
        public final BigDecimal price;
        public final BigDecimal stemPrice;

        public Row(long headId, long id, int flowerSortId, int flowerSizeId, int stems, BigDecimal fb, BigDecimal price, BigDecimal stemPrice) {
            this.headId = headId;
            this.id = id;
            this.flowerSortId = flowerSortId;
            this.flowerSizeId = flowerSizeId;
            this.stems = stems;
            this.fb = fb;
            this.price = price;
            this.stemPrice = stemPrice;
        }
    }

    /**
     * Used both per Head and for the whole invoice. OrderStatistic declares its own Total with
     * different fields, and inside OrderStatistic the name Total refers to that one.
     */
    public static class Total {
        public final int stems;
        public final BigDecimal price;
        public final BigDecimal fb;

        public Total(int stems, BigDecimal price, BigDecimal fb) {
            this.stems = stems;
            this.price = price;
            this.fb = fb;
        }
    }

    /**
     * Two separate tables. AveragePricesRow carries country, flower type and size ids with an
     * average price, and StemsRow carries only country and flower type ids with a stem count.
     */
    public static class Statistic {
        public final List<AveragePricesRow> averagePrices;
        public final List<StemsRow> stems;

        public Statistic(List<AveragePricesRow> averagePrices, List<StemsRow> stems) {
            this.averagePrices = averagePrices;
            this.stems = stems;
        }

        public static class AveragePricesRow {
            public final int countryId;
            public final int flowerTypeId;
            public final int flowerSizeId;
            public final BigDecimal averagePrice;

            public AveragePricesRow(int countryId, int flowerTypeId, int flowerSizeId, BigDecimal averagePrice) {
                this.countryId = countryId;
                this.flowerTypeId = flowerTypeId;
                this.flowerSizeId = flowerSizeId;
                this.averagePrice = averagePrice;
            }
        }

        public static class StemsRow {
            public final int countryId;
            public final int flowerTypeId;
            public final int stems;

            public StemsRow(int countryId, int flowerTypeId, int stems) {
                this.countryId = countryId;
                this.flowerTypeId = flowerTypeId;
                this.stems = stems;
            }
        }
    }

    public static class OrderStatistic {
        /**
         * Both maps use the flower type id as key. By Java member-class scoping, Row and Total
         * here mean OrderStatistic.Row and OrderStatistic.Total, not the outer invoice types of
         * the same names.
         */
        public final Map<Integer, List<Row>> rowsGroupedByFlowerTypeId;
        public final Map<Integer, Total> subtotalsGroupedByFlowerTypeId;
        public final Total total;

        public OrderStatistic(Map<Integer, List<Row>> rowsGroupedByFlowerTypeId, Map<Integer, Total> subtotalsGroupedByFlowerTypeId, Total total) {
            this.rowsGroupedByFlowerTypeId = rowsGroupedByFlowerTypeId;
            this.subtotalsGroupedByFlowerTypeId = subtotalsGroupedByFlowerTypeId;
            this.total = total;
        }

        public static class Row {
            public final int flowerSortId;
            public final BigDecimal invoiceFb;
            public final BigDecimal orderFb;
            /**
             * differenceFb is stored as given and is not computed here from invoiceFb and orderFb.
             */
            public final BigDecimal differenceFb;

            public Row(int flowerSortId, BigDecimal invoiceFb, BigDecimal orderFb, BigDecimal differenceFb) {
                this.flowerSortId = flowerSortId;
                this.invoiceFb = invoiceFb;
                this.orderFb = orderFb;
                this.differenceFb = differenceFb;
            }
        }

        public static class Total {
            public final BigDecimal invoiceFb;
            public final BigDecimal orderFb;
            public final BigDecimal differenceFb;

            public Total(BigDecimal invoiceFb, BigDecimal orderFb, BigDecimal differenceFb) {
                this.invoiceFb = invoiceFb;
                this.orderFb = orderFb;
                this.differenceFb = differenceFb;
            }
        }
    }
}
