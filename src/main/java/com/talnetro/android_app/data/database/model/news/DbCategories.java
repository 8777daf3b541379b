/*
 * Stores a JSON string with a timestamp and a language id as an object-database entity; the
 * three-argument constructor pins the id to SPECIAL_ID, so repeated saves replace the same single
 * row.
 */
package com.talnetro.android_app.data.database.model.news;

import io.objectbox.annotation.Entity;

@Entity
public class DbCategories {
    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private int langId;
    private String jsonData;

    public DbCategories(long id, long timestamp, int langId, String jsonData) {
        this.id = id;
        this.timestamp = timestamp;
        this.langId = langId;
        this.jsonData = jsonData;
    }

    public DbCategories(long timestamp, String jsonData, int langId) {
        this.id = SPECIAL_ID;
        this.langId = langId;
        this.timestamp = timestamp;
        this.jsonData = jsonData;
    }

    public DbCategories() {
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getLangId() {
        return langId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Used by the cursor's put to store the id the database assigned.
     */
    public void setId(long id) {
        this.id = id;
    }
}
