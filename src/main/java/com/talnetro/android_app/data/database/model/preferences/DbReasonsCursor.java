/*
 * Writes DbReasons objects into ObjectBox through one native collect call per put, using the
 * property ids held in DbReasons_. The Factory lets ObjectBox create this cursor for a given
 * transaction.
 */
package com.talnetro.android_app.data.database.model.preferences;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used internally to read and write entity objects.
 */
public final class DbReasonsCursor extends Cursor<DbReasons> {

    private final static DbReasons_.DbReasonsIdGetter idGetter = DbReasons_.idGetter;

    private final static int timestampId = DbReasons_.timestampProperty.id;

    private final static int langId = DbReasons_.langProperty.id;

    private final static int jsonDataId = DbReasons_.jsonDataProperty.id;

    @Override
    protected long getId(DbReasons entity) {
        return idGetter.getId(entity);
    }

    public DbReasonsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbReasons_.instance, boxStore);
    }

    @Override
    public long put(DbReasons entity) {

        String jsonData = entity.getJsonData();
        // Property id 0 marks the string slot unused, so a null jsonData is simply not written.
        int __id3 = jsonData != null ? jsonDataId : 0;

        // Values travel as id/value pairs grouped by type. Timestamp and lang fill the first two
        // long pairs, with the int lang widened to long, and the remaining pairs carry id 0.
        long id = collect313311(cursor, entity.getId(), 3, __id3, jsonData, 0, null, 0, null, 0, null, timestampId, entity.getTimestamp(), langId, entity.getLang(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0, 0);

        entity.setId(id);

        return id;
    }


    static final class Factory implements CursorFactory<DbReasons> {
        @Override
        public Cursor<DbReasons> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbReasonsCursor(tx, cursor, boxStore);
        }
    }
}
