/*
 * Describes the DbBalanceOperations entity to the object store: its class, names, model id, a
 * Property for each field, the cursor factory and how to read an entity's id.
 * DbBalanceOperationsCursor takes its property ids and id getter from here, and queries can use
 * the public Property fields. Every Property is built with __INSTANCE, so __INSTANCE must be
 * declared before them. If it were moved below them, they would capture null during static
 * initialisation.
 */
package com.talnetro.android_app.data.database.model.balance;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbBalanceOperations".
 */
public final class DbBalanceOperations_ implements EntityInfo<DbBalanceOperations> {

	public static final Class<DbBalanceOperations> __ENTITY_CLASS = DbBalanceOperations.class;

	public static final CursorFactory<DbBalanceOperations> __CURSOR_FACTORY = new DbBalanceOperationsCursor.Factory();

	/**
	 * The cursor shares this single getter instance instead of making its own.
	 */
	static final DbBalanceOperationsIdGetter __ID_GETTER = new DbBalanceOperationsIdGetter();

	public final static DbBalanceOperations_ __INSTANCE = new DbBalanceOperations_();

	/**
	 * The two ints after __INSTANCE are the field's position and its property id. true marks this
	 * as the id property, and its stored name is "id".
	 */
	public final static Property<DbBalanceOperations> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<DbBalanceOperations> timestamp = new Property<>(__INSTANCE, 1, 3, long.class, "timestamp");

	/**
	 * masterId sits at position 2 but has property id 5. The ids follow no declaration order,
	 * which is why the cursor always uses .id and never the position.
	 */
	public final static Property<DbBalanceOperations> masterId = new Property<>(__INSTANCE, 2, 5, int.class, "masterId");

	public final static Property<DbBalanceOperations> langId = new Property<>(__INSTANCE, 3, 2, int.class, "langId");

	public final static Property<DbBalanceOperations> jsonData = new Property<>(__INSTANCE, 4, 4, String.class, "jsonData");

	/**
	 * Array order matches the positions 0 to 4 given to each Property.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<DbBalanceOperations>[] __ALL_PROPERTIES = new Property[]{
			id,
			timestamp,
			masterId,
			langId,
			jsonData
	};

	@SuppressWarnings("unchecked")
	public final static Property<DbBalanceOperations> __ID_PROPERTY = id;

	@Override
	public Property<DbBalanceOperations>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Class<DbBalanceOperations> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "DbBalanceOperations";
	}

	@Override
	public CursorFactory<DbBalanceOperations> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<DbBalanceOperations> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public String getDbName() {
	    return "DbBalanceOperations";
	}

	@Override
	public int getEntityId() {
	    return 14;
	}

	@Override
	public Property<DbBalanceOperations> getIdProperty() {
	    return id;
	}

	/**
	 * Reads the id through the public getter so the store can match an object to its row.
	 */
	static final class DbBalanceOperationsIdGetter implements IdGetter<DbBalanceOperations> {
		@Override
		public long getId(DbBalanceOperations entity) {
			return entity.getId();
		}
	}

}
