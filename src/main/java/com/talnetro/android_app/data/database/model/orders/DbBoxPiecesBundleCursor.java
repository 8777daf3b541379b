/*
 * Writes DbBoxPiecesBundle objects into the store. Factory makes one cursor per transaction and
 * native handle. put tags timestamp and jsonData with property ids taken from DbBoxPiecesBundle_,
 * passes them to the native collector, and copies the returned id back into the object.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for DbBoxPiecesBundle. Implements entity operations like put and delete.
 */
public final class DbBoxPiecesBundleCursor extends Cursor<DbBoxPiecesBundle> {
    static final class Factory implements CursorFactory<DbBoxPiecesBundle> {
        @Override
        public Cursor<DbBoxPiecesBundle> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DbBoxPiecesBundleCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shares the getter instance from DbBoxPiecesBundle_, so getId here reads the id the same way
     * the metadata class does.
     */
    private static final DbBoxPiecesBundle_.DbBoxPiecesBundleIdGetter idGetter = DbBoxPiecesBundle_.idGetter;

    /**
     * Cached from the Property fields, so values are tagged with the numbers the metadata
     * declares: 2 for timestamp, 3 for jsonData.
     */
    private final static int __ID_timestamp = DbBoxPiecesBundle_.timestamp.id;
    private final static int __ID_jsonData = DbBoxPiecesBundle_.jsonData.id;

    @Override
    protected long getId(DbBoxPiecesBundle entity) {
        return idGetter.getId(entity);
    }

    public DbBoxPiecesBundleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBoxPiecesBundle_.instance, boxStore);
    }

    @Override
    public final long put(DbBoxPiecesBundle entity) {
        String jsonData = entity.getJsonData();
        // A null jsonData gets id 0, which marks its slot unused, so no string is written for it.
        int __id3 = jsonData != null ? __ID_jsonData : 0;

        // Unused slots go in as id 0 with null or 0; the entity's id is the key, so an object
        // built with the two-argument constructor comes back with id 1.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id3, jsonData, 0, null,
                0, null, 0, null, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // After the write-back, an object first put with id 0 carries its new id, and a later put
        // updates it instead of inserting again.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
