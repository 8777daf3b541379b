package com.talnetro.android_app.presentation.view.orders.rows.replacement;

import androidx.annotation.NonNull;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementsBundle;

/**
 * Action results arrive apart from the loaded content: the changed bundle, a failure, or progress.
 */
public interface OrderRowReplacementView extends MvpViewLUE<OrderRowReplacementsBundle, Boolean> {
    void showActionFailure(boolean fatal);

    void showActionLoading();

    void showReplacementsBundle(@NonNull OrderRowReplacementsBundle bundle);
}
