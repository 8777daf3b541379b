/*
 * Keeps one record per catalog type in ObjectBox, each read back by the fixed id 1. Saves write
 * through Box.put at call time and return a Completable that merely completes. Loads also run
 * their query at call time and emit a single Optional, so an earlier Flowable does not see later
 * changes to the box. Callers must save catalogs with id 1 for the loads to find them.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.orders.DbBoxPiecesBundle;
import com.talnetro.android_app.data.database.model.orders.DbBoxPiecesBundle_;
import com.talnetro.android_app.data.database.model.orders.DbBoxesCatalog;
import com.talnetro.android_app.data.database.model.orders.DbPointsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbPointsCatalog_;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog_;
import com.talnetro.android_app.data.database.model.orders.DbTrucksCatalog;
import com.talnetro.android_app.data.database.model.orders.DbTrucksCatalog_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;

import java8.util.Optional;

public class CatalogLocalRepositoryImpl implements CatalogLocalRepository {
    private final Box<DbSortsCatalog> sortsCatalogBox;
    private final Box<DbBoxPiecesBundle> boxPiecesBundleBox;
    private final Box<DbPointsCatalog> pointsCatalogBox;
    private final Box<DbTrucksCatalog> trucksCatalogBox;
    private final Box<DbBoxesCatalog> boxesCatalogBox;

    public CatalogLocalRepositoryImpl(BoxStore boxStore) {
        sortsCatalogBox = boxStore.boxFor(DbSortsCatalog.class);
        boxPiecesBundleBox = boxStore.boxFor(DbBoxPiecesBundle.class);
        pointsCatalogBox = boxStore.boxFor(DbPointsCatalog.class);
        trucksCatalogBox = boxStore.boxFor(DbTrucksCatalog.class);
        boxesCatalogBox = boxStore.boxFor(DbBoxesCatalog.class);
    }

    @Override
    public Completable saveSortsCatalog(DbSortsCatalog sortsCatalog) {
        // Observable.fromIterable over a singleton just turns the finished put into a Completable.
        // The put itself, and any exception from it, happens before this method returns.
        return Observable.fromIterable(Collections.singleton(sortsCatalogBox.put(sortsCatalog)))
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<DbTrucksCatalog>> getTrucksCatalog() {
        // findUnique returns null when no truck catalog has id 1, and Optional.ofNullable turns
        // that into an empty Optional.
        return Flowable.just(Optional.ofNullable(trucksCatalogBox.query()
                .equal(DbTrucksCatalog_.idProperty, 1)
                .build()
                .findUnique()));
    }

    @Override
    public Completable savePointsCatalog(DbPointsCatalog pointsCatalog) {
        return Observable.fromIterable(Collections.singleton(pointsCatalogBox.put(pointsCatalog)))
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<DbSortsCatalog>> getSortsCatalog() {
        // Same fixed-id lookup as the truck catalog, run on the sorts box.
        return Flowable.just(Optional.ofNullable(sortsCatalogBox.query()
                .equal(DbSortsCatalog_.id, 1)
                .build()
                .findUnique()));
    }

    @Override
    public Flowable<Optional<DbPointsCatalog>> getPointsCatalog() {
        // Reads the points catalog stored under id 1; an empty Optional means no points catalog
        // was saved.
        return Flowable.just(Optional.ofNullable(pointsCatalogBox.query()
                .equal(DbPointsCatalog_.id, 1)
                .build()
                .findUnique()));
    }

    @Override
    public Completable saveTrucksCatalog(DbTrucksCatalog trucksCatalog) {
        return Observable.fromIterable(Collections.singleton(trucksCatalogBox.put(trucksCatalog)))
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<DbBoxPiecesBundle>> getBoxPiecesBundle() {
        // Bundle lookup by id 1. The emitted value is fixed when this method runs, so
        // resubscribing does not query again.
        return Flowable.just(Optional.ofNullable(boxPiecesBundleBox.query()
                .equal(DbBoxPiecesBundle_.id, 1)
                .build()
                .findUnique()));
    }

    @Override
    public Completable saveBoxPiecesBundle(DbBoxPiecesBundle boxPiecesBundle) {
        // Overwrites the stored bundle when its id matches an existing record; with id 0 the store
        // assigns a fresh id instead.
        return Observable.fromIterable(Collections.singleton(boxPiecesBundleBox.put(boxPiecesBundle)))
                .ignoreElements();
    }
}
