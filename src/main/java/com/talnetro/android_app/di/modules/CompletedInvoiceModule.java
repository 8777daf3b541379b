/*
 * Builds CompletedInvoicePresenter objects for one invoice, identified by the kind and id captured
 * at construction. Each call combines them with the services, mapper and schedulers passed in.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.presenter.orders.CompletedInvoicePresenter;

public class CompletedInvoiceModule {
    /**
     * Both values stay fixed for the module's lifetime, so every presenter it creates targets the
     * same invoice.
     */
    private final int invoiceKind;
    private final long invoiceId;

    public CompletedInvoiceModule(int invoiceKind, long invoiceId) {
        this.invoiceKind = invoiceKind;
        this.invoiceId = invoiceId;
    }

    /**
     * Returns a new presenter on each call; the constructor takes the two captured values first,
     * then the four collaborators in the order received.
     */
    public CompletedInvoicePresenter createPresenter(OrdersService ordersService, PreferenceService preferenceService, LikeRowMapper likeRowMapper, RxSchedulers rxSchedulers) {
        return new CompletedInvoicePresenter(invoiceKind, invoiceId, ordersService, preferenceService, likeRowMapper, rxSchedulers);
    }
}
