/*
 * Declares save and load pairs for four cached catalog objects: sorts, trucks, points and the box
 * pieces bundle. Each load yields an Optional that is empty when that catalog has not been saved
 * yet, and each save completes once stored.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.orders.DbBoxPiecesBundle;
import com.talnetro.android_app.data.database.model.orders.DbPointsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbTrucksCatalog;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface CatalogLocalRepository {
    Completable saveSortsCatalog(DbSortsCatalog catalog);

    Flowable<Optional<DbTrucksCatalog>> getTrucksCatalog();

    Completable savePointsCatalog(DbPointsCatalog catalog);

    Flowable<Optional<DbSortsCatalog>> getSortsCatalog();

    Flowable<Optional<DbPointsCatalog>> getPointsCatalog();

    Completable saveTrucksCatalog(DbTrucksCatalog catalog);

    Flowable<Optional<DbBoxPiecesBundle>> getBoxPiecesBundle();

    Completable saveBoxPiecesBundle(DbBoxPiecesBundle boxPiecesBundle);
}
