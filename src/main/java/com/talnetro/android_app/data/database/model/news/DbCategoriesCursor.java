/*
 * Writes DbCategories objects into the object database. The store opens a cursor through Factory
 * for each transaction, and put passes the timestamp, language id and JSON string in one native
 * call with column ids cached from DbCategories_, then puts the returned id back into the object.
 */
package com.talnetro.android_app.data.database.model.news;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbCategoriesCursor extends Cursor<DbCategories> {
    static final class Factory implements CursorFactory<DbCategories> {
        @Override
        public Cursor<DbCategories> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbCategoriesCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbCategories_.DbCategoriesIdGetter ID_GETTER = DbCategories_.idGetter;

    /**
     * Read once from the property definitions so put need not look them up each time.
     */
    private final static int timestampColumnId = DbCategories_.timestampProperty.id;
    private final static int langIdColumnId = DbCategories_.langIdProperty.id;
    private final static int jsonDataColumnId = DbCategories_.jsonDataProperty.id;

    @Override
    protected long getId(DbCategories entity) {
        return ID_GETTER.getId(entity);
    }

    public DbCategoriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCategories_.__INSTANCE, boxStore);
    }

    // Writes the entity and stores the assigned id back into it
    @Override
    public final long put(DbCategories entity) {
        String jsonData = entity.getJsonData();
        // A null string is paired with column id 0, leaving that slot unused like the zero pairs
        // below, so no string value is written.
        int __id3 = jsonData != null ? jsonDataColumnId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, jsonData, 0, null, 0, null,
                0, null, timestampColumnId, entity.getTimestamp(), langIdColumnId, entity.getLangId(),
                0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // An object stored with id 0 now holds its real id, so putting it again updates that row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
