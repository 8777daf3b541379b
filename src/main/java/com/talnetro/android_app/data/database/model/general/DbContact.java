/*
 * Stores contact data as one JSON string under an ObjectBox id. The one-argument constructor pins
 * the id to SPECIAL_ID, so contacts saved that way all share a single row.
 */
package com.talnetro.android_app.data.database.model.general;

import io.objectbox.annotation.Entity;

@Entity
public class DbContact {
    public static final int SPECIAL_ID = 1;

    private long id;
    private String jsonData;

    public DbContact(long id, String jsonData) {
        this.id = id;
        this.jsonData = jsonData;
    }

    public long getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Because the id is 1 rather than 0, each put of an object built here overwrites row 1 instead
     * of adding a row.
     */
    public DbContact(String jsonData) {
        this.id = SPECIAL_ID;
        this.jsonData = jsonData;
    }

    public DbContact() {
    }
}
