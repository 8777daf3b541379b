/*
 * Builds a new OrderListPresenter from an orders service, a profile service and RxSchedulers on
 * every createPresenter call; the module itself holds no state.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.orders.OrderListPresenter;

public class OrderListModule {

    public OrderListPresenter createPresenter(OrdersService ordersService, ProfileService profileService, RxSchedulers rxSchedulers) {
        return new OrderListPresenter(ordersService, profileService, rxSchedulers);
    }
}
