/*
 * Holds an order's details for the screens: a header of flags, a comment and FB totals, plus a
 * list of Row lines, each with nested SortReplacement and SizeReplacement lists. Fields are final
 * apart from a Row's color and country abbreviation. Changes are made by copying: withRows swaps
 * the rows, and each Row with or copyWith method builds a new Row through the private full
 * constructor, keeping every value it does not name. Each class writes its fields to a Parcel in
 * one fixed order and reads them back in that same order, so the two sides must change together.
 * Static helpers classify an order's state string, either against two fixed strings or against the
 * lists of the shared TOrderStatesFactory instance.
 */
package com.talnetro.android_app.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.orders.TOrderStatesFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An order's rows as the screens show them, built by OrderDetailsBundleMapper from the server's
 * TOrderDetails and the sorts catalog: ids are resolved to catalog entries and the FB totals are
 * summed.
 */
public class DOrderDetails implements Parcelable {

    /**
     * Exact, case-sensitive strings for isWebOrder and isPendingState, so "sent" in lower case
     * matches neither.
     */
    private static final String STATE_SENT = "Sent";
    private static final String STATE_NOT_SENT = "Not_sent";

    public final long headId;
    public final boolean stopped;
    /**
     * True when at least one row is minimized.
     */
    public final boolean hasPicks;
    /**
     * Kept by reference, not copied; after unparceling it is the ArrayList that the Parcel
     * constructor reads.
     */
    public final List<Row> rows;
    public final String comment;
    /**
     * The totals are stored as passed; nothing in this class sums them from the rows, so they stay
     * as they are when withRows swaps the rows.
     */
    public final BigDecimal totalOrderedFb;
    public final BigDecimal totalDistributedFb;
    public final BigDecimal commonDifference;
    public final BigDecimal totalMinimizedOrderedFb;
    public final BigDecimal totalMinimizedDistributedFb;
    public final BigDecimal commonMinimizedDifference;
    public final BigDecimal maxAllowedFb;

    /**
     * Stores every argument as given, without checks; a null comment or null total is kept and
     * carried through the Parcel path as null.
     */
    public DOrderDetails(long headId, boolean stopped, boolean hasPicks, List<Row> rows, String comment,
                         BigDecimal totalOrderedFb, BigDecimal totalDistributedFb, BigDecimal commonDifference,
                         BigDecimal totalMinimizedOrderedFb, BigDecimal totalMinimizedDistributedFb,
                         BigDecimal commonMinimizedDifference, BigDecimal maxAllowedFb) {
        this.headId = headId;
        this.stopped = stopped;
        this.hasPicks = hasPicks;
        this.rows = rows;
        this.comment = comment;
        this.totalOrderedFb = totalOrderedFb;
        this.totalDistributedFb = totalDistributedFb;
        this.commonDifference = commonDifference;
        this.totalMinimizedOrderedFb = totalMinimizedOrderedFb;
        this.totalMinimizedDistributedFb = totalMinimizedDistributedFb;
        this.commonMinimizedDifference = commonMinimizedDifference;
        this.maxAllowedFb = maxAllowedFb;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reading one out of place
     * would shift every later field onto the wrong bytes.
     */
    @SuppressWarnings("unchecked")
    protected DOrderDetails(Parcel in) {
        headId = in.readLong();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        stopped = in.readByte() != 0;
        hasPicks = in.readByte() != 0;
        // Row's class loader lets the list's Row entries be found by class name when unparceling.
        rows = in.readArrayList(Row.class.getClassLoader());
        comment = in.readString();
        // Each BigDecimal comes back through Java serialization with both its value and its scale,
        // so 2.50 stays 2.50 rather than becoming 2.5.
        totalOrderedFb = (BigDecimal) in.readSerializable();
        totalDistributedFb = (BigDecimal) in.readSerializable();
        commonDifference = (BigDecimal) in.readSerializable();
        totalMinimizedOrderedFb = (BigDecimal) in.readSerializable();
        totalMinimizedDistributedFb = (BigDecimal) in.readSerializable();
        commonMinimizedDifference = (BigDecimal) in.readSerializable();
        maxAllowedFb = (BigDecimal) in.readSerializable();
    }

    /**
     * A new field has to be added here and in the Parcel constructor at the same position, or
     * unparceling reads the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(headId);
        dest.writeByte((byte) (stopped ? 1 : 0));
        dest.writeByte((byte) (hasPicks ? 1 : 0));
        // Each Row in the list is written through the Parcel's value encoding, which hands it to
        // Row.writeToParcel.
        dest.writeList(rows);
        dest.writeString(comment);
        dest.writeSerializable(totalOrderedFb);
        dest.writeSerializable(totalDistributedFb);
        dest.writeSerializable(commonDifference);
        dest.writeSerializable(totalMinimizedOrderedFb);
        dest.writeSerializable(totalMinimizedDistributedFb);
        dest.writeSerializable(commonMinimizedDifference);
        dest.writeSerializable(maxAllowedFb);
    }

    @Override
    public int describeContents() {
        // None of the written values carries a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild a DOrderDetails from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DOrderDetails> CREATOR = new Creator<DOrderDetails>() {
        @Override
        public DOrderDetails createFromParcel(Parcel in) {
            return new DOrderDetails(in);
        }

        @Override
        public DOrderDetails[] newArray(int size) {
            return new DOrderDetails[size];
        }
    };

    /**
     * The same details with other rows; the totals are kept.
     */
    public DOrderDetails withRows(List<Row> rows) {
        // Only the rows change. headId, both flags, the comment and all seven totals are reused
        // unchanged and are not recomputed from the new rows.
        return new DOrderDetails(headId, stopped, hasPicks, rows, comment, totalOrderedFb, totalDistributedFb,
                commonDifference, totalMinimizedOrderedFb, totalMinimizedDistributedFb, commonMinimizedDifference,
                maxAllowedFb);
    }

    /**
     * The flower types of the rows, each once, in the order of their first row.
     */
    public List<TFlowerType> getFlowerTypes() {
        // contains relies on TFlowerType.equals and scans the growing list, so a row whose type is
        // already listed adds nothing.
        List<TFlowerType> types = new ArrayList<>();
        for (Row row : rows) {
            // A row without a type is skipped; for example, rows typed A, B, A and null give [A,
            // B].
            if (row.flowerType != null && !types.contains(row.flowerType)) {
                types.add(row.flowerType);
            }
        }
        return types;
    }

    /**
     * Orders placed through the web API are in the states "Sent" and "Not_sent".
     */
    public static boolean isWebOrder(String state) {
        // Calling equals on the constants makes a null state return false. For example, "Sent" and
        // "Not_sent" give true, while "sent" and null give false.
        return STATE_SENT.equals(state) || STATE_NOT_SENT.equals(state);
    }

    /**
     * Another name for isWebOrder; the two always give the same answer.
     */
    public static boolean isWebState(String state) {
        return isWebOrder(state);
    }

    public static boolean isPendingState(String state) {
        // Matches only "Not_sent", so "Sent" counts as a web state but not as pending.
        return STATE_NOT_SENT.equals(state);
    }

    /**
     * "Current" and "Coming".
     */
    public static boolean isCurrent(String state) {
        // Queries the shared TOrderStatesFactory instance on every call, so the answer follows
        // whatever its current-status list holds at that moment.
        return TOrderStatesFactory.COMPANION.getInstance().getCurrentOrderStatusList().contains(state);
    }

    /**
     * Alias of isCurrent.
     */
    public static boolean isOpenState(String state) {
        return isCurrent(state);
    }

    /**
     * "Completed".
     */
    public static boolean isClosedState(String state) {
        // Membership in the factory's completed-status list, looked up afresh on every call.
        return TOrderStatesFactory.COMPANION.getInstance().getCompletedOrderStatusList().contains(state);
    }

    /**
     * isClosedStatus, isLocked and isReadOnlyState all return isClosedState's answer, so a change
     * to the completed list changes all three.
     */
    public static boolean isClosedStatus(String state) {
        return isClosedState(state);
    }

    public static boolean isLocked(String state) {
        return isClosedState(state);
    }

    public static boolean isReadOnlyState(String state) {
        return isClosedState(state);
    }

    /**
     * One line of the order, with its sort, type, size, plantations and countries resolved.
     */
    public static class Row implements Parcelable {
        /**
         * The copy methods never change it, and both equals and hashCode include it.
         */
        public final long id;
        public final TFlowerSort flowerSort;
        public final TFlowerType flowerType;
        public final TFlowerSize flowerSize;
        public final List<TPlantation> plantations;
        public final List<TCountry> countries;
        /**
         * These eight flags travel together as one boolean array, and their index order must be
         * the same in writeToParcel and the Parcel constructor.
         */
        public final boolean pso;
        public final boolean confirmed;
        public final boolean stopped;
        public final boolean minimized;
        public final boolean urgent;
        public final boolean priority;
        /**
         * An additional row, which the supplier has to confirm.
         */
        public final boolean added;
        /**
         * The confirmed FB differs from the distributed FB.
         */
        public final boolean needsReview;
        /**
         * The stop price's freight type; "None" when the row has none.
         */
        public final String freightType;
        /**
         * The public constructor also copies this value into price, so a new row's price equals
         * its ordered FB until withMainParams sets another one.
         */
        public final BigDecimal orderedFb;
        public final BigDecimal confirmedFb;
        /**
         * Distributed less ordered FB: negative when less is distributed than ordered.
         */
        public final BigDecimal deficit;
        /**
         * The ordered FB, which the row screen's FB field is compared with.
         */
        public final BigDecimal price;
        public final List<SortReplacement> sortReplacements;
        public final List<SizeReplacement> sizeReplacements;
        public final String comment;
        public final String specialMixDescription;
        /**
         * The stop price.
         */
        public final BigDecimal weight;

        /**
         * Not final: setColor can change it after construction. equals compares it but hashCode
         * does not, so setting it leaves the row's hash unchanged.
         */
        private TFlowerColor color;
        /**
         * Starts as null from the public constructor and is filled only through setCountryAbr.
         * Like color, it is part of equals but not of hashCode.
         */
        private String countryAbr;

        /**
         * Maps its arguments onto the private constructor: stopPrice becomes weight, orderedFb
         * also becomes price, a null freightType becomes "None", and color and countryAbr start as
         * null. For example, orderedFb 10 with stopPrice 0.35 gives price 10 and weight 0.35.
         */
        public Row(long id, TFlowerSort flowerSort, TFlowerType flowerType, TFlowerSize flowerSize,
                   List<TPlantation> plantations, List<TCountry> countries, boolean pso, boolean confirmed,
                   boolean stopped, boolean minimized, boolean urgent, boolean priority, boolean added,
                   boolean needsReview, String freightType, BigDecimal orderedFb, BigDecimal confirmedFb,
                   BigDecimal deficit, BigDecimal stopPrice, List<SortReplacement> sortReplacements,
                   List<SizeReplacement> sizeReplacements, String comment, String specialMixDescription) {
            this(id, flowerSort, flowerType, flowerSize, plantations, countries, pso, confirmed, stopped, minimized,
                    urgent, priority, added, needsReview, freightType != null ? freightType : "None", orderedFb,
                    confirmedFb, deficit, orderedFb, sortReplacements, sizeReplacements, comment, specialMixDescription,
                    stopPrice, null, null);
        }

        /**
         * Stores every value as given. The copy path comes through here so that color and
         * countryAbr, which the public constructor cannot take, are carried over.
         */
        private Row(long id, TFlowerSort flowerSort, TFlowerType flowerType, TFlowerSize flowerSize,
                    List<TPlantation> plantations, List<TCountry> countries, boolean pso, boolean confirmed,
                    boolean stopped, boolean minimized, boolean urgent, boolean priority, boolean added,
                    boolean needsReview, String freightType, BigDecimal orderedFb, BigDecimal confirmedFb,
                    BigDecimal deficit, BigDecimal price, List<SortReplacement> sortReplacements,
                    List<SizeReplacement> sizeReplacements, String comment, String specialMixDescription,
                    BigDecimal weight, TFlowerColor color, String countryAbr) {
            this.id = id;
            this.flowerSort = flowerSort;
            this.flowerType = flowerType;
            this.flowerSize = flowerSize;
            this.plantations = plantations;
            this.countries = countries;
            this.pso = pso;
            this.confirmed = confirmed;
            this.stopped = stopped;
            this.minimized = minimized;
            this.urgent = urgent;
            this.priority = priority;
            this.added = added;
            this.needsReview = needsReview;
            this.freightType = freightType;
            this.orderedFb = orderedFb;
            this.confirmedFb = confirmedFb;
            this.deficit = deficit;
            this.price = price;
            this.sortReplacements = sortReplacements;
            this.sizeReplacements = sizeReplacements;
            this.comment = comment;
            this.specialMixDescription = specialMixDescription;
            this.weight = weight;
            this.color = color;
            this.countryAbr = countryAbr;
        }

        /**
         * The stop price, as the row screen shows it.
         */
        public BigDecimal getFreightAndHandling() {
            // Returns weight, which the public constructor fills from stopPrice.
            return weight;
        }

        public TFlowerColor getColor() {
            return color;
        }

        public void setColor(TFlowerColor color) {
            this.color = color;
        }

        public void setCountryAbr(String countryAbr) {
            this.countryAbr = countryAbr;
        }

        /**
         * The country abbreviation rows sort by; "zzz" for several countries, so they come last.
         */
        public String getCountrySort() {
            // Returns countryAbr, or an empty string while it is unset, and the empty string sorts
            // before any non-empty abbreviation.
            return countryAbr != null ? countryAbr : "";
        }

        /**
         * Keeps id, sort, type, pso, added, needsReview, orderedFb, confirmedFb, deficit,
         * specialMixDescription, and the current color and countryAbr; every other value comes
         * from the caller. The original row is left untouched.
         */
        private Row copy(TFlowerSize flowerSize, List<TPlantation> plantations, List<TCountry> countries,
                         boolean confirmed, boolean stopped, boolean minimized, boolean urgent, boolean priority,
                         String freightType, BigDecimal price, List<SortReplacement> sortReplacements,
                         List<SizeReplacement> sizeReplacements, String comment, BigDecimal weight) {
            return new Row(id, flowerSort, flowerType, flowerSize, plantations, countries, pso, confirmed, stopped,
                    minimized, urgent, priority, added, needsReview, freightType, orderedFb, confirmedFb, deficit,
                    price, sortReplacements, sizeReplacements, comment, specialMixDescription, weight, color,
                    countryAbr);
        }

        /**
         * Each with and copyWith method passes the row's own values except the one or two it
         * names. For example, withStop(true) returns a stopped copy whose minimized, urgent and
         * replacement values are the same.
         */
        public Row withSortReplacements(List<SortReplacement> replacements) {
            return copy(flowerSize, plantations, countries, confirmed, stopped, minimized, urgent, priority,
                    freightType, price, replacements, sizeReplacements, comment, weight);
        }

        public Row withSizeReplacements(List<SizeReplacement> replacements) {
            return copy(flowerSize, plantations, countries, confirmed, stopped, minimized, urgent, priority,
                    freightType, price, sortReplacements, replacements, comment, weight);
        }

        public Row withMinimize(boolean minimize) {
            return copy(flowerSize, plantations, countries, confirmed, stopped, minimize, urgent, priority,
                    freightType, price, sortReplacements, sizeReplacements, comment, weight);
        }

        public Row withStop(boolean stop) {
            return copy(flowerSize, plantations, countries, confirmed, stop, minimized, urgent, priority,
                    freightType, price, sortReplacements, sizeReplacements, comment, weight);
        }

        public Row withCountries(List<TCountry> newCountries) {
            return copy(flowerSize, plantations, newCountries, confirmed, stopped, minimized, urgent, priority,
                    freightType, price, sortReplacements, sizeReplacements, comment, weight);
        }

        /**
         * Changes only confirmed.
         */
        public Row copyWithStatus(boolean newConfirmed) {
            return copy(flowerSize, plantations, countries, newConfirmed, stopped, minimized, urgent, priority,
                    freightType, price, sortReplacements, sizeReplacements, comment, weight);
        }

        /**
         * Sets confirmed and the plantations in one copy.
         */
        public Row copyWithPlantations(boolean newConfirmed, List<TPlantation> newPlantations) {
            return copy(flowerSize, newPlantations, countries, newConfirmed, stopped, minimized, urgent, priority,
                    freightType, price, sortReplacements, sizeReplacements, comment, weight);
        }

        /**
         * The row after a main params change: each null argument keeps the row's value.
         */
        public Row withMainParams(TFlowerSize size, Boolean newUrgent, Boolean newPriority, BigDecimal newPrice,
                                  BigDecimal newWeight, String newFreightType, String newComment) {
            // Boxed Booleans let a caller pass false explicitly, while null means keep. For
            // example, withMainParams(null, false, null, null, null, null, null) clears urgent and
            // keeps everything else. No argument here can set a field to null.
            return copy(size != null ? size : flowerSize, plantations, countries, confirmed, stopped, minimized,
                    newUrgent != null ? newUrgent : urgent,
                    newPriority != null ? newPriority : priority,
                    newFreightType != null ? newFreightType : freightType,
                    newPrice != null ? newPrice : price,
                    sortReplacements, sizeReplacements,
                    newComment != null ? newComment : comment,
                    newWeight != null ? newWeight : weight);
        }

        /**
         * Must follow writeToParcel's order exactly, field by field.
         */
        @SuppressWarnings("unchecked")
        protected Row(Parcel in) {
            ClassLoader loader = Row.class.getClassLoader();
            id = in.readLong();
            flowerSort = in.readParcelable(loader);
            flowerType = in.readParcelable(loader);
            flowerSize = in.readParcelable(loader);
            plantations = in.readArrayList(loader);
            countries = in.readArrayList(loader);
            // The array has to match the written length of eight, because readBooleanArray throws
            // when the lengths differ; a flag added on only one side breaks unparceling.
            boolean[] flags = new boolean[8];
            in.readBooleanArray(flags);
            pso = flags[0];
            confirmed = flags[1];
            stopped = flags[2];
            minimized = flags[3];
            urgent = flags[4];
            priority = flags[5];
            added = flags[6];
            needsReview = flags[7];
            freightType = in.readString();
            orderedFb = (BigDecimal) in.readSerializable();
            confirmedFb = (BigDecimal) in.readSerializable();
            deficit = (BigDecimal) in.readSerializable();
            price = (BigDecimal) in.readSerializable();
            sortReplacements = in.readArrayList(loader);
            sizeReplacements = in.readArrayList(loader);
            comment = in.readString();
            specialMixDescription = in.readString();
            weight = (BigDecimal) in.readSerializable();
            // color is read as a Parcelable with the same loader, and countryAbr comes last, as it
            // was written.
            color = in.readParcelable(loader);
            countryAbr = in.readString();
        }

        /**
         * Writes the values that the public constructor cannot take, color and countryAbr, as
         * well, so values set on a row survive parceling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeParcelable(flowerSort, flags);
            dest.writeParcelable(flowerType, flags);
            dest.writeParcelable(flowerSize, flags);
            dest.writeList(plantations);
            dest.writeList(countries);
            // The indexes here match the flags array in the Parcel constructor, from pso at 0 to
            // needsReview at 7.
            dest.writeBooleanArray(new boolean[]{pso, confirmed, stopped, minimized, urgent, priority, added, needsReview});
            dest.writeString(freightType);
            dest.writeSerializable(orderedFb);
            dest.writeSerializable(confirmedFb);
            dest.writeSerializable(deficit);
            dest.writeSerializable(price);
            dest.writeList(sortReplacements);
            dest.writeList(sizeReplacements);
            dest.writeString(comment);
            dest.writeString(specialMixDescription);
            dest.writeSerializable(weight);
            dest.writeParcelable(color, flags);
            dest.writeString(countryAbr);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rows are equal when all their values are, as the details' sync and the rows' diff compare them.
         */
        @Override
        public boolean equals(Object o) {
            // The identity check short-circuits; instanceof rejects null and accepts subclasses.
            if (this == o) return true;
            if (!(o instanceof Row)) return false;
            Row r = (Row) o;
            // Compares all 26 fields. BigDecimal.equals counts scale, so rows whose orderedFb
            // values are 5.0 and 5.00 are not equal.
            return id == r.id && pso == r.pso && confirmed == r.confirmed && stopped == r.stopped
                    && minimized == r.minimized && urgent == r.urgent && priority == r.priority && added == r.added
                    && needsReview == r.needsReview && Objects.equals(flowerSort, r.flowerSort)
                    && Objects.equals(flowerType, r.flowerType) && Objects.equals(flowerSize, r.flowerSize)
                    && Objects.equals(plantations, r.plantations) && Objects.equals(countries, r.countries)
                    && Objects.equals(freightType, r.freightType) && Objects.equals(orderedFb, r.orderedFb)
                    && Objects.equals(confirmedFb, r.confirmedFb) && Objects.equals(deficit, r.deficit)
                    && Objects.equals(price, r.price) && Objects.equals(sortReplacements, r.sortReplacements)
                    && Objects.equals(sizeReplacements, r.sizeReplacements) && Objects.equals(comment, r.comment)
                    && Objects.equals(specialMixDescription, r.specialMixDescription) && Objects.equals(weight, r.weight)
                    && Objects.equals(color, r.color) && Objects.equals(countryAbr, r.countryAbr);
        }

        /**
         * Hashes seven of the fields that equals compares, so equal rows always hash alike; rows
         * that differ only in other fields, such as price or color, share a hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, flowerSort, flowerSize, orderedFb, confirmedFb, stopped, minimized);
        }

        /**
         * Rebuilds a Row through the Parcel constructor; newArray only allocates an empty array.
         */
        public static final Creator<Row> CREATOR = new Creator<Row>() {
            @Override
            public Row createFromParcel(Parcel in) {
                return new Row(in);
            }

            @Override
            public Row[] newArray(int size) {
                return new Row[size];
            }
        };

        /**
         * Sorts the supplier may ship in place of the row's sort, for the given FB.
         */
        public static class SortReplacement implements Parcelable {
            public final BigDecimal fb;
            public final List<TFlowerSort> sorts;

            /**
             * The most sorts one row may be replaced with, over all its replacements.
             */
            public static int maxSortsCount() {
                // Callers read the limit here; the SortReplacement constructor itself accepts any
                // number of sorts.
                return 5;
            }

            /**
             * Keeps fb and the list as given; the list is held by reference, not copied.
             */
            public SortReplacement(BigDecimal fb, List<TFlowerSort> sorts) {
                this.fb = fb;
                this.sorts = sorts;
            }

            @SuppressWarnings("unchecked")
            protected SortReplacement(Parcel in) {
                fb = (BigDecimal) in.readSerializable();
                sorts = in.readArrayList(SortReplacement.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeSerializable(fb);
                dest.writeList(sorts);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                // Both fb and sorts must match, and fb uses BigDecimal.equals, so 1.5 and 1.50
                // differ; instanceof rejects null.
                return o instanceof SortReplacement && Objects.equals(fb, ((SortReplacement) o).fb)
                        && Objects.equals(sorts, ((SortReplacement) o).sorts);
            }

            @Override
            public int hashCode() {
                // Built from the same two fields as equals, so equal replacements hash alike.
                return Objects.hash(fb, sorts);
            }

            public static final Creator<SortReplacement> CREATOR = new Creator<SortReplacement>() {
                @Override
                public SortReplacement createFromParcel(Parcel in) {
                    return new SortReplacement(in);
                }

                @Override
                public SortReplacement[] newArray(int size) {
                    return new SortReplacement[size];
                }
            };
        }

        /**
         * A size the supplier may ship in place of the row's size.
         */
        public static class SizeReplacement implements Parcelable {
            public final TFlowerSize size;

            public SizeReplacement(TFlowerSize size) {
                this.size = size;
            }

            protected SizeReplacement(Parcel in) {
                // A null size written by writeParcelable reads back as null.
                size = in.readParcelable(SizeReplacement.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(size, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                // Two replacements with null sizes are equal.
                return o instanceof SizeReplacement && Objects.equals(size, ((SizeReplacement) o).size);
            }

            @Override
            public int hashCode() {
                // Gives 0 for a null size, which keeps it consistent with equals.
                return Objects.hashCode(size);
            }

            public static final Creator<SizeReplacement> CREATOR = new Creator<SizeReplacement>() {
                @Override
                public SizeReplacement createFromParcel(Parcel in) {
                    return new SizeReplacement(in);
                }

                @Override
                public SizeReplacement[] newArray(int size) {
                    return new SizeReplacement[size];
                }
            };
        }
    }
}
