/*
 * Stores a JSON string with a timestamp and a language number as an object-database entity; the
 * three-argument constructor fixes the id to SPECIAL_ID, so saving such objects keeps replacing
 * one row instead of adding new ones.
 */
package com.talnetro.android_app.data.database.model.market;

import io.objectbox.annotation.Entity;

@Entity
public class DbDeletionReasons {
    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private int lang;
    private String jsonData;

    public DbDeletionReasons(long id, long timestamp, int lang, String jsonData) {
        this.id = id;
        this.timestamp = timestamp;
        this.lang = lang;
        this.jsonData = jsonData;
    }

    public DbDeletionReasons(long timestamp, String jsonData, int lang) {
        this.id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.lang = lang;
        this.jsonData = jsonData;
    }

    public DbDeletionReasons() {
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getLang() {
        return lang;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Called by the cursor's put to write back the id the database assigned.
     */
    public void setId(long id) {
        this.id = id;
    }
}
