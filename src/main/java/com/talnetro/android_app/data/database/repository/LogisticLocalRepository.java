/*
 * Declares reading and saving the cached available points and airlines. Each read returns an
 * Optional that stays empty until the matching object has been saved.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.logistic.DbAirlines;
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface LogisticLocalRepository {
    Flowable<Optional<DbAvailablePoints>> getAvailablePoints();

    Flowable<Optional<DbAirlines>> getAirlines();

    Completable saveAirlines(DbAirlines dbAirlines);

    Completable saveAvailablePoints(DbAvailablePoints dbAvailablePoints);
}
