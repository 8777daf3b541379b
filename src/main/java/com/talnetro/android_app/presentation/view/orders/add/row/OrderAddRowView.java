/*
 * Declares the calls a presenter uses to drive this view: hiding loading, showing order details
 * paired with a boolean flag, showing progress, showing lists of doubles keyed by an integer, and
 * showing an error or a saved confirmation.
 */
package com.talnetro.android_app.presentation.view.orders.add.row;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderAddRowBundle;

import java.util.List;

import kotlin.Pair;

public interface OrderAddRowView extends MvpViewLUE<OrderAddRowBundle, Void> {
    void hideLoading();

    void showOrderDetails(Pair<? extends DOrderDetails, Boolean> pair);

    void showProgress();

    void showAmounts(List<? extends Pair<Integer, ? extends List<Double>>> list);

    void showError();

    void showSaved();
}
