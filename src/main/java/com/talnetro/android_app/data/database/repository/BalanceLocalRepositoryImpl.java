/*
 * Stores and loads a single DbBalanceOperations record in ObjectBox. Both methods touch the box at
 * call time and wrap the outcome in an RxJava type, so subscribing only replays a result already
 * computed.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations;
import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Collections;

import java8.util.Optional;

public class BalanceLocalRepositoryImpl implements BalanceLocalRepository {
    private final Box<DbBalanceOperations> balanceBox;

    public BalanceLocalRepositoryImpl(BoxStore boxStore) {
        balanceBox = boxStore.boxFor(DbBalanceOperations.class);
    }

    @Override
    public Completable saveBalanceOperations(DbBalanceOperations operationsList) {
        // The put runs while the argument is built, before any subscriber exists. A failure throws
        // from this call instead of reaching onError.
        return Flowable.fromIterable(Collections.singleton(balanceBox.put(operationsList))).ignoreElements();
    }

    @Override
    public Flowable<Optional<DbBalanceOperations>> getBalanceOperations() {
        // Only the record with id 1 is looked up, so the saved object must carry that id to be
        // found again.
        return Flowable.just(
                Optional.ofNullable(balanceBox.query()
                        .equal(DbBalanceOperations_.id, 1)
                        .build().findUnique()));
    }
}
