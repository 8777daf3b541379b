/*
 * Holds one order's details as received from the network: an order head with a stopped flag, a
 * comment and maxAllowedFb, plus a list of Row lines, each of which may carry SortReplacement and
 * SizeReplacement entries. The nested types only hold data and define value equality. Equality and
 * hashing cascade from TOrderDetails into its rows through List.equals and List.hashCode, and from
 * each Row into its replacement lists the same way. Every field is public final and assigned
 * directly from constructor arguments, so two instances compare equal when their field values do,
 * except that Row ignores its two text fields.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * POJO with details for an order.
 */
public class TOrderDetails {

    public final long headId;
    public final boolean stopped;
    public final List<Row> rows;
    public final String comment;
    public final BigDecimal maxAllowedFb;

    /**
     * Keeps each argument by reference without copying or null checks, so a caller that later
     * mutates the rows list also changes this object's equality and hash code.
     */
    public TOrderDetails(long headId, boolean stopped, List<Row> rows, String comment, BigDecimal maxAllowedFb) {
        this.headId = headId;
        this.stopped = stopped;
        this.rows = rows;
        this.comment = comment;
        this.maxAllowedFb = maxAllowedFb;
    }

    /**
     * Compares all five fields; using getClass() rather than instanceof means a subclass instance
     * never equals a TOrderDetails, even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TOrderDetails that = (TOrderDetails) o;

        if (headId != that.headId)
            return false;
        if (stopped != that.stopped)
            return false;
        // List equality is element-wise and order-sensitive through Row.equals, so the same rows
        // in a different order make two details unequal; null equals only null here.
        if (!Objects.equals(rows, that.rows))
            return false;
        if (!Objects.equals(comment, that.comment))
            return false;
        // BigDecimal.equals also compares scale, so a maxAllowedFb of 1.0 against 1.00 yields
        // false.
        return Objects.equals(maxAllowedFb, that.maxAllowedFb);
    }

    /**
     * Mixes the same five fields that equals compares with the 31-multiplier chain, so equal
     * objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing the high half onto the low half: headId 5
        // gives 5, while headId 2^32 gives (2^32 ^ 1) truncated to int, which is 1.
        int result = (int) (headId ^ (headId >>> 32));
        result = 31 * result + (stopped ? 1 : 0);
        result = 31 * result + (rows != null ? rows.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (maxAllowedFb != null ? maxAllowedFb.hashCode() : 0);
        return result;
    }

    /**
     * One order line: flower sort, type and size ids, preference lists of plantation and country
     * ids, several boolean flags, stop price data, amounts held as BigDecimal and the allowed
     * replacements.
     */
    public static class Row {

        public final long fillId;
        public final int flowerSortId;
        public final int flowerTypeId;
        public final int flowerSizeId;

        public final List<Integer> preferredPlantationIds;

        public final List<Integer> preferredCountryIds;
        public final boolean personal;
        public final boolean onlyPreferredPlantations;
        public final boolean stopped;
        public final boolean minimized;
        public final boolean notShorterThen;
        public final boolean notLongerThen;
        public final String stopPriceType;
        public final BigDecimal orderedFb;
        public final BigDecimal confirmedFb;
        public final BigDecimal distributedFb;
        public final BigDecimal differenceFb;
        public final BigDecimal stopPrice;
        public final Boolean additional;
        public final List<SortReplacement> sortReplacements;

        public final List<SizeReplacement> sizeReplacements;
        public final String comment;
        public final String specialMixDescription;

        /**
         * Twenty-three positional parameters, many of the same type, are assigned straight to
         * fields; swapped booleans or BigDecimals would still compile, so callers must keep the
         * declared order.
         */
        public Row(long fillId, int flowerSortId, int flowerTypeId, int flowerSizeId, List<Integer> preferredPlantationIds, List<Integer> preferredCountryIds, boolean personal, boolean onlyPreferredPlantations, boolean stopped, boolean minimized, boolean notShorterThen, boolean notLongerThen, String stopPriceType, BigDecimal orderedFb, BigDecimal confirmedFb, BigDecimal distributedFb, BigDecimal differenceFb, BigDecimal stopPrice, Boolean additional, List<SortReplacement> sortReplacements, List<SizeReplacement> sizeReplacements, String comment, String specialMixDescription) {
            this.fillId = fillId;
            this.flowerSortId = flowerSortId;
            this.flowerTypeId = flowerTypeId;
            this.flowerSizeId = flowerSizeId;
            this.preferredPlantationIds = preferredPlantationIds;
            this.preferredCountryIds = preferredCountryIds;
            this.personal = personal;
            this.onlyPreferredPlantations = onlyPreferredPlantations;
            this.stopped = stopped;
            this.minimized = minimized;
            this.notShorterThen = notShorterThen;
            this.notLongerThen = notLongerThen;
            this.stopPriceType = stopPriceType;
            this.orderedFb = orderedFb;
            this.confirmedFb = confirmedFb;
            this.distributedFb = distributedFb;
            this.differenceFb = differenceFb;
            this.stopPrice = stopPrice;
            this.additional = additional;
            this.sortReplacements = sortReplacements;
            this.sizeReplacements = sizeReplacements;
            this.comment = comment;
            this.specialMixDescription = specialMixDescription;
        }

        /**
         * Checks the primitive fields first, then the nullable references through Objects.equals;
         * comment and specialMixDescription are never compared, so rows that differ only in those
         * texts are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Row row = (Row) o;

            if (fillId != row.fillId)
                return false;
            if (flowerSortId != row.flowerSortId)
                return false;
            if (flowerTypeId != row.flowerTypeId)
                return false;
            if (flowerSizeId != row.flowerSizeId)
                return false;
            if (personal != row.personal)
                return false;
            if (onlyPreferredPlantations != row.onlyPreferredPlantations)
                return false;
            if (stopped != row.stopped)
                return false;
            if (minimized != row.minimized)
                return false;
            if (notShorterThen != row.notShorterThen)
                return false;
            if (notLongerThen != row.notLongerThen)
                return false;
            if (!Objects.equals(preferredPlantationIds, row.preferredPlantationIds))
                return false;
            if (!Objects.equals(preferredCountryIds, row.preferredCountryIds))
                return false;
            if (!Objects.equals(stopPriceType, row.stopPriceType))
                return false;
            // As with the head amount, BigDecimal comparison is scale-sensitive, so orderedFb
            // values of 10 and 10.0 are unequal.
            if (!Objects.equals(orderedFb, row.orderedFb))
                return false;
            if (!Objects.equals(confirmedFb, row.confirmedFb))
                return false;
            if (!Objects.equals(distributedFb, row.distributedFb))
                return false;
            if (!Objects.equals(differenceFb, row.differenceFb))
                return false;
            if (!Objects.equals(stopPrice, row.stopPrice))
                return false;
            // additional is a Boolean, so null, true and false are three distinct states, and null
            // equals only null.
            if (!Objects.equals(additional, row.additional))
                return false;
            // Replacement lists compare element by element and in order, delegating to
            // SortReplacement.equals and SizeReplacement.equals.
            if (!Objects.equals(sortReplacements, row.sortReplacements))
                return false;
            return Objects.equals(sizeReplacements, row.sizeReplacements);
        }

        /**
         * Covers exactly the fields that equals compares and leaves out comment and
         * specialMixDescription, which keeps the hash consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = (int) (fillId ^ (fillId >>> 32));
            result = 31 * result + flowerSortId;
            result = 31 * result + flowerTypeId;
            result = 31 * result + flowerSizeId;
            result = 31 * result + (preferredPlantationIds != null ? preferredPlantationIds.hashCode() : 0);
            result = 31 * result + (preferredCountryIds != null ? preferredCountryIds.hashCode() : 0);
            // Each boolean contributes 1 or 0 and is then multiplied by 31 again with every later
            // field, so a flag set in one position hashes differently from the same flag set in
            // another.
            result = 31 * result + (personal ? 1 : 0);
            result = 31 * result + (onlyPreferredPlantations ? 1 : 0);
            result = 31 * result + (stopped ? 1 : 0);
            result = 31 * result + (minimized ? 1 : 0);
            result = 31 * result + (notShorterThen ? 1 : 0);
            result = 31 * result + (notLongerThen ? 1 : 0);
            result = 31 * result + (stopPriceType != null ? stopPriceType.hashCode() : 0);
            result = 31 * result + (orderedFb != null ? orderedFb.hashCode() : 0);
            result = 31 * result + (confirmedFb != null ? confirmedFb.hashCode() : 0);
            result = 31 * result + (distributedFb != null ? distributedFb.hashCode() : 0);
            result = 31 * result + (differenceFb != null ? differenceFb.hashCode() : 0);
            result = 31 * result + (stopPrice != null ? stopPrice.hashCode() : 0);
            // A null additional contributes 0, while Boolean.hashCode gives distinct nonzero
            // values for true and false, keeping the three states apart.
            result = 31 * result + (additional != null ? additional.hashCode() : 0);
            result = 31 * result + (sortReplacements != null ? sortReplacements.hashCode() : 0);
            result = 31 * result + (sizeReplacements != null ? sizeReplacements.hashCode() : 0);
            return result;
        }

        /**
         * One alternative allowed for the row, made of an fb amount paired with a list of sort
         * ids; equality covers both fields.
         */
        public static class SortReplacement {

            public final BigDecimal fb;
            public final List<Integer> sortIds;

            public SortReplacement(BigDecimal fb, List<Integer> sortIds) {
                this.fb = fb;
                this.sortIds = sortIds;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;

                SortReplacement that = (SortReplacement) o;

                // Null-aware comparison: two null fb values are equal, but a null and a non-null
                // value are not.
                if (fb != null ? !fb.equals(that.fb) : that.fb != null)
                    return false;
                return sortIds != null ? sortIds.equals(that.sortIds) : that.sortIds == null;
            }

            @Override
            public int hashCode() {
                // A null field contributes 0, matching the null handling in equals.
                int result = fb != null ? fb.hashCode() : 0;
                result = 31 * result + (sortIds != null ? sortIds.hashCode() : 0);
                return result;
            }
        }

        /**
         * A permitted alternative size, identified only by sizeId.
         */
        public static class SizeReplacement {

            public final int sizeId;

            public SizeReplacement(int sizeId) {
                this.sizeId = sizeId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;

                SizeReplacement that = (SizeReplacement) o;

                return sizeId == that.sizeId;
            }

            @Override
            public int hashCode() {
                // The int id itself serves as the hash, since it is the only field that equals
                // uses.
                return sizeId;
            }
        }
    }
}
