/*
 * Groups everything shown for one flower: a General block of identity and range attributes, an
 * Advanced block of purchase statistics, and a list of images. All three classes implement
 * Serializable, so the whole tree can travel by Java serialization, provided the runtime List
 * instances and the referenced types are serializable too. Every field is final and is set only in
 * the constructors.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.io.Serializable;
import java.util.List;

public class TFlowerDetails implements Serializable {

    public final General       general;
    public final Advanced advanced;
    public final List<TFlowerImg>   images;

    public TFlowerDetails(final General general,
                          final Advanced advanced,
                          final List<TFlowerImg> images) {
        this.general = general;
        this.advanced = advanced;
        this.images = images;
    }

    /**
     * Range attributes come in from/to pairs for size, live days and productive values. They are
     * stored as given, and nothing here enforces an order between from and to.
     */
    public static class General implements Serializable {

        public final int                id;
        public final String             name;
        public final String             abr;
        public final TFlowerType  flowerType;
        public final TFlowerColor flowerColor;
        public final TFlowerSize  sizeFrom;
        public final TFlowerSize  sizeTo;
        public final int                liveDaysFrom;
        public final int                liveDaysTo;
        public final int                productiveFrom;
        public final int                productiveTo;
        public final TBreeder           breeder;

        public General(final int id,
                       final String name,
                       final String abr,
                       final TFlowerType flowerType,
                       final TFlowerColor flowerColor,
                       final TFlowerSize sizeFrom,
                       final TFlowerSize sizeTo,
                       final int liveDaysFrom,
                       final int liveDaysTo,
                       final int productiveFrom,
                       final int productiveTo,
                       final TBreeder breeder) {
            this.id = id;
            this.name = name;
            this.abr = abr;
            this.flowerType = flowerType;
            this.flowerColor = flowerColor;
            this.sizeFrom = sizeFrom;
            this.sizeTo = sizeTo;
            this.liveDaysFrom = liveDaysFrom;
            this.liveDaysTo = liveDaysTo;
            this.productiveFrom = productiveFrom;
            this.productiveTo = productiveTo;
            this.breeder = breeder;
        }

    }

    /**
     * countries holds the orders package TCountry, not the catalogs TCountry in this package, so
     * the fully qualified name is needed to pick the right class.
     */
    public static class Advanced implements Serializable {

        /**
         * Kept as a string and not parsed here; ApiUtils.parseDate can convert it when it uses the
         * year-month-day form.
         */
        public final String                             lastPurchaseDate;
        public final List<com.talnetro.android_app.data.network.model.orders.TCountry> countries;
        public final int                                plantationsCount;
        /**
         * These three statistics are floats, while TFlowerSort carries invoicesDone and
         * purchasePercent as doubles, so values copied between the two classes widen or narrow.
         */
        public final float                              purchasePercent;
        public final float                              fulfillment;
        public final float                              invoicesDone;

        public Advanced(final String lastPurchaseDate,
                        final List<com.talnetro.android_app.data.network.model.orders.TCountry> countries,
                        final int plantationsCount,
                        final float purchasePercent,
                        final float fulfillment,
                        final float invoicesDone) {
            this.lastPurchaseDate = lastPurchaseDate;
            this.countries = countries;
            this.plantationsCount = plantationsCount;
            this.purchasePercent = purchasePercent;
            this.fulfillment = fulfillment;
            this.invoicesDone = invoicesDone;
        }
    }

}
