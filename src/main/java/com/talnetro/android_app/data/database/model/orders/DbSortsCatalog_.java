/*
 * Describes DbSortsCatalog to ObjectBox, naming the entity and declaring five properties with
 * ordinals and property ids, along with the id getter and cursor factory. Ordinals follow field
 * order, but property ids do not: hash is ordinal 3 with id 5, and jsonData is ordinal 4 with id
 * 4. DbSortsCatalogCursor tags values by property id, so those numbers must stay as declared.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbSortsCatalog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbSortsCatalog_ implements EntityInfo<DbSortsCatalog> {
    public static final Class<DbSortsCatalog> entityClass = DbSortsCatalog.class;

    public static final CursorFactory<DbSortsCatalog> cursorFactory = new DbSortsCatalogCursor.Factory();
    static final DbSortsCatalogIdGetter idGetter = new DbSortsCatalogIdGetter();
    /**
     * Created before the Property fields because static fields initialize in textual order and
     * each property takes it; declared after them, they would receive null.
     */
    public static final DbSortsCatalog_ instance = new DbSortsCatalog_();

    /**
     * Arguments are entity info, ordinal, property id, type and name; the key property adds true
     * for the id flag and a database name.
     */
    public static final Property<DbSortsCatalog> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<DbSortsCatalog> timestamp = new Property<>(instance, 1, 2, long.class, "timestamp");
    public static final Property<DbSortsCatalog> serverTimestamp = new Property<>(instance, 2, 3, long.class, "serverTimestamp");
    /**
     * Ordinal and property id differ here: ordinal 3 is the position, and 5 is the tag the cursor
     * writes with.
     */
    public static final Property<DbSortsCatalog> hash = new Property<>(instance, 3, 5, String.class, "hash");
    public static final Property<DbSortsCatalog> jsonData = new Property<>(instance, 4, 4, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public static final Property<DbSortsCatalog>[] allProperties = new Property[]{id, timestamp, serverTimestamp, hash, jsonData};
    public static final Property<DbSortsCatalog> primaryKeyProperty = id;

    @Override
    public Property<DbSortsCatalog>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DbSortsCatalog> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DbSortsCatalog> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "DbSortsCatalog";
    }

    @Override
    public Class<DbSortsCatalog> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Same as getEntityName, so the stored name matches the class name.
        return "DbSortsCatalog";
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public Property<DbSortsCatalog> getIdProperty() {
        return id;
    }

    /**
     * Returns the entity's id; DbSortsCatalogCursor uses this instance.
     */
    static final class DbSortsCatalogIdGetter implements IdGetter<DbSortsCatalog> {
        @Override
        public long getId(DbSortsCatalog entity) {
            return entity.getId();
        }
    }
}
