/*
 * Describes the DbInvoices entity to ObjectBox: its class, names and entity id, its id and
 * jsonData properties, its cursor factory and its id getter. The store and DbInvoicesCursor read
 * these static fields. They are set up once, in declaration order, when the class loads, so that
 * order matters.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbInvoices_ implements EntityInfo<DbInvoices> {

    public static final Class<DbInvoices> __ENTITY_CLASS = DbInvoices.class;

    public static final CursorFactory<DbInvoices> __CURSOR_FACTORY = new DbInvoicesCursor.Factory();

    static final DbInvoicesIdGetter __ID_GETTER = new DbInvoicesIdGetter();

    /**
     * This must be declared before the properties, because each Property is built with __INSTANCE;
     * placed below them, the properties would receive null.
     */
    public final static DbInvoices_ __INSTANCE = new DbInvoices_();

    /**
     * Flagged as the id property, at position 0 in the property list with property id 1.
     */
    public final static Property<DbInvoices> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is the value DbInvoicesCursor sends whenever jsonData is not null.
     */
    public final static Property<DbInvoices> jsonData = new Property<>(__INSTANCE, 1, 2, String.class, "jsonData");

    /**
     * This must stay after id and jsonData, or the array would hold nulls once the class loads.
     */
    public final static Property<DbInvoices>[] __ALL_PROPERTIES = new Property[]{
            id,
            jsonData
    };

    public final static Property<DbInvoices> __ID_PROPERTY = id;

    @Override
    public Property<DbInvoices>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Class<DbInvoices> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override

    public String getEntityName() {
        return "DbInvoices";
    }

    @Override

    public CursorFactory<DbInvoices> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override

    public IdGetter<DbInvoices> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public String getDbName() {
        return "DbInvoices";
    }

    @Override
    public int getEntityId() {
        // A fixed number the store uses for this entity type; the other entities in this package
        // tree use 12, 17, 18 and 19.
        return 2;
    }

    @Override
    public Property<DbInvoices> getIdProperty() {
        return id;
    }

    final static class DbInvoicesIdGetter implements IdGetter<DbInvoices> {
        @Override
        public long getId(DbInvoices entity) {
            return entity.getId();
        }
    }
}
