/*
 * Writes DbDeletionReasons objects into the object database. The store uses Factory to open a
 * cursor for a transaction, and put packs the timestamp, language and JSON string into one native
 * call under the column ids taken from DbDeletionReasons_, then copies the resulting id back into
 * the object.
 */
package com.talnetro.android_app.data.database.model.market;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbDeletionReasonsCursor extends Cursor<DbDeletionReasons> {
    static final class Factory implements CursorFactory<DbDeletionReasons> {
        @Override
        public Cursor<DbDeletionReasons> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbDeletionReasonsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbDeletionReasons_.DbDeletionReasonsIdGetter ID_GETTER = DbDeletionReasons_.idGetter;

    /**
     * Column ids are read once from the property definitions, so put does not look them up on each
     * call.
     */
    private final static int timestampColumnId = DbDeletionReasons_.timestampProperty.id;
    private final static int langColumnId = DbDeletionReasons_.langProperty.id;
    private final static int jsonDataColumnId = DbDeletionReasons_.jsonDataProperty.id;

    @Override
    protected long getId(DbDeletionReasons entity) {
        return ID_GETTER.getId(entity);
    }

    public DbDeletionReasonsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDeletionReasons_.__INSTANCE, boxStore);
    }

    // Writes the entity and stores the assigned id back into it
    @Override
    public final long put(DbDeletionReasons entity) {
        String jsonData = entity.getJsonData();
        // A null string gets column id 0, which leaves that slot unused like the other zero pairs
        // below, so no string value is written for it.
        int __id3 = jsonData != null ? jsonDataColumnId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, jsonData, 0, null, 0, null,
                0, null, timestampColumnId, entity.getTimestamp(), langColumnId, entity.getLang(),
                0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means an object that went in with id 0 now carries its real id, so a
        // later put updates the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
