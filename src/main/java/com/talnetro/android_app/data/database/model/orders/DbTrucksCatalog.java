/*
 * Keeps a JSON string and a timestamp as an ObjectBox entity. The two-argument constructor sets id
 * 1, so each object built with it addresses the same stored record when put; an id of 0 from the
 * no-argument constructor leaves the choice of id to the store.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.annotation.Entity;

@Entity
public class DbTrucksCatalog {
    /**
     * Id set by the two-argument constructor; being nonzero, put writes under that id.
     */
    public static final int SPECIAL_ID = 1;

    private long id;

    private long timestamp;

    private String jsonData;

    public DbTrucksCatalog(long id, long timestamp, String jsonData) {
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

    public DbTrucksCatalog(long timestamp, String jsonData) {
        id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    /**
     * Leaves id 0, timestamp 0 and jsonData null; id 0 means the store assigns an id on put.
     */
    public DbTrucksCatalog() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbTrucksCatalog that = (DbTrucksCatalog) o;

        // Equal only when id, timestamp and jsonData all match, with two null jsonData values
        // counting as equal.
        if (id != that.id) return false;
        if (timestamp != that.timestamp) return false;
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // Longs are folded to int by XOR of their two halves; id 1, timestamp 0 and null jsonData
        // yield 1, then 31*1+0 = 31, then 31*31+0 = 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
