/*
 * Holds an invoice list as a single JSON string under a long id; equals and hashCode compare both
 * fields.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DbInvoices {
	@Id
	private long   id;
	private String jsonData;

	public DbInvoices(long id, String jsonData) {
		this.id = id;
		this.jsonData = jsonData;
	}

	public long getId() {
		return id;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Sets the id to 1, so every object built this way carries the same id.
	 */
	public DbInvoices(String jsonData) {
		this.id = 1;
		this.jsonData = jsonData;
	}

	public DbInvoices() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DbInvoices dbInvoices = (DbInvoices) o;

		if (id != dbInvoices.id) return false;
		return jsonData != null ? jsonData.equals(dbInvoices.jsonData) : dbInvoices.jsonData == null;

	}

	@Override
	public int hashCode() {
		// The long id is folded to an int by XOR-ing its halves before jsonData's hash is mixed in
		// with 31.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
		return result;
	}
}
