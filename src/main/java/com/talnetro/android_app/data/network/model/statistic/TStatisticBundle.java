/*
 * Immutable holder that pairs a timestamp string with a list of plantation subtotals. Both are
 * stored as given, with no copy and no check.
 */
package com.talnetro.android_app.data.network.model.statistic;

import java.util.List;

public class TStatisticBundle {
    public final String timestamp;
    public final List<TPlantationSubtotal> plantationSubtotals;

    public TStatisticBundle(String timestamp, List<TPlantationSubtotal> plantationSubtotals) {
        this.timestamp = timestamp;
        this.plantationSubtotals = plantationSubtotals;
    }
}
