package com.talnetro.android_app.presentation.view.orders.rows.replacement;

import androidx.annotation.Nullable;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementsBundle;

/**
 * showBundle accepts null; showEmpty is a separate call.
 */
public interface OrderRowReplacementView extends MvpViewLUE<OrderRowReplacementsBundle, Boolean> {
    void showEmpty();

    void setLoading(boolean active);

    void showBundle(@Nullable OrderRowReplacementsBundle bundle);
}
