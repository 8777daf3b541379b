/*
 * Stores DbPointsCatalog objects. Factory creates one cursor per transaction. put hands timestamp
 * and jsonData to the native collector, each tagged with its property id from DbPointsCatalog_,
 * and sets the id the store returns on the object.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for DbPointsCatalog. Implements entity operations like put and delete.
 */
public final class DbPointsCatalogCursor extends Cursor<DbPointsCatalog> {
    static final class Factory implements CursorFactory<DbPointsCatalog> {
        @Override
        public Cursor<DbPointsCatalog> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DbPointsCatalogCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Borrowed from DbPointsCatalog_, so this cursor and the metadata read ids through one
     * instance.
     */
    private static final DbPointsCatalog_.DbPointsCatalogIdGetter idGetter = DbPointsCatalog_.idGetter;

    /**
     * Taken from the Property fields, giving tag 2 for timestamp and 3 for jsonData.
     */
    private final static int __ID_timestamp = DbPointsCatalog_.timestamp.id;
    private final static int __ID_jsonData = DbPointsCatalog_.jsonData.id;

    @Override
    protected long getId(DbPointsCatalog entity) {
        return idGetter.getId(entity);
    }

    public DbPointsCatalogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbPointsCatalog_.instance, boxStore);
    }

    @Override
    public final long put(DbPointsCatalog entity) {
        String jsonData = entity.getJsonData();
        // Id 0 flags the slot as unused, so null jsonData is not written.
        int __id3 = jsonData != null ? __ID_jsonData : 0;

        // Unused slots carry id 0 with null or 0; an entity built with the two-argument
        // constructor goes in as key 1 and returns 1.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id3, jsonData, 0, null,
                0, null, 0, null, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Once the returned id is on the object, putting it again updates that record instead of
        // adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
