/*
 * Describes the DbInvoiceDetails entity to the object store: its class, names, model id, a
 * Property for each field, the cursor factory and the id getter. The id property is invoiceId, the
 * second field, so code looking for the key must use __ID_PROPERTY or getIdProperty rather than
 * the first array entry. The cursor reads property ids and the shared getter from here. __INSTANCE
 * is declared before the Property fields, which are built with it.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbInvoiceDetails".
 */
public final class DbInvoiceDetails_ implements EntityInfo<DbInvoiceDetails> {

	public static final Class<DbInvoiceDetails> __ENTITY_CLASS = DbInvoiceDetails.class;

	public static final CursorFactory<DbInvoiceDetails> __CURSOR_FACTORY = new DbInvoiceDetailsCursor.Factory();

	static final DbInvoiceDetailsIdGetter __ID_GETTER = new DbInvoiceDetailsIdGetter();

	public final static DbInvoiceDetails_ __INSTANCE = new DbInvoiceDetails_();

	/**
	 * clientId is at position 0 with property id 1, and is a plain property without the id flag.
	 */
	public final static Property<DbInvoiceDetails> clientId = new Property<>(__INSTANCE, 0, 1, long.class, "clientId");

	/**
	 * Position 1, property id 2, and the true argument marks it as the key.
	 */
	public final static Property<DbInvoiceDetails> invoiceId = new Property<>(__INSTANCE, 1, 2, long.class, "invoiceId", true, "invoiceId");

	public final static Property<DbInvoiceDetails> jsonData = new Property<>(__INSTANCE, 2, 3, String.class, "jsonData");

	/**
	 * Order matches positions 0 to 2, so the id property is the second entry.
	 */
	@SuppressWarnings("unchecked")
	public final static Property<DbInvoiceDetails>[] __ALL_PROPERTIES = new Property[]{
			clientId,
			invoiceId,
			jsonData
	};

	@SuppressWarnings("unchecked")
	public final static Property<DbInvoiceDetails> __ID_PROPERTY = invoiceId;

	@Override
	public Property<DbInvoiceDetails>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Class<DbInvoiceDetails> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "DbInvoiceDetails";
	}

	@Override
	public CursorFactory<DbInvoiceDetails> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<DbInvoiceDetails> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public String getDbName() {
	    return "DbInvoiceDetails";
	}

	@Override
	public int getEntityId() {
	    return 3;
	}

	@Override
	public Property<DbInvoiceDetails> getIdProperty() {
	    return invoiceId;
	}

	static final class DbInvoiceDetailsIdGetter implements IdGetter<DbInvoiceDetails> {
		@Override
		public long getId(DbInvoiceDetails entity) {
			// Returns invoiceId because that field, not clientId, is the id property.
			return entity.getInvoiceId();
		}
	}

}
