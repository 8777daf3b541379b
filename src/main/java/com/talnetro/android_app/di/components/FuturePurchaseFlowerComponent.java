package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerFragment;
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationFragment;

/**
 * Built by ApplicationComponent.createFuturePurchaseFlowerComponent from a FuturePurchaseModule.
 * Despite the Flower in its name, it injects both the flower and the plantation future-purchase
 * fragments.
 */
public interface FuturePurchaseFlowerComponent {
    void injectFuturePurchaseFlowerFragment(FuturePurchaseFlowerFragment futurePurchaseFlowerFragment);

    void injectFuturePurchasePlantationFragment(FuturePurchasePlantationFragment futurePurchasePlantationFragment);
}
