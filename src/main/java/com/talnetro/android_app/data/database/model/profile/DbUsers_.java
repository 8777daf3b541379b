/*
 * Describes DbUsers to ObjectBox: entity id 13, its names, four properties, which property is the
 * id, the cursor factory and the id getter. DbUsersCursor reads the property ids and the id getter
 * from here. Changing these constants therefore changes where each field is written.
 */
package com.talnetro.android_app.data.database.model.profile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbUsers_ implements EntityInfo<DbUsers> {

  public static final Class<DbUsers> entityClass = DbUsers.class;

  public static final CursorFactory<DbUsers> cursorFactory = new DbUsersCursor.Factory();
    static final DbUsersIdGetter idGetter = new DbUsersIdGetter();
    /**
     * instance is created before the properties below, which all pass it to their constructors.
     * Static fields initialise in order, so it would be null if declared after them.
     */
    public static final DbUsers_ instance = new DbUsers_();

  public static final Property<DbUsers> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<DbUsers> timestampProperty = new Property<>(instance, 1, 2, long.class, "timestamp");

  /**
   * Ordinals 0 to 3 follow allProperties, but the property ids do not: masterId has id 4 and
   * jsonData id 3.
   */
  public static final Property<DbUsers> masterIdProperty = new Property<>(instance, 2, 4, int.class, "masterId");

  public static final Property<DbUsers> jsonDataProperty = new Property<>(instance, 3, 3, String.class, "jsonData");

  @SuppressWarnings("unchecked")
  public static final Property<DbUsers>[] allProperties = new Property[]{
      idProperty,
      timestampProperty,
      masterIdProperty,
      jsonDataProperty
  };

  public static final Property<DbUsers> primaryProperty = idProperty;

    @Override
    public Property<DbUsers>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<DbUsers> getEntityClass() {
        return entityClass;
    }

  @Override
  public String getEntityName() {
    return "DbUsers";
  }

  @Override
  public CursorFactory<DbUsers> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public IdGetter<DbUsers> getIdGetter() {
    return idGetter;
  }


    @Override
    public String getDbName() {
        return "DbUsers";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<DbUsers> getIdProperty() {
        return idProperty;
    }

  static final class DbUsersIdGetter implements IdGetter<DbUsers> {
        @Override
        public long getId(DbUsers entity) {
            return entity.getId();
        }
    }
}
