/*
 * Stores available points and airlines as single ObjectBox records that are found again by id 1.
 * Queries and puts execute during the method call, and the returned Flowable or Completable only
 * hands on that finished result.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.logistic.DbAirlines;
import com.talnetro.android_app.data.database.model.logistic.DbAirlines_;
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints;
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints_;
import com.talnetro.android_app.data.database.model.logistic.DbAverageBoxWeights;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Collections;

import java8.util.Optional;

/**
 * Implementation for manipulating Logistic local data.
 */

public class LogisticLocalRepositoryImpl implements LogisticLocalRepository {
    private final Box<DbAvailablePoints> availablePointsBox;
    private final Box<DbAirlines> airlinesBox;
    private final Box<DbAverageBoxWeights> averageBoxWeightsBox;

    public LogisticLocalRepositoryImpl(BoxStore boxStore) {
        availablePointsBox = boxStore.boxFor(DbAvailablePoints.class);
        airlinesBox = boxStore.boxFor(DbAirlines.class);
        averageBoxWeightsBox = boxStore.boxFor(DbAverageBoxWeights.class);
    }

    @Override
    public Flowable<Optional<DbAvailablePoints>> getAvailablePoints() {
        // Looks up id 1 only; a record saved under another id stays in the box but is never
        // returned here.
        return Flowable.just(Optional.ofNullable(availablePointsBox.query().equal(DbAvailablePoints_.id, 1).build().findUnique()));
    }

    @Override
    public Flowable<Optional<DbAirlines>> getAirlines() {
        return Flowable.just(Optional.ofNullable(airlinesBox.query().equal(DbAirlines_.id, 1).build().findUnique()));
    }


    @Override
    public Completable saveAirlines(DbAirlines entity) {
        // The put completes before the Completable is returned, so subscribing adds no second
        // write and disposing cannot cancel it.
        return Flowable.fromIterable(Collections.singleton(airlinesBox.put(entity))).ignoreElements();
    }

    @Override
    public Completable saveAvailablePoints(DbAvailablePoints entity) {
        // Same eager write as saveAirlines; it replaces the stored record when the entity's id
        // already exists.
        return Flowable.fromIterable(Collections.singleton(availablePointsBox.put(entity))).ignoreElements();
    }
}
