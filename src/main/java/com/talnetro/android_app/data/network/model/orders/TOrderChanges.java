/*
 * Describes one change to an order as an action name plus at most one payload. The constructor
 * chosen decides the payload: none, row data, or comment data, and the other payload field is
 * always null. Nothing checks that an action comes with the payload it needs, so callers must pair
 * them correctly. Equality is value-based across the nested change types, though the row payload
 * leaves some of its fields out of equality.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TOrderChanges {
    // Action names carried in action. Row actions such as create and update go with the
    // TOrderRowChanges constructor, and ChangeComment goes with the TOrderCommentChanges one.
    public static final String ACTION_UPDATE = "UpdateRow";
    public static final String ACTION_COMMENT = "ChangeComment";
    public static final String ACTION_CANCEL_MINIMIZE = "CancelMinimize";
    public static final String ACTION_MINIMIZE = "Minimize";
    public static final String ACTION_CANCEL_STOP = "CancelStopBuy";
    public static final String ACTION_STOP = "StopBuy";
    public static final String ACTION_CREATE = "CreateRow";

    public final String action;

    public final TOrderRowChanges orderRowData;
    public final TOrderCommentChanges orderData;

    // For actions without a payload, such as the minimize and stop-buy toggles; both payload
    // fields stay null.
    public TOrderChanges(String action) {
        this.action = action;
        this.orderData = null;
        this.orderRowData = null;
    }

    public TOrderChanges(String action, TOrderRowChanges rowChanges) {
        this.action = action;
        this.orderData = null;
        this.orderRowData = rowChanges;
    }

    // The parameter is named rowChanges but holds comment data and is stored in orderData.
    public TOrderChanges(String action, TOrderCommentChanges rowChanges) {
        this.action = action;
        this.orderData = rowChanges;
        this.orderRowData = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TOrderChanges that = (TOrderChanges) o;
        // action is dereferenced without a null check, so a null action throws here and in
        // hashCode.
        if (!action.equals(that.action)) return false;
        if (!Objects.equals(orderData, that.orderData)) return false;
        return Objects.equals(orderRowData, that.orderRowData);
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result + (orderData != null ? orderData.hashCode() : 0);
        result = 31 * result + (orderRowData != null ? orderRowData.hashCode() : 0);
        return result;
    }

    // Comment payload: the withComment flag together with the comment text, which may be null.
    public static class TOrderCommentChanges {
        public final boolean withComment;
        public final String comment;

        public TOrderCommentChanges(boolean withComment, String comment) {
            this.withComment = withComment;
            this.comment = comment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TOrderCommentChanges that = (TOrderCommentChanges) o;
            if (withComment != that.withComment) return false;
            return Objects.equals(comment, that.comment);
        }

        @Override
        public int hashCode() {
            int result = (withComment ? 1 : 0);
            result = 31 * result + (comment != null ? comment.hashCode() : 0);
            return result;
        }
    }

    // Field values for creating or updating one order row. Every field is a boxed type or a list,
    // so any of them may be null, for example when a value is not sent.
    public static class TOrderRowChanges {

        public final Integer sortId;
        public final Integer sizeId;
        public final BigDecimal fb;
        public final List<Integer> preferredCountryIds;
        public final Boolean onlyPreferredPlantations;
        public final List<Integer> preferredPlantationIds;
        public final Boolean notShorterThen;
        public final Boolean notLongerThen;
        public final String stopPriceType;
        public final BigDecimal stopPrice;
        public final List<TOrderDetails.Row.SortReplacement> sortReplacements;
        public final List<TOrderDetails.Row.SizeReplacement> sizeReplacements;
        public final String comment;
        public final Boolean withComment;
        public final List<TSpecialMixSort> specialMixSorts;

        public TOrderRowChanges(Integer sortId, Integer sizeId, BigDecimal fb, List<Integer> preferredCountryIds,
                         Boolean onlyPreferredPlantations, List<Integer> preferredPlantationIds,
                         Boolean notShorterThen, Boolean notLongerThen, String stopPriceType, BigDecimal stopPrice,
                         List<TOrderDetails.Row.SortReplacement> sortReplacements,
                         List<TOrderDetails.Row.SizeReplacement> sizeReplacements,
                         Boolean withComment, String comment, List<TSpecialMixSort> specialMixSorts) {
            this.sortId = sortId;
            this.sizeId = sizeId;
            this.fb = fb;
            this.preferredCountryIds = preferredCountryIds;
            this.onlyPreferredPlantations = onlyPreferredPlantations;
            this.preferredPlantationIds = preferredPlantationIds;
            this.notShorterThen = notShorterThen;
            this.notLongerThen = notLongerThen;
            this.stopPriceType = stopPriceType;
            this.stopPrice = stopPrice;
            this.sortReplacements = sortReplacements;
            this.sizeReplacements = sizeReplacements;
            this.withComment = withComment;
            this.comment = comment;
            this.specialMixSorts = specialMixSorts;
        }

        @Override
        public boolean equals(Object o) {
            // withComment, comment and specialMixSorts are left out, so two changes that differ
            // only in those are equal. hashCode leaves out the same three fields and must stay in
            // step. List fields are compared with the lists' own equals.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TOrderRowChanges that = (TOrderRowChanges) o;
            if (!Objects.equals(sortId, that.sortId)) return false;
            if (!Objects.equals(sizeId, that.sizeId)) return false;
            if (!Objects.equals(fb, that.fb)) return false;
            if (!Objects.equals(preferredCountryIds, that.preferredCountryIds))
                return false;
            if (!Objects.equals(onlyPreferredPlantations, that.onlyPreferredPlantations))
                return false;
            if (!Objects.equals(preferredPlantationIds, that.preferredPlantationIds))
                return false;
            if (!Objects.equals(notShorterThen, that.notShorterThen)) return false;
            if (!Objects.equals(notLongerThen, that.notLongerThen)) return false;
            if (!Objects.equals(stopPriceType, that.stopPriceType)) return false;
            if (!Objects.equals(stopPrice, that.stopPrice)) return false;
            if (!Objects.equals(sortReplacements, that.sortReplacements)) return false;
            return Objects.equals(sizeReplacements, that.sizeReplacements);
        }

        @Override
        public int hashCode() {
            int result = (sortId != null ? sortId.hashCode() : 0);
            result = 31 * result + (sizeId != null ? sizeId.hashCode() : 0);
            result = 31 * result + (fb != null ? fb.hashCode() : 0);
            result = 31 * result + (preferredCountryIds != null ? preferredCountryIds.hashCode() : 0);
            result = 31 * result + (onlyPreferredPlantations != null ? onlyPreferredPlantations.hashCode() : 0);
            result = 31 * result + (preferredPlantationIds != null ? preferredPlantationIds.hashCode() : 0);
            result = 31 * result + (notShorterThen != null ? notShorterThen.hashCode() : 0);
            result = 31 * result + (notLongerThen != null ? notLongerThen.hashCode() : 0);
            result = 31 * result + (stopPriceType != null ? stopPriceType.hashCode() : 0);
            result = 31 * result + (stopPrice != null ? stopPrice.hashCode() : 0);
            result = 31 * result + (sortReplacements != null ? sortReplacements.hashCode() : 0);
            result = 31 * result + (sizeReplacements != null ? sizeReplacements.hashCode() : 0);
            return result;
        }
    }

    // A sort chosen for a special mix. The only constructor leaves stems null, and with no equals
    // or hashCode, instances compare by identity.
    public static class TSpecialMixSort {
        public final Integer sortId;
        public final Integer stems;

        public TSpecialMixSort(Integer sortId) {
            this.sortId = sortId;
            this.stems = null;
        }
    }
}
