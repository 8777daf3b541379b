/*
 * Describes the DbStatistic entity to ObjectBox: its class, names, property list, id accessor and
 * cursor factory, all held in static fields and returned by the EntityInfo methods. Other code
 * reads these objects. DbStatisticCursor takes its column offsets from the property ids, and
 * StatisticLocalRepositoryImpl queries on idProperty.
 */
package com.talnetro.android_app.data.database.model.statistic;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbStatistic_ implements EntityInfo<DbStatistic> {
    public static final Class<DbStatistic> entityClass = DbStatistic.class;
    public static final CursorFactory<DbStatistic> cursorFactory = new DbStatisticCursor.Factory();

    static final DbStatisticIdGetter idGetter = new DbStatisticIdGetter();

    /**
     * Must be created before the Property fields below, because each Property takes instance and
     * static fields initialize in textual order. Declared any lower, it would hand them null.
     */
    public static final DbStatistic_ instance = new DbStatistic_();

    /**
     * Arguments are the owning info, ordinal position, property id, Java type and name. The extra
     * true and name mark this one as the id property.
     */
    public static final Property<DbStatistic> idProperty = new Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbStatistic> timestampProperty = new Property<>(instance, 1, 2, Long.TYPE, "timestamp");
    public static final Property<DbStatistic> serverTimestampProperty = new Property<>(instance, 2, 3, Long.TYPE, "serverTimestamp");
    public static final Property<DbStatistic> jsonDataProperty = new Property<>(instance, 3, 4, String.class, "jsonData");

    /**
     * Order follows the ordinals 0 to 3, so a property's ordinal is also its index in this array.
     */
    public static final Property<DbStatistic>[] allProperties = new Property[]{idProperty, timestampProperty, serverTimestampProperty, jsonDataProperty};
    public static final Property<DbStatistic> primaryProperty = idProperty;

    @Override
    public Property<DbStatistic>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<DbStatistic> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "DbStatistic";
    }

    @Override
    public CursorFactory<DbStatistic> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<DbStatistic> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return "DbStatistic";
    }

    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public Property<DbStatistic> getIdProperty() {
        return idProperty;
    }

    /**
     * Reads the id straight from the object; DbStatisticCursor.getId reaches it through idGetter.
     */
    static final class DbStatisticIdGetter implements IdGetter<DbStatistic> {
        @Override
        public long getId(DbStatistic entity) {
            return entity.getId();
        }
    }
}
