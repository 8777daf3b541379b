/*
 * Creates a StatisticPresenter from schedulers, order and statistic services and a mapper.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.StatisticMapper;
import com.talnetro.android_app.presentation.presenter.statistic.StatisticPresenter;

public class StatisticModule {

    public StatisticPresenter createStatisticPresenter(RxSchedulers rxSchedulers, OrdersService orderService, StatisticService statisticService, StatisticMapper statisticMapper) {
        // The constructor takes the arguments in a different order from this method: statistic
        // service, order service, schedulers, then mapper.
        return new StatisticPresenter(statisticService, orderService, rxSchedulers, statisticMapper);
    }
}
