/*
 * Keeps deletion reasons and offer statuses as one ObjectBox record each, both read back through
 * the fixed id 1. Every method does its box work before returning and wraps the already known
 * result for RxJava.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.market.DbDeletionReasons;
import com.talnetro.android_app.data.database.model.market.DbDeletionReasons_;
import com.talnetro.android_app.data.database.model.market.DbOfferStatuses;
import com.talnetro.android_app.data.database.model.market.DbOfferStatuses_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Collections;

import java8.util.Optional;

/**
 * Implementation for manipulating Offers local data.
 */

public class MarketLocalRepositoryImpl implements MarketLocalRepository {
	private final Box<DbDeletionReasons> deletionReasonsBox;
	private final Box<DbOfferStatuses> offerStatusesBox;

	public MarketLocalRepositoryImpl(BoxStore boxStore) {
		deletionReasonsBox = boxStore.boxFor(DbDeletionReasons.class);
		offerStatusesBox = boxStore.boxFor(DbOfferStatuses.class);
	}

	@Override
	public Completable saveDeletionReasons(DbDeletionReasons deletionReasons) {
		// The write, and any exception from it, happens on the calling thread; the Completable
		// only signals that it is done.
		return Flowable.fromIterable(Collections.singleton(deletionReasonsBox.put(deletionReasons))).ignoreElements();
	}

	@Override
	public Flowable<Optional<DbDeletionReasons>> getDeletionReasons() {
		// findUnique gives null when no record has id 1, and that becomes an empty Optional here.
		return Flowable.just(Optional.ofNullable(deletionReasonsBox.query().equal(DbDeletionReasons_.idProperty, 1).build().findUnique()));
	}

	@Override
	public Completable saveOfferStatuses(DbOfferStatuses offerStatuses) {
		return Flowable.fromIterable(Collections.singleton(offerStatusesBox.put(offerStatuses))).ignoreElements();
	}

	@Override
	public Flowable<Optional<DbOfferStatuses>> getOfferStatuses() {
		// The result is captured at call time, so this Flowable does not see later saves.
		return Flowable.just(Optional.ofNullable(offerStatusesBox.query().equal(DbOfferStatuses_.idProperty, 1).build().findUnique()));
	}
}
