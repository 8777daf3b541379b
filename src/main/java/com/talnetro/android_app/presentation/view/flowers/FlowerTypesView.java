/*
 * Declares the flower types view contract: FlowerTypesBundle is the main content and Boolean marks
 * errors, while colors have their own separate loading, error and list callbacks.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.catalogs.FlowerTypesBundle;

import java.util.List;

public interface FlowerTypesView extends MvpViewLUE<FlowerTypesBundle, Boolean> {
  void showColorsError();
  void showColorsLoading();
  void showColors(List<TFlowerColor> colors);
}
