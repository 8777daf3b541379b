/*
 * Keeps airline data as a JSON string plus a timestamp, under an ObjectBox id. The two-argument
 * constructor fixes the id to SPECIAL_ID, so each such save targets row 1. equals and hashCode
 * both use id, timestamp and jsonData, so objects that are equal also hash alike.
 */
package com.talnetro.android_app.data.database.model.logistic;

import io.objectbox.annotation.Entity;

@Entity
public class DbAirlines {
    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private String jsonData;

    /**
     * Objects from this constructor always carry id 1; putting one replaces the stored row 1
     * rather than adding a row.
     */
    public DbAirlines(long timestamp, String jsonData) {
        this.id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DbAirlines() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a DbAirlines.
        if (o == null || getClass() != o.getClass()) return false;

        DbAirlines that = (DbAirlines) o;

        if (id != that.id) return false;
        if (timestamp != that.timestamp) return false;
        // Null-safe comparison: two null jsonData values count as equal.
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // Example: id 1, timestamp 0, jsonData null gives 1, then 31*1+0 = 31, then 31*31+0 = 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
