/*
 * Writes DbUsers objects into ObjectBox. The Factory yields a cursor for a transaction, and put
 * sends timestamp, masterId and jsonData in one native collect call under ids from DbUsers_. The
 * returned id is then stored back on the entity.
 */
package com.talnetro.android_app.data.database.model.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used internally to read and write entity objects.
 */
public final class DbUsersCursor extends Cursor<DbUsers> {

    private final static DbUsers_.DbUsersIdGetter idGetter = DbUsers_.idGetter;

    private final static int timestampId = DbUsers_.timestampProperty.id;

    private final static int masterIdId = DbUsers_.masterIdProperty.id;

    private final static int jsonDataId = DbUsers_.jsonDataProperty.id;

    @Override
    protected long getId(DbUsers entity) {
        return idGetter.getId(entity);
    }

    public DbUsersCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbUsers_.instance, boxStore);
    }

    @Override
    public long put(DbUsers entity) {

        String jsonData = entity.getJsonData();
        // A null jsonData goes with property id 0, leaving that string slot unused.
        int __id3 = jsonData != null ? jsonDataId : 0;

        // Pairs are grouped by type. masterId rides in the second long pair after timestamp, and
        // unused pairs carry id 0.
        long id = collect313311(cursor, entity.getId(), 3, __id3, jsonData, 0, null, 0, null, 0, null, timestampId, entity.getTimestamp(), masterIdId, entity.getMasterId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0, 0);

        entity.setId(id);

        return id;
    }


    static final class Factory implements CursorFactory<DbUsers> {
        @Override
        public Cursor<DbUsers> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbUsersCursor(tx, cursor, boxStore);
        }
    }
}
