/*
 * Declares the search screen's view contract: the inherited view methods carry
 * FlowerSearchParameters as content and a Boolean for errors, and three extra calls report results
 * loading, a sort list or none found.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.flowers.FlowerSearchParameters;

import java.util.List;

public interface FlowerSearchView extends MvpViewLUE<FlowerSearchParameters, Boolean> {

  void showResultsLoading();
  void showResults(List<TFlowerSort> sorts);
  void showEmpty();

}
