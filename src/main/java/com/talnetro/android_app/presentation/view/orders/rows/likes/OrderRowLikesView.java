package com.talnetro.android_app.presentation.view.orders.rows.likes;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow;

import java.util.List;

/**
 * Screen contract for the order-row likes list. Loaded content pairs the sorts catalog with the
 * like rows.
 */
public interface OrderRowLikesView extends MvpViewLUE<Pair<DSortsCatalog, List<LikeOrderRow>>, Boolean> {

    /**
     * The pair keeps the like row together with the affected order rows bundle for it.
     */
    void showAffectedRows(@NonNull Pair<LikeOrderRow, DAffectedOrderRowsBundle> likeOrderDataPair);

    void closeScreen();

    void hideOrderRowLikes();

    /**
     * The pair keeps the like row together with its embargoes.
     */
    void showEmbargoes(@NonNull Pair<LikeOrderRow, List<EmbargoWithUser>> likeEmbargoPair);

    void showSortSelector();

    void showSortsSelector();

    void showSaveSuccess();

    void showCustomerPicker();

    void showPreferenceEditor();

    void openOrderRow(@NonNull DOrderDetails.Row row);

    void showOrderRowDetails(DOrderDetails.Row orderRow);
}
