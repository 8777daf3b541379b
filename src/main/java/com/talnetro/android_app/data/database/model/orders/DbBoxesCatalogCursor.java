/*
 * Puts DbBoxesCatalog objects into the store. Factory builds a cursor for each transaction. put
 * passes jsonData and timestamp to the native collector, tagged with the property ids from
 * DbBoxesCatalog_, then stores the returned id in the object.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for DbBoxesCatalog. Implements entity operations like put and delete.
 */
public final class DbBoxesCatalogCursor extends Cursor<DbBoxesCatalog> {
    static final class Factory implements CursorFactory<DbBoxesCatalog> {
        @Override
        public Cursor<DbBoxesCatalog> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DbBoxesCatalogCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Same getter object as in DbBoxesCatalog_, keeping id lookup identical in both classes.
     */
    private static final DbBoxesCatalog_.DbBoxesCatalogIdGetter idGetter = DbBoxesCatalog_.idGetter;

    /**
     * Read from the Property fields, so the tags here are 2 for timestamp and 3 for jsonData, as
     * the metadata declares.
     */
    private final static int __ID_timestamp = DbBoxesCatalog_.timestamp.id;
    private final static int __ID_jsonData = DbBoxesCatalog_.jsonData.id;

    @Override
    protected long getId(DbBoxesCatalog entity) {
        return idGetter.getId(entity);
    }

    public DbBoxesCatalogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBoxesCatalog_.instance, boxStore);
    }

    @Override
    public final long put(DbBoxesCatalog entity) {
        String jsonData = entity.getJsonData();
        // Property id 0 marks the slot as empty, so a null jsonData writes no string.
        int __id3 = jsonData != null ? __ID_jsonData : 0;

        // Empty slots are given as id 0 with null or 0; an entity with id 1 from the two-argument
        // constructor gets 1 back.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id3, jsonData, 0, null,
                0, null, 0, null, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Putting the returned id on the object turns its next put into an update rather than a
        // second insert.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
