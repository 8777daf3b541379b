/*
 * Declares DbPointsCatalog to ObjectBox: entity name, three properties with ordinals and property
 * ids, the id getter and the cursor factory. DbPointsCatalogCursor reads its property ids from
 * these Property fields, so the constructor numbers control how values are tagged on write.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbPointsCatalog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbPointsCatalog_ implements EntityInfo<DbPointsCatalog> {
    public static final Class<DbPointsCatalog> entityClass = DbPointsCatalog.class;

    public static final CursorFactory<DbPointsCatalog> cursorFactory = new DbPointsCatalogCursor.Factory();
    static final DbPointsCatalogIdGetter idGetter = new DbPointsCatalogIdGetter();
    /**
     * Must come before the Property fields, since static fields initialize in textual order and
     * each property receives this instance; any later and they would get null.
     */
    public static final DbPointsCatalog_ instance = new DbPointsCatalog_();

    /**
     * Arguments are entity info, ordinal, property id, type and name; the key property also passes
     * true for the id flag and a database name.
     */
    public static final Property<DbPointsCatalog> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<DbPointsCatalog> timestamp = new Property<>(instance, 1, 2, long.class, "timestamp");
    public static final Property<DbPointsCatalog> jsonData = new Property<>(instance, 2, 3, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public static final Property<DbPointsCatalog>[] allProperties = new Property[]{id, timestamp, jsonData};
    public static final Property<DbPointsCatalog> primaryKeyProperty = id;

    @Override
    public Property<DbPointsCatalog>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DbPointsCatalog> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DbPointsCatalog> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "DbPointsCatalog";
    }

    @Override
    public Class<DbPointsCatalog> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Matches getEntityName, so the database name is the class name.
        return "DbPointsCatalog";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Override
    public Property<DbPointsCatalog> getIdProperty() {
        return id;
    }

    /**
     * Reads the id through the entity getter; DbPointsCatalogCursor uses this same instance.
     */
    static final class DbPointsCatalogIdGetter implements IdGetter<DbPointsCatalog> {
        @Override
        public long getId(DbPointsCatalog entity) {
            return entity.getId();
        }
    }
}
