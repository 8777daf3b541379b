/*
 * Immutable holder grouping the sorts catalog, box pieces, box distribution and the order row so
 * they travel as one value. The constructor stores each reference as given, with no null checks or
 * copies, so the callers that built them keep ownership.
 */
package com.talnetro.android_app.presentation.model.orders;

import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle;
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;

public class OrderRowBundle {
    public final DSortsCatalog sortsCatalog;
    public final TBoxPiecesBundle boxPieces;
    public final DOrderBoxDistributionBundle boxDistribution;
    public final DOrderDetails.Row row;

    public OrderRowBundle(DSortsCatalog sortsCatalog, TBoxPiecesBundle boxPieces, DOrderBoxDistributionBundle boxDistribution, DOrderDetails.Row row) {
        this.sortsCatalog = sortsCatalog;
        this.boxPieces = boxPieces;
        this.boxDistribution = boxDistribution;
        this.row = row;
    }
}
