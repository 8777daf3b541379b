/*
 * Tells ObjectBox how DbReasons is stored: the entity id and names, four properties with ordinals
 * and property ids, which property is the id, the cursor factory and the id getter.
 * DbReasonsCursor copies the property ids from here into its own static fields and sends them with
 * every put. These numbers therefore decide under which property each field's value is written.
 */
package com.talnetro.android_app.data.database.model.preferences;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbReasons_ implements EntityInfo<DbReasons> {

    public static final Class<DbReasons> entityClass = DbReasons.class;

    public static final CursorFactory<DbReasons> cursorFactory = new DbReasonsCursor.Factory();

    static final DbReasonsIdGetter idGetter = new DbReasonsIdGetter();

    /**
     * Must be set before the Property fields that follow. Static fields initialise top to bottom
     * and each property takes instance as its entity, so declaring it later would give them null.
     */
    public static final DbReasons_ instance = new DbReasons_();

    public static final io.objectbox.Property<DbReasons> idProperty =
            new io.objectbox.Property<>(
                    DbReasons_.instance,
                    0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbReasons> timestampProperty =
            new io.objectbox.Property<>(
                    DbReasons_.instance,
                    1, 2, long.class, "timestamp");

    /**
     * Property ids differ from ordinals here: lang is ordinal 2 with id 4, and jsonData is ordinal
     * 3 with id 3. Changing either id changes the id the cursor writes that value under.
     */
    public static final io.objectbox.Property<DbReasons> langProperty =
            new io.objectbox.Property<>(
                    DbReasons_.instance,
                    2, 4, int.class, "lang");

    public static final io.objectbox.Property<DbReasons> jsonDataProperty =
            new io.objectbox.Property<>(
                    DbReasons_.instance,
                    3, 3, String.class, "jsonData");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DbReasons>[] allProperties = new io.objectbox.Property[]{
            idProperty,
            timestampProperty,
            langProperty,
            jsonDataProperty
    };

    public static final io.objectbox.Property<DbReasons> primaryProperty = idProperty;

    @Override
    public String getDbName() {
        return "DbReasons";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public io.objectbox.Property<DbReasons> getIdProperty() {
        return idProperty;
    }

    static final class DbReasonsIdGetter implements IdGetter<DbReasons> {
        @Override
        public long getId(DbReasons entity) {
            return entity.getId();
        }
    }

    @Override
    public Class<DbReasons> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbReasons";
    }

    @Override
    public io.objectbox.Property<DbReasons>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public CursorFactory<DbReasons> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbReasons> getIdGetter() {
        return idGetter;
    }

}
