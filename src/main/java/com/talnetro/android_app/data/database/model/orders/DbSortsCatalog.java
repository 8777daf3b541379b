/*
 * Stores a JSON string with a local timestamp, a server timestamp and a hash as an ObjectBox
 * entity. DbSortsCatalogCursor reads these through the getters and writes back the assigned id.
 * The three- and two-argument constructors fix the id at 1, so puts of their objects target one
 * record. An object is then marked either by timestamps, with the hash set non-null, or by a
 * server hash, with both timestamps set to 0.
 */
package com.talnetro.android_app.data.database.model.orders;

import io.objectbox.annotation.Entity;

@Entity
public class DbSortsCatalog {
    /**
     * Id used by the shorter constructors; a nonzero id makes put write under that id.
     */
    public static final int SPECIAL_ID = 1;

    private long id;

    private long timestamp;

    private long serverTimestamp;

    /**
     * Null only after the no-argument constructor; every other constructor sets it, and the cursor
     * writes no hash when it is null.
     */
    private String hash;

    private String jsonData;

    public DbSortsCatalog(long id, long timestamp, long serverTimestamp, String jsonData) {
        this.id = id;
        this.timestamp = timestamp;
        this.serverTimestamp = serverTimestamp;
        this.jsonData = jsonData;
        this.hash = "";
    }

    public String getHash() {
        return hash;
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DbSortsCatalog(long timestamp, long serverTimestamp, String jsonData) {
        this.id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.serverTimestamp = serverTimestamp;
        this.jsonData = jsonData;
        this.hash = "";
    }

    /**
     * Builds the hash-keyed form: both timestamps are 0 and the given server hash is stored.
     */
    public DbSortsCatalog(String serverHash, String jsonData) {
        this.id = SPECIAL_ID;
        this.serverTimestamp = 0;
        this.timestamp = 0;
        this.jsonData = jsonData;
        this.hash = serverHash;
    }

    /**
     * Leaves hash and jsonData null and all longs at 0, so the cursor skips both strings and the
     * store assigns the id.
     */
    public DbSortsCatalog() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DbSortsCatalog that = (DbSortsCatalog) o;

        // Equality checks id, hash and jsonData only, so two objects differing just in timestamp
        // or serverTimestamp are equal.
        if (id != that.id) return false;
        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        return jsonData != null ? jsonData.equals(that.jsonData) : that.jsonData == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects always hash alike; with id 1 and
        // both strings null the result is 1, then 31, then 961.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
