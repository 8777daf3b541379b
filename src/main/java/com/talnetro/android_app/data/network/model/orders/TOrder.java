/*
 * Read-only order header holding ids, dates, state, and several BigDecimal amounts ending in Fb,
 * plus static helpers that convert between numeric state codes and the state name constants. The
 * two conversions are not exact inverses, because several codes and names share a result.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.math.BigDecimal;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TOrder {
    // State names stored in state. OUTDATED has no numeric code in toStateCodeInt.
    public static final String NOT_SENT = "Not_sent";
    public static final String SENT = "Sent";
    public static final String CURRENT = "Current";
    public static final String COMING = "Coming";
    public static final String COMPLETED = "Completed";
    public static final String OUTDATED = "Outdated";

    public final long headId;
    public final long ordersId;
    public final String ordersDate;
    public final String headDate;
    public final String state;
    public final String name;
    public final int clientId;
    public final int truckId;
    public final int outPointId;
    public final BigDecimal personalOrderedFb;
    public final BigDecimal confirmedFb;
    public final BigDecimal orderedFb;
    public final BigDecimal distributedFb;
    public final BigDecimal differenceFb;
    public final BigDecimal maxAllowedFb;
    public final boolean isCompleted;
    public final boolean isActive;

    // maxAllowedFb and name come last among the parameters, which is not the field order.
    public TOrder(
            long headId,
            long ordersId,
            String ordersDate,
            String headDate,
            String state,
            int clientId,
            int truckId,
            int outPointId,
            BigDecimal personalOrderedFb,
            BigDecimal confirmedFb,
            BigDecimal orderedFb,
            BigDecimal distributedFb,
            BigDecimal differenceFb,
            boolean isCompleted,
            boolean isActive,
            BigDecimal maxAllowedFb,
            String name) {
        this.headId = headId;
        this.ordersId = ordersId;
        this.ordersDate = ordersDate;
        this.headDate = headDate;
        this.state = state;
        this.clientId = clientId;
        this.truckId = truckId;
        this.outPointId = outPointId;
        this.personalOrderedFb = personalOrderedFb;
        this.confirmedFb = confirmedFb;
        this.orderedFb = orderedFb;
        this.distributedFb = distributedFb;
        this.differenceFb = differenceFb;
        this.isCompleted = isCompleted;
        this.isActive = isActive;
        this.maxAllowedFb = maxAllowedFb;
        this.name = name;
    }

    // null gives an empty string; 1, 2 and 5 map to their names; every other code, including 0, 3,
    // 4 and -1, gives CURRENT. COMING is never returned from here.
    public static String toState(Integer stateCode) {
        if (stateCode == null) {
            return "";
        } else if (stateCode == 1) {
            return NOT_SENT;
        } else if (stateCode == 2) {
            return SENT;
        } else if (stateCode == 5) {
            return COMPLETED;
        } else {
            return CURRENT;
        }
    }

    // String form of toStateCodeInt, so an unknown state becomes "-1".
    public static String toStateCode(String state) {
        return "" + toStateCodeInt(state);
    }

    // CURRENT and COMING both map to 3, so COMING becomes CURRENT after toStateCodeInt and then
    // toState. OUTDATED, null and any other text give -1, which toState then turns into CURRENT.
    public static int toStateCodeInt(String state) {
        if (state == null) {
            return -1;
        } else if (state.equals(NOT_SENT)) {
            return 1;
        } else if (state.equals(SENT)) {
            return 2;
        } else if (state.equals(COMPLETED)) {
            return 5;
        } else if (state.equals(CURRENT) || state.equals(COMING)) {
            return 3;
        } else {
            return -1;
        }
    }
}
