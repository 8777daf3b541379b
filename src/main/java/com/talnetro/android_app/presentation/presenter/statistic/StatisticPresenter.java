/*
 * Loads the statistics screen by waiting for both the statistic request and the primary sorts
 * catalog. It then maps the catalog through bundleMapper into a StatisticBundle for the view.
 * Loading starts in showLoading, and either the result or a failure is delivered on the main
 * thread through setContent or setError.
 */
package com.talnetro.android_app.presentation.presenter.statistic;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.statistic.StatisticBundle;

import io.reactivex.Flowable;

import timber.log.Timber;

public class StatisticPresenter extends MvpPresenterLUE<StatisticBundle, Void, MvpViewLUE<StatisticBundle, Void>> {

    private final StatisticService statisticService;
    private final OrdersService ordersService;
    private final RxSchedulers rxSchedulers;
    private final BaseMapper<DSortsCatalog, StatisticBundle> bundleMapper;

    public StatisticPresenter(StatisticService statisticService,
                              OrdersService ordersService,
                              RxSchedulers rxSchedulers,
                              BaseMapper<DSortsCatalog, StatisticBundle> bundleMapper) {
        this.statisticService = statisticService;
        this.ordersService = ordersService;
        this.rxSchedulers = rxSchedulers;
        this.bundleMapper = bundleMapper;
    }

    /**
     * Only the catalog half of the pair is mapped; the first element, the statistic result, does
     * not reach the bundle.
     */
    private StatisticBundle mapToBundle(Pair<?, DSortsCatalog> pair) {
        return bundleMapper.map(pair.second);
    }

    private void onStatisticLoaded(StatisticBundle statisticBundle) {
        Timber.d("StatisticBundle successfully loaded.");
        setContent(statisticBundle);
    }

    private void onStatisticLoadError(Throwable throwable) {
        Timber.e(throwable, "Error while loading StatisticBundle .");
        // The error type is Void, so null is the only value that can be passed; the throwable is
        // only logged.
        setError(null);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // zip emits only once both sources have produced an item, so a failure in either one ends
        // loading through onStatisticLoadError.
        Flowable.zip(
                statisticService.getStatistic(),
                ordersService.getPrimarySortsCatalog(),
                Pair::create)
                .subscribeOn(rxSchedulers.ioThread())
                .map(this::mapToBundle)
                .subscribeOn(rxSchedulers.computationThread())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(this::onStatisticLoaded, this::onStatisticLoadError);
    }
}
