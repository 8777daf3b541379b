/*
 * Contract for the order list screen: MvpViewLUE typed by a pair of a DOrdersBundle and a TUser
 * list and by Boolean, plus refresh and a date range given as two Long values.
 */
package com.talnetro.android_app.presentation.view.orders;

import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DOrdersBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

import kotlin.Pair;

public interface OrderListView
        extends MvpViewLUE<Pair<? extends DOrdersBundle, ? extends List<? extends TUser>>, Boolean> {
    void refresh();

    Pair<Long, Long> getDateRange();
}
