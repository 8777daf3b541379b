package com.talnetro.android_app.domain.model.orders;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TPlantation;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class DOrderChanges {
    public final String orderId;
    public final String note;

    public final DOrderRowChanges rowChanges;

    /**
     * A note-only change: rowChanges stays null.
     */
    public DOrderChanges(String orderId, String note) {
        this.orderId = orderId;
        this.note = note;

        this.rowChanges = null;
    }

    /**
     * A row change only: note stays null.
     */
    public DOrderChanges(String orderId, DOrderRowChanges rowChanges) {
        this.orderId = orderId;
        this.rowChanges = rowChanges;

        this.note = null;
    }

    /**
     * Only the order id is set, and both payloads are null.
     */
    public DOrderChanges(String orderId) {
        this.orderId = orderId;

        this.note = null;
        this.rowChanges = null;
    }

    /**
     * All sixteen fields are final, so every constructor must assign each one. If a field is
     * added, each constructor needs a matching null assignment, or the class will not compile.
     */
    public static class DOrderRowChanges {
        public final Integer quantity;
        public final Integer bunches;
        public final Integer stems;
        public final Boolean available;
        public final Boolean urgent;
        public final Boolean priority;
        public final BigDecimal price;
        public final BigDecimal weight;
        public final List<TPlantation> plantations;
        public final List<TCountry> countries;
        public final List<DOrderDetails.Row.SortReplacement> sortReplacements;
        public final List<DOrderDetails.Row.SizeReplacement> sizeReplacements;
        public final String comment;
        public final Boolean confirmed;
        public final String label;
        public final List<Integer> boxIds;

        /**
         * An availability change together with a plantation list. The list is stored exactly as it
         * is passed, including null or empty.
         */
        public DOrderRowChanges(Boolean available, List<TPlantation> plantations) {
            this.available = available;
            this.plantations = plantations;

            this.quantity = null;
            this.bunches = null;
            this.stems = null;
            this.urgent = null;
            this.priority = null;
            this.price = null;
            this.weight = null;
            this.countries = null;
            this.sortReplacements = null;
            this.sizeReplacements = null;
            this.comment = null;
            this.confirmed = null;
            this.label = null;
            this.boxIds = null;
        }

        /**
         * Sizes come first in the parameters, which is the reverse of how the fields are declared.
         * Only the two replacement lists are set.
         */
        public DOrderRowChanges(List<DOrderDetails.Row.SizeReplacement> sizeReplacements, List<DOrderDetails.Row.SortReplacement> sortReplacements) {
            this.sizeReplacements = sizeReplacements;
            this.sortReplacements = sortReplacements;

            this.quantity = null;
            this.bunches = null;
            this.stems = null;
            this.available = null;
            this.urgent = null;
            this.priority = null;
            this.plantations = null;
            this.countries = null;
            this.price = null;
            this.weight = null;
            this.comment = null;
            this.confirmed = null;
            this.label = null;
            this.boxIds = null;
        }

        public DOrderRowChanges(Integer quantity,
                                Integer bunches,
                                BigDecimal price,
                                TPlantation plantation,
                                Boolean available,
                                List<TCountry> countries) {
            this.quantity = quantity;
            this.bunches = bunches;
            this.price = price;

            // A single plantation is wrapped in an immutable one-element list to fit the
            // list-typed field. A null plantation stays null rather than becoming an empty list,
            // so it means "no plantation change".
            this.plantations = plantation != null ? Collections.singletonList(plantation) : null;
            this.available = available;

            this.stems = null;
            this.urgent = null;
            this.priority = null;
            this.weight = null;
            // An empty list is turned into null. So passing an empty list has the same effect as
            // passing null: countries is simply left out of the change.
            this.countries = countries == null || countries.isEmpty() ? null : countries;
            this.sortReplacements = null;
            this.sizeReplacements = null;
            this.comment = null;
            this.confirmed = null;
            this.label = null;
            this.boxIds = null;
        }

        /**
         * Like the constructor above, but it carries box ids instead of availability and
         * countries. Here available and countries are always null.
         */
        public DOrderRowChanges(Integer quantity,
                                Integer bunches,
                                BigDecimal price,
                                TPlantation plantation,
                                List<Integer> boxIds) {
            this.quantity = quantity;
            this.bunches = bunches;
            this.price = price;
            // Uses the same null-preserving single-element wrapping as the constructor above.
            this.plantations = plantation != null ? Collections.singletonList(plantation) : null;
            this.boxIds = boxIds;

            this.stems = null;
            this.urgent = null;
            this.priority = null;
            this.weight = null;
            this.countries = null;
            this.sortReplacements = null;
            this.sizeReplacements = null;
            this.comment = null;
            this.confirmed = null;
            this.label = null;
            this.available = null;
        }

        /**
         * A price-only change, with every other field null.
         */
        public DOrderRowChanges(BigDecimal price) {
            this.price = price;

            this.quantity = null;
            this.bunches = null;
            this.stems = null;
            this.available = null;
            this.urgent = null;
            this.priority = null;
            this.plantations = null;
            this.countries = null;
            this.sortReplacements = null;
            this.sizeReplacements = null;
            this.weight = null;
            this.comment = null;
            this.confirmed = null;
            this.label = null;
            this.boxIds = null;
        }

        /**
         * Covers the remaining row attributes. Here quantity, stems, available, plantations, both
         * replacement lists and boxIds stay null.
         */
        public DOrderRowChanges(Integer bunches,
                                Boolean urgent,
                                Boolean priority,
                                BigDecimal price,
                                BigDecimal weight,
                                String comment,
                                Boolean confirmed,
                                String label,
                                List<TCountry> countries) {
            this.bunches = bunches;
            this.urgent = urgent;
            this.priority = priority;
            this.price = price;
            this.weight = weight;
            this.comment = comment;
            this.confirmed = confirmed;
            this.label = label;
            // Unlike the quantity/bunches/price/plantation/available/countries constructor,
            // countries is stored as given here, so an empty list stays empty instead of becoming
            // null.
            this.countries = countries;

            this.quantity = null;
            this.stems = null;
            this.available = null;
            this.plantations = null;
            this.sortReplacements = null;
            this.sizeReplacements = null;
            this.boxIds = null;
        }
    }
}
