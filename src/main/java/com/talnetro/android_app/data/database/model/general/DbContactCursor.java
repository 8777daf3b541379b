/*
 * Writes DbContact objects through an ObjectBox cursor. put sends the id and the optional jsonData
 * in one native write, then stores the returned id in the entity. Property ids and the id getter
 * come from DbContact_, and Factory is how the store creates this cursor for a transaction.
 */
package com.talnetro.android_app.data.database.model.general;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbContactCursor extends Cursor<DbContact> {
    private static final DbContact_.DbContactIdGetter ID_GETTER = DbContact_.__ID_GETTER;

    private final static int __ID_jsonData = DbContact_.jsonData.id;

    // Writes the entity and takes over the id assigned by the store
    @Override
    public long put(DbContact entity) {
        String jsonData = entity.getJsonData();
        // A null jsonData gets property id 0, the same marker the unused slots use, so the field
        // is not written. A present value gets id 2.
        int __id1 = jsonData != null ? __ID_jsonData : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, jsonData, 0, null,
                0, null, 0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // For a contact made with DbContact(String), the id passed in is 1, so the returned id is
        // also 1 and this call changes nothing. For id 0, it records the newly assigned id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    protected long getId(DbContact entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds this cursor to the DbContact_ entity info so the store knows which entity type the
     * handle serves.
     */
    public DbContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbContact_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<DbContact> {
        @Override
        public Cursor<DbContact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbContactCursor(tx, cursor, boxStore);
        }
    }
}
