/*
 * Holds one user record: a timestamp, an integer masterId and a JSON text under a long id. Value
 * equality covers all four fields.
 */
package com.talnetro.android_app.data.database.model.profile;

import io.objectbox.annotation.Entity;

@Entity
public class DbUsers {
    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private int masterId;
    private String jsonData;

    public DbUsers(long id, long timestamp, int masterId, String jsonData){
        this.id = id;
        this.timestamp = timestamp;
        this.masterId = masterId;
        this.jsonData = jsonData;
    }

    /**
     * Fixes id at 1, the value of SPECIAL_ID, instead of the default 0 that the no-argument
     * constructor leaves.
     */
    public DbUsers(long timestamp, int masterId, String jsonData) {
        this.id = 1L;
        this.timestamp = timestamp;
        this.masterId = masterId;
        this.jsonData = jsonData;
    }

    public DbUsers() {
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }


    public int getMasterId() {
        return masterId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DbUsers users = (DbUsers) o;

        if (id != users.id) {
            return false;
        }
        if (timestamp != users.timestamp) {
            return false;
        }
        if (masterId != users.masterId) {
            return false;
        }
        return jsonData != null ? jsonData.equals(users.jsonData) : users.jsonData == null;
    }

    @Override
    public int hashCode() {
        // Folds each long to an int by xoring its high and low halves, then combines the fields
        // with 31. For id 1, timestamp 0, masterId 5 and null jsonData, the steps give 1, 31, 966
        // and 29946. Because id is included, the hash changes when the cursor's put calls setId.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + masterId;
        result = 31 * result + (jsonData != null ? jsonData.hashCode() : 0);
        return result;
    }
}
