/*
 * Supplies ObjectBox with the metadata for DbAverageBoxWeights: class, names, entity id 19, the
 * id, timestamp and jsonData properties, the cursor factory and the id getter. The store reads
 * these through the EntityInfo overrides. DbAverageBoxWeightsCursor reads the property ids and
 * __ID_GETTER straight from the static fields. Those fields are filled in declaration order when
 * the class first loads, which is why several of them must stay where they are.
 */
package com.talnetro.android_app.data.database.model.logistic;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbAverageBoxWeights_ implements EntityInfo<DbAverageBoxWeights> {

    public static final Class<DbAverageBoxWeights> __ENTITY_CLASS = DbAverageBoxWeights.class;

    public static final CursorFactory<DbAverageBoxWeights> __CURSOR_FACTORY = new DbAverageBoxWeightsCursor.Factory();

    static final DbAverageBoxWeightsIdGetter __ID_GETTER = new DbAverageBoxWeightsIdGetter();

    /**
     * This must be declared before the Property fields, because each receives __INSTANCE as its
     * entity; after them, they would be handed null.
     */
    public final static DbAverageBoxWeights_ __INSTANCE = new DbAverageBoxWeights_();

    /**
     * This is the id property: list position 0 and property id 1.
     */
    public final static Property<DbAverageBoxWeights> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * With list position 1 and property id 2, this is the slot id DbAverageBoxWeightsCursor uses
     * for each timestamp.
     */
    public final static Property<DbAverageBoxWeights> timestamp = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

    /**
     * With list position 2 and property id 3, this is used only when jsonData is non-null.
     */
    public final static Property<DbAverageBoxWeights> jsonData = new Property<>(__INSTANCE, 2, 3, String.class, "jsonData");

    /**
     * The array lists the properties in their positions 0, 1 and 2, and has to follow all three
     * declarations to avoid null entries.
     */
    public final static Property<DbAverageBoxWeights>[] __ALL_PROPERTIES = new Property[]{
            id,
            timestamp,
            jsonData
    };

    public final static Property<DbAverageBoxWeights> __ID_PROPERTY = id;

    @Override
    public Property<DbAverageBoxWeights>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override

    public Class<DbAverageBoxWeights> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override

    public String getEntityName() {
        return "DbAverageBoxWeights";
    }

    @Override

    public CursorFactory<DbAverageBoxWeights> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override

    public IdGetter<DbAverageBoxWeights> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public String getDbName() {
        return "DbAverageBoxWeights";
    }

    @Override
    public int getEntityId() {
        // This is a fixed entity id for this type, distinct from the values the other entities
        // here use: 2, 12, 17 and 18.
        return 19;
    }

    @Override
    public Property<DbAverageBoxWeights> getIdProperty() {
        return id;
    }

    final static class DbAverageBoxWeightsIdGetter implements IdGetter<DbAverageBoxWeights> {
        @Override
        public long getId(DbAverageBoxWeights entity) {
            return entity.getId();
        }
    }
}
