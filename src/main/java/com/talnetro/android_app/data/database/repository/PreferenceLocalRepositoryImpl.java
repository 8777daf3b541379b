/*
 * Opens the ObjectBox box for DbReasons from the store passed to the constructor and keeps it in a
 * final field.
 */
package com.talnetro.android_app.data.database.repository;

import com.talnetro.android_app.data.database.model.preferences.DbReasons;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Implementation for manipulating Preference local data.
 */

public class PreferenceLocalRepositoryImpl implements PreferenceLocalRepository {
	private final Box<DbReasons> reasonsBox;

	public PreferenceLocalRepositoryImpl(BoxStore boxStore) {
		reasonsBox = boxStore.boxFor(DbReasons.class);
	}
}
