/*
 * Reads and writes the single news categories record in an ObjectBox box, behind RxJava types.
 */
package com.talnetro.android_app.data.database.repository

import com.talnetro.android_app.data.database.model.news.DbCategories
import com.talnetro.android_app.data.database.model.news.DbCategories_

import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.Flowable

import java8.util.Optional

class NewsLocalRepositoryImpl (boxStore: BoxStore) : NewsLocalRepository {

    private val categoriesBox: Box<DbCategories> = boxStore.boxFor(DbCategories::class.java)

    /**
     * The query runs when this method is called, not on subscribe. The Flowable emits one
     * Optional, which is empty when no record has id 1.
     */
    override fun getCategories(): Flowable<Optional<DbCategories>> =
            Flowable.just(
                Optional.ofNullable(
                    categoriesBox
                        .query()
                        .equal(DbCategories_.idProperty, 1L)
                        .build()
                        .findUnique()
                )
            )

    /**
     * The put runs at once, before anyone subscribes. The Completable only completes and drops the
     * returned id.
     */
    override fun saveCategories(categories: DbCategories): Completable {
        return Flowable.fromIterable(setOf(categoriesBox.put(categories))).ignoreElements()
    }

}
