/*
 * Turns a stored DbReasons record into a list of TReason by parsing its JSON text with the
 * injected Gson.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.preferences.DbReasons;
import com.talnetro.android_app.data.network.model.preferences.TReason;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DbReasonToDReasonMapper extends BaseMapper<DbReasons, List<TReason>> {

    private final Gson gson;

    public DbReasonToDReasonMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public List<TReason> convert(DbReasons requestFrom) {
        // The TypeToken subclass preserves the List<TReason> element type for Gson at run time; a
        // null JSON string returns null instead of an empty list.
        return gson.fromJson(requestFrom.getJsonData(), new TypeToken<List<TReason>>() {
        }.getType());
    }
}
