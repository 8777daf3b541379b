/*
 * Saves and loads the single DbStatistic record; the writer and the reader both use
 * DbStatistic.SPECIAL_ID.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.statistic.DbStatistic;
import com.talnetro.android_app.data.database.model.statistic.DbStatistic_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;

import java8.util.Optional;

public class StatisticLocalRepositoryImpl implements StatisticLocalRepository {
    private final Box<DbStatistic> statisticBox;

    public StatisticLocalRepositoryImpl(BoxStore boxStore) {
        this.statisticBox = boxStore.boxFor(DbStatistic.class);
    }

    @Override
    public Completable saveStatistic(DbStatistic statistic) {
        // A statistic built with the three-value constructor already has id SPECIAL_ID, so this
        // put replaces the previous snapshot. The write happens during this call.
        return Observable.fromIterable(Collections.singleton(statisticBox.put(statistic)))
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<DbStatistic>> getStatistic() {
        // Queries SPECIAL_ID rather than a literal, so it stays in step with the id the
        // DbStatistic constructor assigns.
        return Flowable.just(
                Optional.ofNullable(statisticBox.query()
                        .equal(DbStatistic_.idProperty, DbStatistic.SPECIAL_ID)
                        .build().findUnique()));
    }
}
