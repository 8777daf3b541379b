/*
 * Gives ObjectBox the description of DbBoxesCatalog: the entity name, the three properties with
 * their ordinals and property ids, the id getter and the cursor factory. DbBoxesCatalogCursor
 * takes its property ids from the Property fields here, so changing a constructor number changes
 * how values are tagged on write.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbBoxesCatalog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbBoxesCatalog_ implements EntityInfo<DbBoxesCatalog> {
    public static final Class<DbBoxesCatalog> entityClass = DbBoxesCatalog.class;

    public static final CursorFactory<DbBoxesCatalog> cursorFactory = new DbBoxesCatalogCursor.Factory();
    static final DbBoxesCatalogIdGetter idGetter = new DbBoxesCatalogIdGetter();
    /**
     * Created ahead of the Property fields because static fields initialize top to bottom and each
     * property takes this instance; placed after them, they would get null.
     */
    public static final DbBoxesCatalog_ instance = new DbBoxesCatalog_();

    /**
     * Arguments are entity info, ordinal, property id, type and name; the primary key adds true
     * for the id flag and its database name.
     */
    public static final Property<DbBoxesCatalog> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<DbBoxesCatalog> timestamp = new Property<>(instance, 1, 2, long.class, "timestamp");
    public static final Property<DbBoxesCatalog> jsonData = new Property<>(instance, 2, 3, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public static final Property<DbBoxesCatalog>[] allProperties = new Property[]{id, timestamp, jsonData};
    public static final Property<DbBoxesCatalog> primaryKeyProperty = id;

    @Override
    public Property<DbBoxesCatalog>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DbBoxesCatalog> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DbBoxesCatalog> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "DbBoxesCatalog";
    }

    @Override
    public Class<DbBoxesCatalog> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Identical to getEntityName, so the stored name is the class name.
        return "DbBoxesCatalog";
    }

    @Override
    public int getEntityId() {
        return 20;
    }

    @Override
    public Property<DbBoxesCatalog> getIdProperty() {
        return id;
    }

    /**
     * Returns the entity's own id; DbBoxesCatalogCursor reuses this instance.
     */
    static final class DbBoxesCatalogIdGetter implements IdGetter<DbBoxesCatalog> {
        @Override
        public long getId(DbBoxesCatalog entity) {
            return entity.getId();
        }
    }
}
