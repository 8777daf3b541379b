/*
 * Holds one reasons record: a timestamp, a language code and a JSON text, under an id that the
 * store assigns or the caller fixes.
 */
package com.talnetro.android_app.data.database.model.preferences;

import io.objectbox.annotation.Entity;

@Entity
public class DbReasons {

    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private int lang;
    private String jsonData;


    public DbReasons(long id, long timestamp, int lang, String jsonData) {
        this.id = id;
        this.timestamp = timestamp;
        this.lang = lang;
        this.jsonData = jsonData;
    }

    /**
     * Sets id to 1, the value of SPECIAL_ID, so every object built here shares that id. jsonData
     * comes before lang in this signature, unlike the four-argument constructor.
     */
    public DbReasons(long timestamp, String jsonData, int lang) {
        this.id = 1L;
        this.timestamp = timestamp;
        this.lang = lang;
        this.jsonData = jsonData;
    }

    public DbReasons() {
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


    public void setId(long id) {
        this.id = id;
    }
}
