/*
 * Writes DbOfferStatuses objects into the object database. Factory creates a cursor bound to a
 * transaction, and put sends the timestamp, language and JSON string in a single native call,
 * using column ids cached from DbOfferStatuses_, then sets the returned id on the object.
 */
package com.talnetro.android_app.data.database.model.market;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbOfferStatusesCursor extends Cursor<DbOfferStatuses> {
    static final class Factory implements CursorFactory<DbOfferStatuses> {
        @Override
        public Cursor<DbOfferStatuses> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbOfferStatusesCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbOfferStatuses_.DbOfferStatusesIdGetter ID_GETTER = DbOfferStatuses_.idGetter;

    /**
     * Cached once from the property definitions, so each put skips the lookup.
     */
    private final static int timestampColumnId = DbOfferStatuses_.timestampProperty.id;
    private final static int langColumnId = DbOfferStatuses_.langProperty.id;
    private final static int jsonDataColumnId = DbOfferStatuses_.jsonDataProperty.id;

    @Override
    protected long getId(DbOfferStatuses entity) {
        return ID_GETTER.getId(entity);
    }

    public DbOfferStatusesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbOfferStatuses_.__INSTANCE, boxStore);
    }

    // Writes the entity and stores the assigned id back into it
    @Override
    public final long put(DbOfferStatuses entity) {
        String jsonData = entity.getJsonData();
        // When the string is null its column id becomes 0, marking the slot unused like the other
        // zero pairs, so no string value is written.
        int __id3 = jsonData != null ? jsonDataColumnId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, jsonData, 0, null, 0, null,
                0, null, timestampColumnId, entity.getTimestamp(), langColumnId, entity.getLang(),
                0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // After this an object that came in with id 0 holds its real id, and putting it again
        // updates that row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
