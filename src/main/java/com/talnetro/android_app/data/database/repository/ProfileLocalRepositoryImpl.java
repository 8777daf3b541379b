/*
 * Persists one DbUsers record in ObjectBox and reads it back by id 1, doing the box work inside
 * each call.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.profile.DbUsers;
import com.talnetro.android_app.data.database.model.profile.DbUsers_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Collections;

import java8.util.Optional;

public class ProfileLocalRepositoryImpl implements ProfileLocalRepository {
    private final Box<DbUsers> usersBox;

    public ProfileLocalRepositoryImpl(BoxStore boxStore) {
        this.usersBox = boxStore.boxFor(DbUsers.class);
    }

    @Override
    public Completable saveUsers(DbUsers users) {
        // The put runs before the Completable exists, so the save has happened even if nobody
        // subscribes.
        return Flowable.fromIterable(Collections.singleton(usersBox.put(users))).ignoreElements();
    }

    @Override
    public Flowable<Optional<DbUsers>> getUsers() {
        // Only id 1 is queried, so the saved users object must use that id to be found.
        return Flowable.just(
                Optional.ofNullable(usersBox.query()
                        .equal(DbUsers_.idProperty, 1)
                        .build()
                        .findUnique()));
    }
}
