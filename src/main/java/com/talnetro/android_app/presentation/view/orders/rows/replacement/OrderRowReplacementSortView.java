/*
 * Defines the sort replacement screen's view contract: loaded content is a pair of a sorts catalog
 * and the replacement sort entries, plus callbacks for a failed save, a row carrying its chosen
 * replacement, and hiding progress.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSort;

import java.util.List;

public interface OrderRowReplacementSortView extends MvpViewLUE<Pair<DSortsCatalog, List<? extends OrderRowReplacementSort>>, Void> {

    /**
     * reason may be null.
     */
    void showSaveError(@Nullable Integer reason);

    void onReplacementSelected(@NonNull DOrderDetails.Row row);

    void hideProgress();
}
