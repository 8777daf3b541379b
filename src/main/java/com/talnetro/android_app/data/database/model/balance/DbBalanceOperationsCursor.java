/*
 * Writes DbBalanceOperations objects into the store. The Factory builds this cursor for a
 * transaction, and put flattens one entity into a single collect313311 call keyed by property ids
 * read from DbBalanceOperations_. The id the store returns is written back into the entity, so the
 * caller's object and the stored row agree afterwards.
 */
package com.talnetro.android_app.data.database.model.balance;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbBalanceOperationsCursor extends Cursor<DbBalanceOperations> {

	private final static DbBalanceOperations_.DbBalanceOperationsIdGetter idGetter = DbBalanceOperations_.__ID_GETTER;

	/**
	 * These are property ids rather than field positions, because collect313311 addresses values
	 * by property id. They are read once when the class loads.
	 */
	private final static int __ID_timestamp = DbBalanceOperations_.timestamp.id;
	private final static int __ID_masterId = DbBalanceOperations_.masterId.id;
	private final static int __ID_langId = DbBalanceOperations_.langId.id;
	private final static int __ID_jsonData = DbBalanceOperations_.jsonData.id;

	static final class Factory implements CursorFactory<DbBalanceOperations> {
		@Override
		public Cursor<DbBalanceOperations> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new DbBalanceOperationsCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	@Override
	protected long getId(DbBalanceOperations entity) {
		return idGetter.getId(entity);
	}

	public DbBalanceOperationsCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbBalanceOperations_.__INSTANCE, boxStore);
	}

	/**
	 * @return ID of inserted entity
	 */
	@Override
	public long put(DbBalanceOperations entity) {
		String jsonData = entity.getJsonData();
		// A zero property id leaves that string slot out, so a null jsonData is not written.
		int __id5 = jsonData != null ? __ID_jsonData : 0;
		// The entity's id is passed as the key. The two int fields travel in long slots next to
		// timestamp and are widened to long. Unused string, byte-array, int, float and double
		// slots are passed as id 0 with empty values.
		long __assignedId = collect313311(
				cursor, entity.getId(), 3,
				__id5, jsonData, 0, null, 0, null, 0, null,
				__ID_timestamp, entity.getTimestamp(),
				__ID_masterId, entity.getMasterId(), __ID_langId, entity.getLangId(), 0, 0, 0, 0,
				0, 0, 0, 0.0F, 0, 0.0);
		// Copies the store's id back so later puts of the same object update the same row.
		entity.setId(__assignedId);
		return __assignedId;
	}

}
