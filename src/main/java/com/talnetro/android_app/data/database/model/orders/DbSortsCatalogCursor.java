/*
 * Writes DbSortsCatalog objects into the store. Factory makes a cursor per transaction. put sends
 * two strings, hash and jsonData, and two longs, timestamp and serverTimestamp, to the native
 * collector, tagged with property ids from DbSortsCatalog_, and copies the returned id back into
 * the object.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for DbSortsCatalog. Implements entity operations like put and delete.
 */
public final class DbSortsCatalogCursor extends Cursor<DbSortsCatalog> {
    static final class Factory implements CursorFactory<DbSortsCatalog> {
        @Override
        public Cursor<DbSortsCatalog> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DbSortsCatalogCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * The metadata class's getter instance, so both classes read the id the same way.
     */
    private static final DbSortsCatalog_.DbSortsCatalogIdGetter idGetter = DbSortsCatalog_.idGetter;

    /**
     * Read from the Property fields: tag 2 for timestamp, 3 for serverTimestamp, 5 for hash and 4
     * for jsonData, as DbSortsCatalog_ declares them.
     */
    private final static int __ID_timestamp = DbSortsCatalog_.timestamp.id;
    private final static int __ID_serverTimestamp = DbSortsCatalog_.serverTimestamp.id;
    private final static int __ID_hash = DbSortsCatalog_.hash.id;
    private final static int __ID_jsonData = DbSortsCatalog_.jsonData.id;

    @Override
    protected long getId(DbSortsCatalog entity) {
        return idGetter.getId(entity);
    }

    public DbSortsCatalogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSortsCatalog_.instance, boxStore);
    }

    @Override
    public final long put(DbSortsCatalog entity) {
        String hash = entity.getHash();
        // A null hash or jsonData gets id 0, marking that slot unused so the string is not
        // written.
        int __id4 = hash != null ? __ID_hash : 0;
        String jsonData = entity.getJsonData();
        int __id5 = jsonData != null ? __ID_jsonData : 0;

        // The two string pairs come first and the two long pairs follow; remaining slots are id 0
        // with null or 0. An entity holding id 1 is written under key 1.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id4, hash,
                __id5, jsonData, 0, null, 0, null, __ID_timestamp, entity.getTimestamp(), __ID_serverTimestamp,
                entity.getServerTimestamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // With the returned id on the object, a repeated put updates that record instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
