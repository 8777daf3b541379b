/*
 * Describes DbBoxPiecesBundle to ObjectBox. It names the entity, declares its three properties
 * with ordinals and property ids, and supplies the cursor factory and id getter.
 * DbBoxPiecesBundleCursor reads its property ids from the Property fields here, so the numbers in
 * those constructors decide how each value is tagged when written.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbBoxPiecesBundle". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbBoxPiecesBundle_ implements EntityInfo<DbBoxPiecesBundle> {
    public static final Class<DbBoxPiecesBundle> entityClass = DbBoxPiecesBundle.class;

    public static final CursorFactory<DbBoxPiecesBundle> cursorFactory = new DbBoxPiecesBundleCursor.Factory();
    static final DbBoxPiecesBundleIdGetter idGetter = new DbBoxPiecesBundleIdGetter();
    /**
     * Must be created before the Property fields below, which take it as an argument; static
     * fields initialize in textual order, so placed later they would receive null.
     */
    public static final DbBoxPiecesBundle_ instance = new DbBoxPiecesBundle_();

    /**
     * Arguments are entity info, ordinal, property id, type and name; the primary key also passes
     * true as the id flag and a database name.
     */
    public static final Property<DbBoxPiecesBundle> id = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<DbBoxPiecesBundle> timestamp = new Property<>(instance, 1, 2, long.class, "timestamp");
    public static final Property<DbBoxPiecesBundle> jsonData = new Property<>(instance, 2, 3, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public static final Property<DbBoxPiecesBundle>[] allProperties = new Property[]{id, timestamp, jsonData};
    public static final Property<DbBoxPiecesBundle> primaryKeyProperty = id;

    @Override
    public Property<DbBoxPiecesBundle>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DbBoxPiecesBundle> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DbBoxPiecesBundle> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "DbBoxPiecesBundle";
    }

    @Override
    public Class<DbBoxPiecesBundle> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, so the stored name equals the class name.
        return "DbBoxPiecesBundle";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Property<DbBoxPiecesBundle> getIdProperty() {
        return id;
    }

    /**
     * Reads the id through the entity's getter; the cursor uses this same instance for its getId.
     */
    static final class DbBoxPiecesBundleIdGetter implements IdGetter<DbBoxPiecesBundle> {
        @Override
        public long getId(DbBoxPiecesBundle entity) {
            return entity.getId();
        }
    }
}
