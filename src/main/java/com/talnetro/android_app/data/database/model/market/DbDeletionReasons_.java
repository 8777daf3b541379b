/*
 * Describes the DbDeletionReasons entity to the object database: its four properties with their
 * ordinals and ids, the id property, the entity name and number, the cursor factory that builds
 * DbDeletionReasonsCursor, and the getter that reads an object's id. DbDeletionReasonsCursor reads
 * its column ids from these Property fields, and the store reaches all of it through __INSTANCE.
 */
package com.talnetro.android_app.data.database.model.market;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDeletionReasons_ implements EntityInfo<DbDeletionReasons> {
    public final static Class<DbDeletionReasons> entityClass = DbDeletionReasons.class;

    public final static CursorFactory<DbDeletionReasons> cursorFactory = new DbDeletionReasonsCursor.Factory();

    final static DbDeletionReasonsIdGetter idGetter = new DbDeletionReasonsIdGetter();

    /**
     * Must stay above the Property fields, since each of them takes this instance as its owner.
     */
    public final static DbDeletionReasons_ __INSTANCE = new DbDeletionReasons_();

    /**
     * Arguments are owner, ordinal, property id, type, name, id flag and database name; ordinals 0
     * to 3 follow the order of __ALL_PROPERTIES, and ids 1 to 4 are the column ids the cursor's
     * put writes under.
     */
    public final static Property<DbDeletionReasons> idProperty = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DbDeletionReasons> timestampProperty = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");
    public final static Property<DbDeletionReasons> langProperty = new Property<>(__INSTANCE, 2, 3, int.class, "lang");
    public final static Property<DbDeletionReasons> jsonDataProperty = new Property<>(__INSTANCE, 3, 4, String.class, "jsonData");

    public final static Property<DbDeletionReasons>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        timestampProperty,
        langProperty,
        jsonDataProperty
    };

    public final static Property<DbDeletionReasons> __ID_PROPERTY = idProperty;

    @Override
    public Property<DbDeletionReasons>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DbDeletionReasons> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<DbDeletionReasons> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbDeletionReasons> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "DbDeletionReasons";
    }

    @Override
    public String getDbName() {
        return "DbDeletionReasons";
    }

    @Override
    public int getEntityId() {
        return 22;
    }

    @Override
    public Property<DbDeletionReasons> getIdProperty() {
        return idProperty;
    }

    static final class DbDeletionReasonsIdGetter implements IdGetter<DbDeletionReasons> {
        @Override
        public long getId(DbDeletionReasons object) {
            return object.getId();
        }
    }
}
