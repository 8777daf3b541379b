/*
 * One box distribution entry: an fb amount for one combination of order type, flower sort, flower
 * size and plantation, all given as ids.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.math.BigDecimal;

@SuppressWarnings({"DefaultAnnotationParam"})
public class TOrderBoxDistributionRow {
    public final BigDecimal fb;
    public final int orderTypeId;
    public final int flowerSortId;
    public final int flowerSizeId;
    public final int plantationId;
    // A boxed Boolean, so it can be true, false or null, and callers must check for null before
    // unboxing.
    public final Boolean confirmedByPlantation;

    // The snake_case parameter names map directly onto the camelCase fields in the same order.
    public TOrderBoxDistributionRow(BigDecimal fb, int order_type_id, int flower_sort_id,
                                    int flower_size_id, int plantationId, Boolean confirmedByPlantation) {
        this.fb = fb;
        this.orderTypeId = order_type_id;
        this.flowerSortId = flower_sort_id;
        this.flowerSizeId = flower_size_id;
        this.plantationId = plantationId;
        this.confirmedByPlantation = confirmedByPlantation;
    }
}
