/*
 * Declares what a dialog for updating an existing order must handle: receiving the loaded order,
 * showing an update failure or progress, plus a Callback that passes on the updated order.
 */
package com.talnetro.android_app.presentation.view.orders.update;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter;

/**
 * Its MvpViewLUE data type is the Bundle from the create-order presenter, and its error type is
 * TApiError.
 */
public interface UpdateOrderDialogView extends MvpViewLUE<CreateOrderDialogPresenter.Bundle, TApiError> {
    void onOrderLoaded(DOrder dOrder);
    void showUpdateError(TApiError error);
    void showUpdateProgress();

    interface Callback {
        void onOrderUpdated(DOrder dOrder);
    }
}
