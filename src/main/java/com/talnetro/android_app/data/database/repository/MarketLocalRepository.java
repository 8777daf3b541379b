/*
 * Declares save and load pairs for deletion reasons and offer statuses. Each load yields an
 * Optional that is empty when nothing has been stored.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.market.DbDeletionReasons;
import com.talnetro.android_app.data.database.model.market.DbOfferStatuses;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java8.util.Optional;

/**
 * Interface for manipulating Offers local data.
 */

public interface MarketLocalRepository {
	Completable saveDeletionReasons(DbDeletionReasons deletionReasons);

	Flowable<Optional<DbDeletionReasons>> getDeletionReasons();

	Completable saveOfferStatuses(DbOfferStatuses offerStatuses);

	Flowable<Optional<DbOfferStatuses>> getOfferStatuses();
}
