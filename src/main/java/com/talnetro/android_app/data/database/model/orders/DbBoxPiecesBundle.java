/*
 * Stores one JSON string and a timestamp as an ObjectBox entity. DbBoxPiecesBundleCursor reads the
 * fields through the getters and writes the id the store assigns back through setId. Every object
 * built with the two-argument constructor carries id 1, so putting any of them addresses the same
 * stored record.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.annotation.Entity;

@Entity
public class DbBoxPiecesBundle {
    /**
     * Id set by the two-argument constructor; with a nonzero id, a put writes under that id
     * instead of taking a fresh one.
     */
    public static final int SPECIAL_ID = 1;

    private long id;

    private long timestamp;

    private String jsonData;

    public DbBoxPiecesBundle(long id, long timestamp, String jsonData) {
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

    public DbBoxPiecesBundle(long timestamp, String jsonData) {
        id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    /**
     * Leaves id and timestamp at 0 and jsonData null; id 0 lets the store pick a new id on put.
     */
    public DbBoxPiecesBundle() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbBoxPiecesBundle that = (DbBoxPiecesBundle) o;

        // Equality needs the same id, the same timestamp and equal jsonData, where two null
        // jsonData values count as equal.
        if (id != that.id) return false;
        if (timestamp != that.timestamp) return false;
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // The 64-bit fields are folded to int by XOR of their halves; with id 1, timestamp 0 and
        // null jsonData the result goes 1, then 31*1+0 = 31, then 31*31+0 = 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
