/*
 * Stores one snapshot of balance operations as a JSON string, together with the time it was saved
 * and the two int keys it belongs to. The id is assignable. The four-argument constructor always
 * sets it to SPECIAL_ID, so every record built that way targets the same row, and a later put
 * replaces the earlier one. equals and hashCode cover all five fields.
 */
package com.talnetro.android_app.data.database.model.balance;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DbBalanceOperations {
	/**
	 * Shared id used by the four-argument constructor, so all records built through that
	 * constructor land on one row.
	 */
	public static final int SPECIAL_ID = 1;
	/**
	 * Assignable means the id set on the object is used as the key instead of one the store picks.
	 */
	@Id(assignable = true)
	private long id;
	private long timestamp;
	private int masterId;
	private int langId;
	private String jsonData;

	public DbBalanceOperations(long id, long timestamp, int masterId, int langId, String jsonData) {
		this.id = id;
		this.timestamp = timestamp;
		this.masterId = masterId;
		this.langId = langId;
		this.jsonData = jsonData;
	}

	public long getId() {
		return id;
	}

	public String getJsonData() {
		return jsonData;
	}

	public int getLangId() {
		return langId;
	}

	public int getMasterId() {
		return masterId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The argument order here is timestamp, jsonData, langId, masterId, which differs from the
	 * five-argument constructor, so callers must take care not to swap the two int keys.
	 */
	public DbBalanceOperations(long timestamp, String jsonData, int langId, int masterId) {
		this.id = SPECIAL_ID;
		this.masterId = masterId;
		this.langId = langId;
		this.timestamp = timestamp;
		this.jsonData = jsonData;
	}

	public DbBalanceOperations() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DbBalanceOperations that = (DbBalanceOperations) o;

		if (id != that.id) return false;
		if (timestamp != that.timestamp) return false;
		if (masterId != that.masterId) return false;
		if (langId != that.langId) return false;
		return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

	}

	@Override
	public int hashCode() {
		// Each long is folded to an int by XOR-ing its high and low halves. For id 1 this gives 1
		// ^ 0 = 1, and each later field is mixed in as 31 * result + field.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
		result = 31 * result + masterId;
		result = 31 * result + langId;
		result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
		return result;
	}
}
