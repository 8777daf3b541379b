/*
 * Extends MvpViewLUE with OrderRowBundle and Boolean, adding row details, a row state with a flag,
 * chart series given as pairs of an integer and a list of doubles, hiding progress, and an empty
 * state.
 */
package com.talnetro.android_app.presentation.view.orders.rows;

import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderRowBundle;

import java.util.List;

import kotlin.Pair;

public interface OrderRowView extends MvpViewLUE<OrderRowBundle, Boolean> {

    void showRowDetails(DOrderDetails.Row row);

    void showRowState(OrderRowBundle bundle, boolean b);

    void showChartData(List<? extends Pair<Integer, ? extends List<Double>>> dataSet);

    void hideProgress();

    void showEmpty();
}
