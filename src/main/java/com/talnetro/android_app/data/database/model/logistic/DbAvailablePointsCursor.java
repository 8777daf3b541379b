/*
 * Saves DbAvailablePoints objects through an ObjectBox cursor. put collects the id, the timestamp
 * and, if present, jsonData, writes them in one native call, and sets the returned id on the
 * entity. DbAvailablePoints_ supplies the property ids and the id getter, and Factory is the hook
 * the store uses to build the cursor for a transaction.
 */
package com.talnetro.android_app.data.database.model.logistic;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbAvailablePointsCursor extends Cursor<DbAvailablePoints> {
    private static final DbAvailablePoints_.DbAvailablePointsIdGetter ID_GETTER = DbAvailablePoints_.__ID_GETTER;

    private final static int __ID_timestamp = DbAvailablePoints_.timestamp.id;
    private final static int __ID_jsonData = DbAvailablePoints_.jsonData.id;

    // Writes the entity and takes over the id assigned by the store
    @Override
    public long put(DbAvailablePoints entity) {
        String jsonData = entity.getJsonData();
        // jsonData is a reference and may be null; a null value takes property id 0 so the slot
        // counts as unused. A non-null value takes property id 3.
        int __id1 = jsonData != null ? __ID_jsonData : 0;

        // The timestamp slot always carries property id 2 with the entity's value, including 0.
        // Every remaining slot passes id 0 because the entity has no other fields.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, jsonData, 0, null,
                0, null, 0, null,
                __ID_timestamp, entity.getTimestamp(),
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // This keeps the object's id matching its stored row; an entity put with id 0 would
        // otherwise be inserted again on its next put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    protected long getId(DbAvailablePoints entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The cursor is tied to DbAvailablePoints_.__INSTANCE, which tells the store which entity type
     * this handle reads and writes.
     */
    public DbAvailablePointsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAvailablePoints_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<DbAvailablePoints> {
        @Override
        public Cursor<DbAvailablePoints> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAvailablePointsCursor(tx, cursor, boxStore);
        }
    }
}
