/*
 * ObjectBox entity holding one statistic snapshot as a JSON string, together with a local
 * timestamp and a server timestamp. The three-value constructor pins the id to SPECIAL_ID, so
 * saving such an object targets the same record that StatisticLocalRepositoryImpl reads back.
 * setId receives the id the store returns after a put.
 */
package com.talnetro.android_app.data.database.model.statistic;

import io.objectbox.annotation.Entity;

@Entity
public class DbStatistic {
    // Fixed id under which the single statistic record is stored
    public static final int SPECIAL_ID = 1;

    private long id;
    private long timestamp;
    private long serverTimestamp;
    private String jsonData;

    public DbStatistic(long timestamp, long serverTimestamp, String jsonData) {
        this.id = SPECIAL_ID;
        this.timestamp = timestamp;
        this.serverTimestamp = serverTimestamp;
        this.jsonData = jsonData;
    }

    public DbStatistic(long id, long timestamp, long serverTimestamp, String jsonData) {
        this.id = id;
        this.timestamp = timestamp;
        this.serverTimestamp = serverTimestamp;
        this.jsonData = jsonData;
    }

    public DbStatistic() {
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setId(long id) {
        this.id = id;
    }
}
