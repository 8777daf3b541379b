/*
 * Holds the ObjectBox metadata for DbAvailablePoints: entity class, names, entity id 17, the id,
 * timestamp and jsonData properties, the cursor factory and the id getter. The store queries these
 * through the EntityInfo methods. DbAvailablePointsCursor reads the property ids and __ID_GETTER
 * directly. Static initialisation runs top to bottom when the class loads, so field order matters.
 */
package com.talnetro.android_app.data.database.model.logistic;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbAvailablePoints_ implements EntityInfo<DbAvailablePoints> {

    public static final Class<DbAvailablePoints> __ENTITY_CLASS = DbAvailablePoints.class;

    public static final CursorFactory<DbAvailablePoints> __CURSOR_FACTORY = new DbAvailablePointsCursor.Factory();

    static final DbAvailablePointsIdGetter __ID_GETTER = new DbAvailablePointsIdGetter();

    /**
     * This must precede the Property fields, since each takes __INSTANCE as its owning entity;
     * declared later, it would still be null at that point.
     */
    public final static DbAvailablePoints_ __INSTANCE = new DbAvailablePoints_();

    /**
     * This is the id property, at list position 0 with property id 1.
     */
    public final static Property<DbAvailablePoints> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * At list position 1 with property id 2, this id goes with every timestamp that
     * DbAvailablePointsCursor writes.
     */
    public final static Property<DbAvailablePoints> timestamp = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

    /**
     * At list position 2 with property id 3, this is written only for a non-null jsonData.
     */
    public final static Property<DbAvailablePoints> jsonData = new Property<>(__INSTANCE, 2, 3, String.class, "jsonData");

    /**
     * The entries follow the list positions 0 to 2, and the array must come after the three fields
     * so none of its entries is null.
     */
    public final static Property<DbAvailablePoints>[] __ALL_PROPERTIES = new Property[]{
            id,
            timestamp,
            jsonData
    };

    public final static Property<DbAvailablePoints> __ID_PROPERTY = id;

    @Override
    public Property<DbAvailablePoints>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Class<DbAvailablePoints> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override

    public String getEntityName() {
        return "DbAvailablePoints";
    }

    @Override

    public CursorFactory<DbAvailablePoints> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override

    public IdGetter<DbAvailablePoints> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public String getDbName() {
        return "DbAvailablePoints";
    }

    @Override
    public int getEntityId() {
        // This is the fixed entity id the store uses for this type. It differs from the 18 used by
        // DbAirlines and the 19 used by DbAverageBoxWeights.
        return 17;
    }

    @Override
    public Property<DbAvailablePoints> getIdProperty() {
        return id;
    }

    final static class DbAvailablePointsIdGetter implements IdGetter<DbAvailablePoints> {
        @Override
        public long getId(DbAvailablePoints entity) {
            return entity.getId();
        }
    }
}
