/*
 * Declares the display operations of the order-details screen. These cover loaded, saved and
 * updated orders, empty and content states, general, save and edit errors, an invoice, a progress
 * dialog, state and zeroing notices, and sorting options. It extends MvpViewLUE with a pair of
 * order details and order status and TApiError as type arguments.
 */
package com.talnetro.android_app.presentation.view.orders.details;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.orders.TOrderStatus;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderEditError;

import java.util.List;

public interface OrderDetailsView extends MvpViewLUE<Pair<DOrderDetails, TOrderStatus>, TApiError> {

    void showInvoice(DInvoice invoice);
    void showProgressDialog();

    void showOrderLoaded(DOrderDetails order);
    void showOrderSaved(DOrderDetails order);
    void showOrderUpdated(DOrderDetails order);

    void showEmpty();

    void showError(TApiError error);
    void showSaveError(TApiError error);
    void showEditError(OrderEditError error);

    void showStateChanged();
    void showOrderZeroed();

    void showContent();

    void showSortingOptions(List<SyncSettingsOrderSortingMainTableItem> items);
}
