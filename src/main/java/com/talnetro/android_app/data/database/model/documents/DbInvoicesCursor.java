/*
 * Persists DbInvoices objects through an ObjectBox cursor. put reads the entity's id and jsonData,
 * hands both to the store in one native write, and copies the returned id back into the object.
 * DbInvoices_ supplies the id getter, the entity info and the property ids, and the nested Factory
 * lets the store open this cursor inside a transaction.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbInvoicesCursor extends Cursor<DbInvoices> {
    private static final DbInvoices_.DbInvoicesIdGetter ID_GETTER = DbInvoices_.__ID_GETTER;

    private final static int __ID_jsonData = DbInvoices_.jsonData.id;

    // Writes the entity and takes over the id assigned by the store
    @Override
    public long put(DbInvoices entity) {
        String jsonData = entity.getJsonData();
        // A property id of 0 marks a slot as empty, as in every unused slot below, so a null
        // jsonData is left out of the write; otherwise property id 2 from DbInvoices_ is passed.
        int __id1 = jsonData != null ? __ID_jsonData : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, jsonData, 0, null,
                0, null, 0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Without this, an entity saved with id 0 would keep 0, and a second put would insert
        // another row instead of updating this one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    protected long getId(DbInvoices entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The native cursor handle and the transaction come from the store via Factory; this class
     * does not open either itself.
     */
    public DbInvoicesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbInvoices_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<DbInvoices> {
        @Override
        public Cursor<DbInvoices> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbInvoicesCursor(tx, cursor, boxStore);
        }
    }
}
