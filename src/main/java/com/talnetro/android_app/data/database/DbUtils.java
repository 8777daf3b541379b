package com.talnetro.android_app.data.database;

import io.objectbox.BoxStore;

import timber.log.Timber;

public class DbUtils {
    // Runs l() on the box of every entity class in the store.
    public static void clearAllEntities(BoxStore boxStore) {
        // This differs from clearAllEntitiesAlt only in the call made on each box. Both log the
        // same message, so a log entry does not show which of the two ran.
        boxStore.o0()
                .i(c -> {
                    boxStore.f(c).l();
                    // The lambda has a return statement, so its interface expects a value. Null is
                    // passed on since there is no result.
                    return null;
                })
                .f(tr -> Timber.e(tr, "Error while remove all data in db."))
                .h()
                .e(unused -> {});
    }

    // Runs a() on the box of every entity class in the store.
    public static void clearAllEntitiesAlt(BoxStore boxStore) {
        boxStore.o0()
                .i(c -> {
                    boxStore.f(c).a();
                    return null;
                })
                .f(tr -> Timber.e(tr, "Error while remove all data in db."))
                .h()
                .e(unused -> {});
    }

}
