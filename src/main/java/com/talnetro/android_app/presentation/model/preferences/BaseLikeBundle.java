/*
 * Immutable holder grouping a sorts catalog, network-model embargo and like lists, and a
 * statistics bundle so they can be passed as one value. Each reference is stored as given, with no
 * copies or null checks.
 */
package com.talnetro.android_app.presentation.model.preferences;

import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

public class BaseLikeBundle {
    public final DSortsCatalog sortsCatalog;
    public final List<TEmbargo> embargoes;
    public final List<TLike> likes;
    public final TStatisticBundle statistic;

    public BaseLikeBundle(DSortsCatalog sortsCatalog, List<TEmbargo> embargoes, List<TLike> likes,
                          TStatisticBundle statistic) {
        this.sortsCatalog = sortsCatalog;
        this.embargoes = embargoes;
        this.likes = likes;
        this.statistic = statistic;
    }
}
