/*
 * Holds a claim draft as JSON, together with the id of the claim it belongs to and the day it was
 * last changed, stored as a "yyyy-MM-dd" string. The three-argument constructor stamps the current
 * day. When no draft id is given, it uses the current time in milliseconds as the assignable id.
 * getDateChangedTime turns the stored day back into epoch milliseconds, and equals and hashCode
 * cover all four fields.
 */
package com.talnetro.android_app.data.database.model.documents;

import android.text.format.DateFormat;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Entity
public class DbClaimDraft {

	private static final String dateFormat = "yyyy-MM-dd";
	@Id(assignable = true)
	private long id;

	/**
	 * Boxed so a draft can exist without a claim; the cursor omits this property when it is null.
	 */
	private Long   claimId;
	private String dateChanged;
	private String jsonData;

	public DbClaimDraft(long id, Long claimId, String dateChanged, String jsonData) {
		this.id = id;
		this.claimId = claimId;
		this.dateChanged = dateChanged;
		this.jsonData = jsonData;
	}

	public Long getClaimId() {
		return claimId;
	}

	public String getDateChanged() {
		return dateChanged;
	}

	/**
	 * Parses in the device's default time zone, so the result is midnight of that day in local
	 * time. A string that does not match the pattern returns -1 instead of throwing.
	 */
	public long getDateChangedTime() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			Date dNow = sdf.parse(dateChanged);
			return dNow.getTime();
		} catch (ParseException pe) {
			return -1;
		}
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

	public DbClaimDraft(Long draftId, Long claimId, String jsonData) {
		// Android's DateFormat writes the current instant with the same pattern that
		// getDateChangedTime parses, so the two round-trip to the day.
		dateChanged = DateFormat.format(dateFormat, System.currentTimeMillis()).toString();
		// Without a draft id, the current time in milliseconds becomes the id, giving a new draft
		// a fresh key. A given draft id makes put overwrite that existing draft.
		id = null == draftId ? System.currentTimeMillis() : draftId;
		this.claimId = claimId;
		this.jsonData = jsonData;
	}

	public DbClaimDraft() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DbClaimDraft that = (DbClaimDraft) o;

		if (id != that.id) return false;
		if (claimId != null ? !claimId.equals(that.claimId) : that.claimId != null) return false;
		if (dateChanged != null ? !dateChanged.equals(that.dateChanged) : that.dateChanged != null)
			return false;
		return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

	}

	@Override
	public int hashCode() {
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (claimId != null ? claimId.hashCode() : 0);
		result = 31 * result + (dateChanged != null ? dateChanged.hashCode() : 0);
		result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
		return result;
	}
}
