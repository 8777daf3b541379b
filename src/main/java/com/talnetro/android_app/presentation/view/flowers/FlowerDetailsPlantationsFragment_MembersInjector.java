/*
 * Writes the injected CurrentUser and FlowerDetailsPlantationsPresenter straight into the
 * fragment's package-private fields; the presenter goes to plantationsPresenter, the field that
 * onRetryClick uses.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter;

public final class FlowerDetailsPlantationsFragment_MembersInjector {
  public static void injectCurrentUser(FlowerDetailsPlantationsFragment instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectPresenter(FlowerDetailsPlantationsFragment instance,
      FlowerDetailsPlantationsPresenter presenter) {
    instance.plantationsPresenter = presenter;
  }
}
