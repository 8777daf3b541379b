/*
 * Extends MvpViewLUE with FuturePurchaseBundle and TApiError and adds getSelectedPosition, whose
 * boxed Integer return type allows null.
 */
package com.talnetro.android_app.presentation.view.orders.future.flowers;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.FuturePurchaseBundle;

public interface FuturePurchaseFlowerView extends MvpViewLUE<FuturePurchaseBundle, TApiError> {
    Integer getSelectedPosition();
}
