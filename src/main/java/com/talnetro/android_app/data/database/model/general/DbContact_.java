/*
 * Gives ObjectBox the metadata for DbContact: entity class and names, entity id 12, the id and
 * jsonData properties, the cursor factory and the id getter. The fields are static and initialised
 * in declaration order at class load. DbContactCursor reads __ID_GETTER and the jsonData property
 * id from here.
 */
package com.talnetro.android_app.data.database.model.general;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbContact_ implements EntityInfo<DbContact> {

    public static final Class<DbContact> __ENTITY_CLASS = DbContact.class;

    public static final CursorFactory<DbContact> __CURSOR_FACTORY = new DbContactCursor.Factory();

    static final DbContactIdGetter __ID_GETTER = new DbContactIdGetter();

    /**
     * This has to come before the Property fields, because each one receives __INSTANCE as its
     * entity; moved later, they would see null.
     */
    public final static DbContact_ __INSTANCE = new DbContact_();

    /**
     * This is the id property, at list position 0 with property id 1.
     */
    public final static Property<DbContact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * DbContactCursor passes property id 2 when it writes a non-null jsonData.
     */
    public final static Property<DbContact> jsonData = new Property<>(__INSTANCE, 1, 2, String.class, "jsonData");

    /**
     * This must be declared after both properties so the array holds initialised entries.
     */
    public final static Property<DbContact>[] __ALL_PROPERTIES = new Property[]{
            id,
            jsonData
    };

    public final static Property<DbContact> __ID_PROPERTY = id;

    @Override
    public Property<DbContact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Class<DbContact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override

    public String getEntityName() {
        return "DbContact";
    }

    @Override

    public CursorFactory<DbContact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override

    public IdGetter<DbContact> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public String getDbName() {
        return "DbContact";
    }

    @Override
    public int getEntityId() {
        // A fixed entity id the store uses to tell this type apart from the others, for example 2
        // for DbInvoices.
        return 12;
    }

    @Override
    public Property<DbContact> getIdProperty() {
        return id;
    }

    final static class DbContactIdGetter implements IdGetter<DbContact> {
        @Override
        public long getId(DbContact entity) {
            return entity.getId();
        }
    }
}
