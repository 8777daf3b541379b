/*
 * Declares saving the statistic snapshot and reading it back as an Optional, empty when no
 * snapshot has been stored.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.statistic.DbStatistic;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface StatisticLocalRepository {
    Completable saveStatistic(DbStatistic statistic);

    Flowable<Optional<DbStatistic>> getStatistic();
}
