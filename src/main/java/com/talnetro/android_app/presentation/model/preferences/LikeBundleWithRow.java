/*
 * Pairs one order-details row with the catalog, subtotal statistics, embargoes and likes held by
 * the base bundle. The constructor passes everything except the row to the parent, using the
 * parent's own argument order.
 */
package com.talnetro.android_app.presentation.model.preferences;

import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

import java.util.List;

public class LikeBundleWithRow extends BaseLikeBundle {
    public final DOrderDetails.Row row;

    public LikeBundleWithRow(DOrderDetails.Row row, DSortsCatalog catalog, TStatisticBundle subtotal, List<TEmbargo> embargoes, List<TLike> likes) {
        super(catalog, embargoes, likes, subtotal);
        this.row = row;
    }
}
