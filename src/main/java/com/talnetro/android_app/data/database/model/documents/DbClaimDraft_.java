/*
 * Describes the DbClaimDraft entity to the object store: its class, names, model id, a Property
 * for each field, the cursor factory and the id getter. DbClaimDraftCursor reads its property ids
 * and shared id getter from here, and queries can use the public Property fields. __INSTANCE is
 * declared before the Property fields because each of them is built with it. Declared later, they
 * would receive null while the class initialises.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbClaimDraft".
 */
public final class DbClaimDraft_ implements EntityInfo<DbClaimDraft> {

	public static final Class<DbClaimDraft> __ENTITY_CLASS = DbClaimDraft.class;

	public static final CursorFactory<DbClaimDraft> __CURSOR_FACTORY = new DbClaimDraftCursor.Factory();

	static final DbClaimDraftIdGetter __ID_GETTER = new DbClaimDraftIdGetter();

	public final static DbClaimDraft_ __INSTANCE = new DbClaimDraft_();

	/**
	 * Arguments are position and property id, followed by the id flag and stored name. Here
	 * positions 0 to 3 map to ids 1 to 4 in declaration order, but the cursor still relies on the
	 * id, not the position.
	 */
	public final static Property<DbClaimDraft> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	/**
	 * Typed as Long so the store treats this long property as possibly absent, matching the boxed
	 * field.
	 */
	public final static Property<DbClaimDraft> claimId = new Property<>(__INSTANCE, 1, 2, Long.class, "claimId");

	public final static Property<DbClaimDraft> dateChanged = new Property<>(__INSTANCE, 2, 3, String.class, "dateChanged");

	public final static Property<DbClaimDraft> jsonData = new Property<>(__INSTANCE, 3, 4, String.class, "jsonData");

	/**
	 * Order matches positions 0 to 3.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<DbClaimDraft>[] __ALL_PROPERTIES = new Property[]{
			id,
			claimId,
			dateChanged,
			jsonData
	};

	@SuppressWarnings("unchecked")
	public final static Property<DbClaimDraft> __ID_PROPERTY = id;

	@Override
	public Property<DbClaimDraft>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Class<DbClaimDraft> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "DbClaimDraft";
	}

	@Override
	public CursorFactory<DbClaimDraft> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<DbClaimDraft> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public String getDbName() {
	    return "DbClaimDraft";
	}

	@Override
	public int getEntityId() {
	    return 4;
	}

	@Override
	public Property<DbClaimDraft> getIdProperty() {
	    return id;
	}

	/**
	 * Returns the entity's id so the store can decide which row an object maps to.
	 */
	static final class DbClaimDraftIdGetter implements IdGetter<DbClaimDraft> {
		@Override
		public long getId(DbClaimDraft entity) {
			return entity.getId();
		}
	}

}
