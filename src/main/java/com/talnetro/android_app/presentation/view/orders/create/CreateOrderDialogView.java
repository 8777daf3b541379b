/*
 * Declares the create-order dialog's display operations (creation progress, a creation error and
 * the created order) plus a Callback through which another object receives that order.
 */
package com.talnetro.android_app.presentation.view.orders.create;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface CreateOrderDialogView extends MvpViewLUE<CreateOrderDialogPresenter.Bundle, TApiError> {
    void showCreatingProgress();
    void showCreationError(TApiError apiError);

    void onOrderCreated(DOrder order);

    interface Callback{
        void onOrderCreated(DOrder order);
    }
}
