/*
 * Contract for the market filter screen: MvpViewLUE typed by an Integer and MarketBundle pair and
 * by Boolean, adding no methods.
 */
package com.talnetro.android_app.presentation.view.market.filter;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.MarketBundle;

import kotlin.Pair;

public interface MarketFilterView extends MvpViewLUE<Pair<? extends Integer, ? extends MarketBundle>, Boolean> {
}
