/*
 * Carries the order id and tag for one order-details presenter. Each createPresenter call combines
 * them with six injected collaborators into a new OrderDetailsPresenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.presentation.presenter.orders.OrderDetailsPresenter;

public class OrderDetailsModule {

    /**
     * Both values are fixed when the module is constructed, so one module instance always yields
     * presenters for the same order, and a different order needs a new module.
     */
    private final long orderId;
    private final String orderTag;

    public OrderDetailsModule(long orderId, String orderTag) {
        this.orderId = orderId;
        this.orderTag = orderTag;
    }

    public OrderDetailsPresenter createPresenter(RxSchedulers rxSchedulers,
                                                 AuthorizeRemoteRepository remoteRepository,
                                                 OrdersService ordersService,
                                                 DocumentsService documentsService,
                                                 VersionSettings versionSettings,
                                                 CurrentUser currentUser) {
        // Always returns a newly constructed object, never null, so the null check in the factory
        // that calls this method cannot fire for it.
        return new OrderDetailsPresenter(rxSchedulers,
                remoteRepository,
                ordersService,
                documentsService,
                versionSettings,
                currentUser,
                orderId,
                orderTag);
    }
}
