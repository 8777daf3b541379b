/*
 * Caches claim subjects as JSON per language. The language id itself is the entity id, so there is
 * at most one record per language, and a put with an existing langId replaces it. timestamp holds
 * when the object was built by the two-argument constructor, not when it was saved.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DbClaimsSubjects {
	/**
	 * langId doubles as the row key. The cursor writes the id the store settles on back through
	 * setLangId.
	 */
	@Id
	private long   langId;
	private long   timestamp;
	private String jsonData;

	public DbClaimsSubjects(long langId, long timestamp, String jsonData) {
		this.langId = langId;
		this.timestamp = timestamp;
		this.jsonData = jsonData;
	}

	public String getJsonData() {
		return jsonData;
	}

	public long getLangId() {
		return langId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setLangId(long langId) {
		this.langId = langId;
	}

	public DbClaimsSubjects(String jsonData, long langId) {
		// Stamped at construction, so rebuilding the object for the same language gives a newer
		// timestamp.
		this.timestamp = System.currentTimeMillis();
		this.jsonData = jsonData;
		this.langId = langId;
	}

	public DbClaimsSubjects() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DbClaimsSubjects that = (DbClaimsSubjects) o;

		if (langId != that.langId) return false;
		if (timestamp != that.timestamp) return false;
		return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

	}

	@Override
	public int hashCode() {
		// Same folding as the other entities: each long has its high half XOR-ed into its low half
		// before being mixed with 31.
		int result = (int) (langId ^ (langId >>> 32));
		result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
		result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DbClaimsSubjects{" +
				"langId=" + langId +
				", timestamp=" + timestamp +
				", jsonData='" + jsonData + '\'' +
				'}';
	}
}
