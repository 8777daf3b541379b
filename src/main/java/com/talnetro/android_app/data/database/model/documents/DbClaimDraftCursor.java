/*
 * Writes DbClaimDraft objects into the store with one collect313311 call per put. The two strings
 * go in string slots and claimId goes in the first long slot, each with its property id from
 * DbClaimDraft_. The Factory creates this cursor for a transaction, and the id the store returns
 * is copied back into the entity.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbClaimDraftCursor extends Cursor<DbClaimDraft> {

	private final static DbClaimDraft_.DbClaimDraftIdGetter idGetter = DbClaimDraft_.__ID_GETTER;

	private final static int __ID_claimId = DbClaimDraft_.claimId.id;
	private final static int __ID_dateChanged = DbClaimDraft_.dateChanged.id;
	private final static int __ID_jsonData = DbClaimDraft_.jsonData.id;

	static final class Factory implements CursorFactory<DbClaimDraft> {
		@Override
		public Cursor<DbClaimDraft> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new DbClaimDraftCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	@Override
	protected long getId(DbClaimDraft entity) {
		return idGetter.getId(entity);
	}

	public DbClaimDraftCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbClaimDraft_.__INSTANCE, boxStore);
	}

	/**
	 * @return ID of inserted entity
	 */
	@Override
	public long put(DbClaimDraft entity) {
		String dateChanged = entity.getDateChanged();
		// A string property id is set only when the value is non-null; id 0 makes collect313311
		// skip the slot.
		int __id3 = dateChanged != null ? __ID_dateChanged : 0;
		String jsonData = entity.getJsonData();
		int __id4 = jsonData != null ? __ID_jsonData : 0;
		Long claimId = entity.getClaimId();
		// claimId gets its property id only when non-null. With id 0 the long slot is skipped, and
		// the 0 placed beside it is never stored.
		int __id1 = claimId != null ? __ID_claimId : 0;

		// The entity's own id is passed as the key. Only two string slots and one long slot carry
		// data; every other slot has id 0.
		long __assignedId = collect313311(
				cursor, entity.getId(), 3,
				__id3, dateChanged, __id4, jsonData, 0, null, 0, null,
				__id1, __id1 != 0 ? claimId.longValue() : 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0);
		entity.setId(__assignedId);
		return __assignedId;
	}

}
