/*
 * Describes the DbTrucksCatalog entity to ObjectBox: its entity id and names, its three stored
 * properties with their ordinals and property ids, which property is the id, how to create a
 * cursor and how to read an object's id. The cursor class copies the property ids and the id
 * getter from the static fields here. These values therefore decide where each field lands when an
 * object is put.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbTrucksCatalog_ implements EntityInfo<DbTrucksCatalog> {

    public static final Class<DbTrucksCatalog> entityClass = DbTrucksCatalog.class;

    public static final CursorFactory<DbTrucksCatalog> cursorFactory = new DbTrucksCatalogCursor.Factory();

    static final DbTrucksCatalogIdGetter idGetter = new DbTrucksCatalogIdGetter();

    /**
     * instance must be created before the Property fields below. Static fields initialise top to
     * bottom, and each property is built with it, so declaring it after them would hand them null.
     */
    public static final DbTrucksCatalog_ instance = new DbTrucksCatalog_();

    /**
     * Arguments are the entity info, ordinal, property id, type and name, then the id flag and
     * database name. Ordinals follow positions in allProperties, but property ids need not be
     * consecutive, as jsonData's id 4 shows.
     */
    public static final io.objectbox.Property<DbTrucksCatalog> idProperty =
            new io.objectbox.Property<>(
                    DbTrucksCatalog_.instance,
                    0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbTrucksCatalog> timestampProperty =
            new io.objectbox.Property<>(
                    DbTrucksCatalog_.instance,
                    1, 2, long.class, "timestamp");

    public static final io.objectbox.Property<DbTrucksCatalog> jsonDataProperty =
            new io.objectbox.Property<>(
                    DbTrucksCatalog_.instance,
                    2, 4, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DbTrucksCatalog>[] allProperties = new io.objectbox.Property[]{
            idProperty,
            timestampProperty,
            jsonDataProperty
    };

    public static final io.objectbox.Property<DbTrucksCatalog> primaryProperty = idProperty;

    @Override
    public String getDbName() {
        return "DbTrucksCatalog";
    }

    @Override
    public int getEntityId() {
        return 21;
    }

    @Override
    public io.objectbox.Property<DbTrucksCatalog> getIdProperty() {
        return idProperty;
    }

    static final class DbTrucksCatalogIdGetter implements IdGetter<DbTrucksCatalog> {
        @Override
        public long getId(DbTrucksCatalog entity) {
            return entity.getId();
        }
    }

    @Override
    public Class<DbTrucksCatalog> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbTrucksCatalog";
    }

    @Override
    public io.objectbox.Property<DbTrucksCatalog>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<DbTrucksCatalog> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbTrucksCatalog> getIdGetter() {
        return idGetter;
    }

}
