/*
 * Immutable holder that pairs a sort catalog with a statistics list; its public fields are set
 * once.
 */
package com.talnetro.android_app.presentation.model.statistic;

import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

public class StatisticBundle {
    public final DSortsCatalog catalog;
    public final List<Statistic> statistics;

    public StatisticBundle(DSortsCatalog catalog, List<Statistic> statistics) {
        this.catalog = catalog;
        this.statistics = statistics;
    }
}
