/*
 * Contract for a market filter field screen: MvpViewLUE typed by DFiltersDoc and Boolean, plus a
 * way to read back the current selection.
 */
package com.talnetro.android_app.presentation.view.market.filter;

import com.talnetro.android_app.domain.model.market.DFiltersDoc;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.market.MarketFilter;

import java.util.List;

import kotlin.Pair;

public interface MarketFilterFieldView extends MvpViewLUE<DFiltersDoc, Boolean> {

    Pair<List<String>, MarketFilter> getFilterSelection();
}
