/*
 * Rebuilds network TAvailablePoints from a database record by parsing the record's stored JSON
 * text with the injected Gson.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints;
import com.talnetro.android_app.data.network.model.logistic.TAvailablePoints;
import com.google.gson.Gson;

public class DbAvailablePointsToTAvailablePointsMapper extends BaseMapper<DbAvailablePoints, TAvailablePoints> {
    private final Gson gson;

    public DbAvailablePointsToTAvailablePointsMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public TAvailablePoints convert(DbAvailablePoints input) {
        // Gson returns null for null text and throws JsonSyntaxException on malformed JSON, so a
        // damaged stored record fails here.
        return gson.fromJson(input.getJsonData(), TAvailablePoints.class);
    }
}
