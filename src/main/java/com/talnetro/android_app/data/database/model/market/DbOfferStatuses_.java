/*
 * Describes the DbOfferStatuses entity to the object database: its four properties with ordinals
 * and ids, the id property, the entity name and number, the factory that builds
 * DbOfferStatusesCursor, and the getter for an object's id. DbOfferStatusesCursor takes its column
 * ids from these Property fields, and the store uses __INSTANCE to reach everything here.
 */
package com.talnetro.android_app.data.database.model.market;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbOfferStatuses_ implements EntityInfo<DbOfferStatuses> {
    public final static Class<DbOfferStatuses> entityClass = DbOfferStatuses.class;

    public final static CursorFactory<DbOfferStatuses> cursorFactory = new DbOfferStatusesCursor.Factory();

    final static DbOfferStatusesIdGetter idGetter = new DbOfferStatusesIdGetter();

    /**
     * Has to be declared before the Property fields, because each one takes this instance as its
     * owner.
     */
    public final static DbOfferStatuses_ __INSTANCE = new DbOfferStatuses_();

    /**
     * Arguments are owner, ordinal, property id, type, name, id flag and database name; ordinals 0
     * to 3 match the order of __ALL_PROPERTIES, and ids 1 to 4 are the columns put writes.
     */
    public final static Property<DbOfferStatuses> idProperty = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DbOfferStatuses> timestampProperty = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");
    public final static Property<DbOfferStatuses> langProperty = new Property<>(__INSTANCE, 2, 3, int.class, "lang");
    public final static Property<DbOfferStatuses> jsonDataProperty = new Property<>(__INSTANCE, 3, 4, String.class, "jsonData");

    public final static Property<DbOfferStatuses>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        timestampProperty,
        langProperty,
        jsonDataProperty
    };

    public final static Property<DbOfferStatuses> __ID_PROPERTY = idProperty;

    @Override
    public Property<DbOfferStatuses>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DbOfferStatuses> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<DbOfferStatuses> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbOfferStatuses> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "DbOfferStatuses";
    }

    @Override
    public String getDbName() {
        return "DbOfferStatuses";
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public Property<DbOfferStatuses> getIdProperty() {
        return idProperty;
    }

    static final class DbOfferStatusesIdGetter implements IdGetter<DbOfferStatuses> {
        @Override
        public long getId(DbOfferStatuses object) {
            return object.getId();
        }
    }
}
