/*
 * Holds a JSON string and a timestamp as an ObjectBox entity, read by DbPointsCatalogCursor
 * through the getters and given its stored id through setId. Any object from the two-argument
 * constructor has id 1, so every put of one lands on the same record.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.annotation.Entity;

@Entity
public class DbPointsCatalog {
    /**
     * Id assigned by the two-argument constructor; being nonzero, it makes put write under id 1.
     */
    public static final int SPECIAL_ID = 1;

    private long id;

    private long timestamp;

    private String jsonData;

    public DbPointsCatalog(long id, long timestamp, String jsonData) {
        this.id = id;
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

    public DbPointsCatalog(long timestamp, String jsonData) {
        id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    /**
     * Leaves id 0 and jsonData null; with id 0 the store assigns a new id on put.
     */
    public DbPointsCatalog() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbPointsCatalog that = (DbPointsCatalog) o;

        // Equal only with matching id, timestamp and jsonData; null jsonData on both sides counts
        // as a match.
        if (id != that.id) return false;
        if (timestamp != that.timestamp) return false;
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // Longs are folded to int by XOR of their 32-bit halves; id 1, timestamp 0 and null
        // jsonData give 1, then 31, then 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
