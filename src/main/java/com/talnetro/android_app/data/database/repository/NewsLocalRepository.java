/*
 * Declares saving the news categories object and reading it back as an Optional that is empty when
 * none is stored.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.news.DbCategories;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

public interface NewsLocalRepository {
    Completable saveCategories(DbCategories categories);

    Flowable<Optional<DbCategories>> getCategories();
}
