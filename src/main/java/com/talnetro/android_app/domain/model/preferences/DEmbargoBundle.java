/*
 * Carries a sorts catalog, an embargo list, a statistic bundle and an embargo type string as one
 * value; the constructor stores each argument as given, without copying or null checks.
 */
package com.talnetro.android_app.domain.model.preferences;

import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

/**
 * Embargoes with the sorts catalog they refer to, what EmbargoMapper turns into screen rows.
 */
public class DEmbargoBundle {
    public final DSortsCatalog sortsCatalog;
    /**
     * Only the reference is final; changes the caller makes to this list show through here.
     */
    public final List<TEmbargo> embargoes;
    public final TStatisticBundle statistic;
    public final String embargoType;

    public DEmbargoBundle(DSortsCatalog sortsCatalog, List<TEmbargo> embargoes, TStatisticBundle statistic, String embargoType) {
        this.sortsCatalog = sortsCatalog;
        this.embargoes = embargoes;
        this.statistic = statistic;
        this.embargoType = embargoType;
    }
}
