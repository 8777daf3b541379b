package com.talnetro.android_app.data.database;

import io.objectbox.BoxStore;

import timber.log.Timber;

public class DbUtils {
    // Runs removeAll() on the box of every entity class in the store.
    public static void clearAllEntities(BoxStore boxStore) {
        // This differs from clearAllEntitiesAlt only in the call made on each box. Both log the
        // same message, so a log entry does not show which of the two ran.
        boxStore.subscribe()
                .transform(c -> {
                    boxStore.boxFor(c).removeAll();
                    // The lambda has a return statement, so its interface expects a value. Null is
                    // passed on since there is no result.
                    return null;
                })
                .onError(tr -> Timber.e(tr, "Error while remove all data in db."))
                .single()
                .observer(unused -> {});
    }

    // Runs closeThreadResources() on the box of every entity class in the store.
    public static void clearAllEntitiesAlt(BoxStore boxStore) {
        boxStore.subscribe()
                .transform(c -> {
                    boxStore.boxFor(c).closeThreadResources();
                    return null;
                })
                .onError(tr -> Timber.e(tr, "Error while remove all data in db."))
                .single()
                .observer(unused -> {});
    }

}
