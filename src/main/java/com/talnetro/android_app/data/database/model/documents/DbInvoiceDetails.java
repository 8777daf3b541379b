/*
 * Keeps one invoice's details as JSON, keyed by the invoice id, along with the id of the client it
 * belongs to. Only the id has a setter, and the cursor uses it to write back the stored id. equals
 * and hashCode cover all three fields.
 */
package com.talnetro.android_app.data.database.model.documents;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DbInvoiceDetails {
	private long   clientId;
	/**
	 * invoiceId is the key, not the first field; a put with an existing invoice id replaces that
	 * invoice's details.
	 */
	@Id
	private long   invoiceId;
	private String jsonData;

	public DbInvoiceDetails(long clientId, long invoiceId, String jsonData) {
		this.clientId = clientId;
		this.invoiceId = invoiceId;
		this.jsonData = jsonData;
	}

	public long getClientId() {
		return clientId;
	}

	public long getInvoiceId() {
		return invoiceId;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setInvoiceId(long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public DbInvoiceDetails() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DbInvoiceDetails that = (DbInvoiceDetails) o;

		if (clientId != that.clientId) return false;
		if (invoiceId != that.invoiceId) return false;
		return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

	}

	@Override
	public int hashCode() {
		int result = (int) (clientId ^ (clientId >>> 32));
		result = 31 * result + (int) (invoiceId ^ (invoiceId >>> 32));
		result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
		return result;
	}
}
