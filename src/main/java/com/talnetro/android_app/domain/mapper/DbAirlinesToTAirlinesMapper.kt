/*
 * Restores the airline list cached as JSON text in a database record by parsing it with Gson. The
 * anonymous TypeToken keeps the List<TAirline> element type available at runtime.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.database.model.logistic.DbAirlines
import com.talnetro.android_app.data.network.model.logistic.TAirline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DbAirlinesToTAirlinesMapper(
    private val gson: Gson
) : BaseMapper<DbAirlines, List<TAirline>>() {

    override fun convert(source: DbAirlines): List<TAirline> {
        return gson.fromJson(
            source.jsonData,
            object : TypeToken<List<TAirline>>() {}.type
        )
    }
}
