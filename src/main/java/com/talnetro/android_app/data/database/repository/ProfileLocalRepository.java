/*
 * Declares saving the users object and loading it as an Optional, empty when nothing has been
 * saved.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.profile.DbUsers;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface ProfileLocalRepository {
    Completable saveUsers(DbUsers users);

    Flowable<Optional<DbUsers>> getUsers();
}
