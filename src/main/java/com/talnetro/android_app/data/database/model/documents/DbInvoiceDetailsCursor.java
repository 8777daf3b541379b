/*
 * Writes DbInvoiceDetails objects into the store. The Factory builds this cursor for a
 * transaction, and put sends invoiceId as the key, jsonData in a string slot and clientId in the
 * first long slot, using property ids from DbInvoiceDetails_. The id the store returns is copied
 * back into invoiceId.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbInvoiceDetailsCursor extends Cursor<DbInvoiceDetails> {

	private final static DbInvoiceDetails_.DbInvoiceDetailsIdGetter idGetter = DbInvoiceDetails_.__ID_GETTER;

	private final static int __ID_clientId = DbInvoiceDetails_.clientId.id;
	private final static int __ID_jsonData = DbInvoiceDetails_.jsonData.id;

	static final class Factory implements CursorFactory<DbInvoiceDetails> {
		@Override
		public Cursor<DbInvoiceDetails> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new DbInvoiceDetailsCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	@Override
	protected long getId(DbInvoiceDetails entity) {
		return idGetter.getId(entity);
	}

	public DbInvoiceDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbInvoiceDetails_.__INSTANCE, boxStore);
	}

	/**
	 * @return ID of inserted entity
	 */
	@Override
	public long put(DbInvoiceDetails entity) {
		String jsonData = entity.getJsonData();
		// A null jsonData gets property id 0, so collect313311 leaves it out.
		int __id2 = jsonData != null ? __ID_jsonData : 0;

		// clientId has no null check because it is a primitive long and always written; all slots
		// after the first long are unused and passed as id 0.
		long __assignedId = collect313311(
				cursor, entity.getInvoiceId(), 3,
				__id2, jsonData, 0, null, 0, null, 0, null,
				__ID_clientId, entity.getClientId(),
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0);
		// Keeps the entity's invoiceId in step with the id the store used.
		entity.setInvoiceId(__assignedId);
		return __assignedId;
	}

}
