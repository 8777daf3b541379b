/*
 * Keeps one JSON string and its timestamp as an ObjectBox entity. DbBoxesCatalogCursor stores it
 * through the getters and writes back the assigned id with setId. The two-argument constructor
 * fixes the id at 1, so each object made with it replaces the same stored record on put.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.annotation.Entity;

@Entity
public class DbBoxesCatalog {
    /**
     * Id used by the two-argument constructor; a nonzero id makes put write under that id.
     */
    public static final int SPECIAL_ID = 1;

    private long id;

    private long timestamp;

    private String jsonData;

    public DbBoxesCatalog(long id, long timestamp, String jsonData) {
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

    public DbBoxesCatalog(long timestamp, String jsonData) {
        id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    /**
     * Leaves id 0 and jsonData null; a put of such an object gets an id chosen by the store.
     */
    public DbBoxesCatalog() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbBoxesCatalog that = (DbBoxesCatalog) o;

        // Objects are equal only when id, timestamp and jsonData all match, with two null jsonData
        // values treated as equal.
        if (id != that.id) return false;
        if (timestamp != that.timestamp) return false;
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // Each long is reduced to int by XOR of its high and low halves; with id 1, timestamp 0
        // and null jsonData this gives 1, then 31, then 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
