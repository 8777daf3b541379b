/*
 * Describes the DbClaimsSubjects entity to the object store: its class, names, model id, a
 * Property for each field, the cursor factory and the id getter. Unlike an entity with a separate
 * id field, langId is marked as the id property, so the getter and getIdProperty both point at it.
 * The cursor reads timestamp and jsonData ids and the shared getter from here. __INSTANCE comes
 * before the Property fields that are built with it.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbClaimsSubjects".
 */
public final class DbClaimsSubjects_ implements EntityInfo<DbClaimsSubjects> {

	public static final Class<DbClaimsSubjects> __ENTITY_CLASS = DbClaimsSubjects.class;

	public static final CursorFactory<DbClaimsSubjects> __CURSOR_FACTORY = new DbClaimsSubjectsCursor.Factory();

	static final DbClaimsSubjectsIdGetter __ID_GETTER = new DbClaimsSubjectsIdGetter();

	public final static DbClaimsSubjects_ __INSTANCE = new DbClaimsSubjects_();

	/**
	 * The true argument flags langId as the id property, so it serves both as this entity's key
	 * and as its language field.
	 */
	public final static Property<DbClaimsSubjects> langId = new Property<>(__INSTANCE, 0, 1, long.class, "langId", true, "langId");

	public final static Property<DbClaimsSubjects> timestamp = new Property<>(__INSTANCE, 1, 2, long.class, "timestamp");

	public final static Property<DbClaimsSubjects> jsonData = new Property<>(__INSTANCE, 2, 3, String.class, "jsonData");

	/**
	 * Order matches positions 0 to 2.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<DbClaimsSubjects>[] __ALL_PROPERTIES = new Property[]{
			langId,
			timestamp,
			jsonData
	};

	@SuppressWarnings("unchecked")
	public final static Property<DbClaimsSubjects> __ID_PROPERTY = langId;

	@Override
	public Property<DbClaimsSubjects>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Class<DbClaimsSubjects> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "DbClaimsSubjects";
	}

	@Override
	public CursorFactory<DbClaimsSubjects> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<DbClaimsSubjects> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public String getDbName() {
	    return "DbClaimsSubjects";
	}

	@Override
	public int getEntityId() {
	    return 5;
	}

	@Override
	public Property<DbClaimsSubjects> getIdProperty() {
	    return langId;
	}

	static final class DbClaimsSubjectsIdGetter implements IdGetter<DbClaimsSubjects> {
		@Override
		public long getId(DbClaimsSubjects entity) {
			// Returns langId because that field is the id property.
			return entity.getLangId();
		}
	}

}
