/*
 * Declares saving the balance operations record and reading it back wrapped in an Optional, which
 * is empty when nothing is stored.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface BalanceLocalRepository {
    Completable saveBalanceOperations(DbBalanceOperations operationsList);

    Flowable<Optional<DbBalanceOperations>> getBalanceOperations();
}
