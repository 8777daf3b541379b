/*
 * Pairs the box distribution rows with the order types that those rows point to through
 * orderTypeId, keeping both lists as the references it was given.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.util.List;

@SuppressWarnings("unused")
public class TOrderBoxDistributionBundle {
    public final List<TOrderBoxDistributionRow> rows;
    public final List<TOrderType> orderTypes;

    public TOrderBoxDistributionBundle(List<TOrderBoxDistributionRow> rows,
                                       List<TOrderType> orderTypes) {
        this.rows = rows;
        this.orderTypes = orderTypes;
    }
}
