/*
 * Contract the likes screen implements so the presenter can push results. These include order-row
 * updates, affected-row checks, like conflicts with embargo lists, error and saving states, and
 * requests to revert or reset a like change.
 */
package com.talnetro.android_app.presentation.view.orders.rows.likes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow;

import java.util.List;

public interface OrderRowLikesView extends MvpViewLUE<Pair<DSortsCatalog, List<LikeOrderRow>>, Boolean> {

    /**
     * The pair links the like row that was checked to its affected-rows bundle. The argument may
     * be null.
     */
    void onAffectedRowsChecked(@Nullable Pair<LikeOrderRow, DAffectedOrderRowsBundle> likeOrderDataPair);

    /**
     * Pairs the row whose like conflicts with the embargo entries involved.
     */
    void onLikeConflicts(@NonNull Pair<LikeOrderRow, List<EmbargoWithUser>> likeEmbargoPair);

    /**
     * A null row keeps the current one.
     */
    void onOrderRowUpdated(@Nullable DOrderDetails.Row row);

    /**
     * Nullable, like onOrderRowUpdated. Implementations must handle a missing row.
     */
    void onOrderRowRefreshed(@Nullable DOrderDetails.Row row);

    void revertLikeChange();

    void resetLikeState();

    void showChangeError();

    void showStatusChangeError();

    void showSaving();

    void showSavingError();

    void onRetry();
}
