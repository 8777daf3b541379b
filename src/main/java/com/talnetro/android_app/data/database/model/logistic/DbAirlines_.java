/*
 * Supplies ObjectBox with the metadata for DbAirlines: class, names, entity id 18, three
 * properties, the cursor factory and the id getter. All of these are static fields initialised in
 * declaration order when the class loads. DbAirlinesCursor takes its property ids and __ID_GETTER
 * from here.
 */
package com.talnetro.android_app.data.database.model.logistic;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbAirlines_ implements EntityInfo<DbAirlines> {

    public static final Class<DbAirlines> __ENTITY_CLASS = DbAirlines.class;

    public static final CursorFactory<DbAirlines> __CURSOR_FACTORY = new DbAirlinesCursor.Factory();

    static final DbAirlinesIdGetter __ID_GETTER = new DbAirlinesIdGetter();

    /**
     * This is declared ahead of the Property fields because each is constructed with __INSTANCE;
     * reordering would pass null.
     */
    public final static DbAirlines_ __INSTANCE = new DbAirlines_();

    /**
     * This is the id property: list position 0, property id 1.
     */
    public final static Property<DbAirlines> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * At position 1 with property id 2, this is the value DbAirlinesCursor sends with every
     * timestamp.
     */
    public final static Property<DbAirlines> timestamp = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

    /**
     * At position 2 with property id 3, this is sent only when jsonData is not null.
     */
    public final static Property<DbAirlines> jsonData = new Property<>(__INSTANCE, 2, 3, String.class, "jsonData");

    /**
     * The order here matches the positions 0, 1 and 2 given above; it must follow the three
     * declarations, or it would contain nulls.
     */
    public final static Property<DbAirlines>[] __ALL_PROPERTIES = new Property[]{
            id,
            timestamp,
            jsonData
    };

    public final static Property<DbAirlines> __ID_PROPERTY = id;

    @Override
    public Property<DbAirlines>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Class<DbAirlines> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override

    public String getEntityName() {
        return "DbAirlines";
    }

    @Override

    public CursorFactory<DbAirlines> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override

    public IdGetter<DbAirlines> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public String getDbName() {
        return "DbAirlines";
    }

    @Override
    public int getEntityId() {
        // A fixed entity id for this type; the sibling logistic entities use 17 and 19.
        return 18;
    }

    @Override
    public Property<DbAirlines> getIdProperty() {
        return id;
    }

    final static class DbAirlinesIdGetter implements IdGetter<DbAirlines> {
        @Override
        public long getId(DbAirlines entity) {
            return entity.getId();
        }
    }
}
