/*
 * Holds one order row's context (user, row, its id and a label) and puts it into each
 * OrderRowLikesPresenter it creates, together with the services passed in. The fields are final
 * and set only in the constructor, so every presenter from one module instance sees the same row
 * context.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.presenter.orders.row.likes.OrderRowLikesPresenter;

public class OrderRowLikesModule {
    private final TUser user;
    private final DOrderDetails.Row row;
    private final long rowId;
    private final String label;

    public OrderRowLikesPresenter createPresenter(OrdersService ordersService,
                                            PreferenceService preferenceService,
                                            StatisticService statisticService,
                                            RxSchedulers rxSchedulers,
                                            LikeOrderRowMapper mapper) {
        // The presenter takes the module state in the order user, label, row, rowId. This differs
        // from this class's constructor order, so keep label before row when editing this call.
        return new OrderRowLikesPresenter(ordersService, preferenceService, statisticService, rxSchedulers,
                user, label, row, rowId, mapper);
    }

    public OrderRowLikesModule(TUser user, DOrderDetails.Row row, long rowId, String label) {
        this.user = user;
        this.row = row;
        this.rowId = rowId;
        this.label = label;
    }
}
