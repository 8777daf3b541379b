/*
 * Writes DbStatistic objects into the ObjectBox store and reads their ids, using the property
 * layout declared in DbStatistic_.
 */
package com.talnetro.android_app.data.database.model.statistic;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbStatisticCursor extends Cursor<DbStatistic> {
    private static final DbStatistic_.DbStatisticIdGetter idGetter = DbStatistic_.idGetter;

    /**
     * Each offset is the property id from DbStatistic_ (2, 3 and 4). It tells the native store
     * which column each value in the put call belongs to.
     */
    private static final int timestampOffset = DbStatistic_.timestampProperty.id;
    private static final int serverTimestampOffset = DbStatistic_.serverTimestampProperty.id;
    private static final int jsonDataOffset = DbStatistic_.jsonDataProperty.id;

    @Override
    public long put(DbStatistic entity) {
        String jsonData = entity.getJsonData();
        // A null jsonData is passed with offset 0, which marks the string slot as unused, so no
        // value is stored for that property.
        int jsonDataOffset = jsonData != null ? DbStatisticCursor.jsonDataOffset : 0;

        // Fills one string slot and two long slots; every other slot gets offset 0 and is ignored.
        // Passing id 0 lets the store pick a new id, while a nonzero id such as SPECIAL_ID writes
        // to that record.
        long id = collect313311(this.cursor, entity.getId(), 3, jsonDataOffset, jsonData, 0, null, 0, null, 0, null, timestampOffset, entity.getTimestamp(), serverTimestampOffset, entity.getServerTimestamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);

        // Writing the returned id back keeps the Java object in step with its stored record, so a
        // second put updates it rather than inserting a copy.
        entity.setId(id);
        return id;
    }

    @Override
    protected long getId(DbStatistic entity) {
        return idGetter.getId(entity);
    }

    public DbStatisticCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStatistic_.instance, boxStore);
    }

    /**
     * Handed to ObjectBox through DbStatistic_.cursorFactory so the store can create cursors for
     * this entity.
     */
    static final class Factory implements CursorFactory<DbStatistic> {
        @Override
        public Cursor<DbStatistic> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStatisticCursor(tx, cursor, boxStore);
        }
    }
}
