package com.talnetro.android_app.data.database.repository;

/**
 * Interface for manipulating Preference local data.
 */

public interface PreferenceLocalRepository {
}
