/*
 * Describes the DbCategories entity to the object database: its four properties with ordinals and
 * ids, the id property, the entity name and number, the factory that builds DbCategoriesCursor,
 * and the getter for an object's id. DbCategoriesCursor takes its column ids from these Property
 * fields, and the store reaches all of it through __INSTANCE.
 */
package com.talnetro.android_app.data.database.model.news;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbCategories_ implements EntityInfo<DbCategories> {
    public final static Class<DbCategories> entityClass = DbCategories.class;

    public final static CursorFactory<DbCategories> cursorFactory = new DbCategoriesCursor.Factory();

    final static DbCategoriesIdGetter idGetter = new DbCategoriesIdGetter();

    /**
     * Must come before the Property fields, each of which takes this instance as its owner.
     */
    public final static DbCategories_ __INSTANCE = new DbCategories_();

    /**
     * Arguments are owner, ordinal, property id, type, name, id flag and database name; ordinals 0
     * to 3 follow __ALL_PROPERTIES, and ids 1 to 4 are the columns put writes.
     */
    public final static Property<DbCategories> idProperty = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DbCategories> timestampProperty = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");
    public final static Property<DbCategories> langIdProperty = new Property<>(__INSTANCE, 2, 3, int.class, "langId");
    public final static Property<DbCategories> jsonDataProperty = new Property<>(__INSTANCE, 3, 4, String.class, "jsonData");

    public final static Property<DbCategories>[] __ALL_PROPERTIES = new Property[]{
        idProperty,
        timestampProperty,
        langIdProperty,
        jsonDataProperty
    };

    public final static Property<DbCategories> __ID_PROPERTY = idProperty;

    @Override
    public Property<DbCategories>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DbCategories> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<DbCategories> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbCategories> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "DbCategories";
    }

    @Override
    public String getDbName() {
        return "DbCategories";
    }

    @Override
    public int getEntityId() {
        return 15;
    }

    @Override
    public Property<DbCategories> getIdProperty() {
        return idProperty;
    }

    static final class DbCategoriesIdGetter implements IdGetter<DbCategories> {
        @Override
        public long getId(DbCategories object) {
            return object.getId();
        }
    }
}
