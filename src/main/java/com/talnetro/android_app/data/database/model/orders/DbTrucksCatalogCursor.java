/*
 * Writes DbTrucksCatalog objects into ObjectBox. ObjectBox asks the Factory for a cursor within a
 * transaction. Each put then packs the timestamp and jsonData into one native collect call, using
 * property ids read from DbTrucksCatalog_, and stores the returned id back on the entity.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used internally to read and write entity objects.
 */
public final class DbTrucksCatalogCursor extends Cursor<DbTrucksCatalog> {

    private final static DbTrucksCatalog_.DbTrucksCatalogIdGetter idGetter = DbTrucksCatalog_.idGetter;

    private final static int timestampId = DbTrucksCatalog_.timestampProperty.id;

    private final static int jsonDataId = DbTrucksCatalog_.jsonDataProperty.id;

    @Override
    protected long getId(DbTrucksCatalog entity) {
        return idGetter.getId(entity);
    }

    public DbTrucksCatalogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTrucksCatalog_.instance, boxStore);
    }

    @Override
    public long put(DbTrucksCatalog entity) {

        String jsonData = entity.getJsonData();
        // A null jsonData is sent with property id 0, which marks that string slot unused, so no
        // value is written for it.
        int __id3 = jsonData != null ? jsonDataId : 0;

        // Arguments come as id/value pairs grouped by type. Timestamp fills the first long pair,
        // and every other pair carries id 0.
        long id = collect313311(cursor, entity.getId(), 3, __id3, jsonData, 0, null,
                0, null, 0, null, timestampId, entity.getTimestamp(), 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0L, 0, 0);

        // Copies the store's id onto the entity, so an object put with id 0 afterwards carries the
        // id it was saved under.
        entity.setId(id);
        return id;
    }


    static final class Factory implements CursorFactory<DbTrucksCatalog> {
        @Override
        public Cursor<DbTrucksCatalog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTrucksCatalogCursor(tx, cursor, boxStore);
        }
    }
}
