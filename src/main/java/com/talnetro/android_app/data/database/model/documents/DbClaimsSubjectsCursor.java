/*
 * Writes DbClaimsSubjects objects into the store. The Factory builds this cursor for a
 * transaction, and put passes langId as the key, jsonData in a string slot and timestamp in the
 * first long slot, each with its property id from DbClaimsSubjects_. The returned id is written
 * back into langId.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbClaimsSubjectsCursor extends Cursor<DbClaimsSubjects> {

	private final static DbClaimsSubjects_.DbClaimsSubjectsIdGetter idGetter = DbClaimsSubjects_.__ID_GETTER;

	private final static int __ID_timestamp = DbClaimsSubjects_.timestamp.id;
	private final static int __ID_jsonData = DbClaimsSubjects_.jsonData.id;

	static final class Factory implements CursorFactory<DbClaimsSubjects> {
		@Override
		public Cursor<DbClaimsSubjects> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new DbClaimsSubjectsCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	@Override
	protected long getId(DbClaimsSubjects entity) {
		return idGetter.getId(entity);
	}

	public DbClaimsSubjectsCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbClaimsSubjects_.__INSTANCE, boxStore);
	}

	/**
	 * @return ID of inserted entity
	 */
	@Override
	public long put(DbClaimsSubjects entity) {
		String jsonData = entity.getJsonData();
		// A null jsonData gets property id 0 and is left out of the write.
		int __id2 = jsonData != null ? __ID_jsonData : 0;

		// The key is langId, and every slot other than the one string and one long is passed with
		// id 0.
		long __assignedId = collect313311(
				cursor, entity.getLangId(), 3,
				__id2, jsonData, 0, null, 0, null, 0, null,
				__ID_timestamp, entity.getTimestamp(),
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0);
		// The returned id overwrites langId, so the field always holds the id the store used.
		entity.setLangId(__assignedId);
		return __assignedId;
	}

}
