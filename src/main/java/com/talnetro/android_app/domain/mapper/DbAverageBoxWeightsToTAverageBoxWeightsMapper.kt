/*
 * Turns the JSON text stored in an average-box-weights database record back into box-type weight
 * models, using Gson with an explicit list type.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.database.model.logistic.DbAverageBoxWeights
import com.talnetro.android_app.data.network.model.logistic.TBoxTypeWeight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DbAverageBoxWeightsToTAverageBoxWeightsMapper(
    private val gson: Gson
) : BaseMapper<DbAverageBoxWeights, List<TBoxTypeWeight>>() {

    override fun convert(source: DbAverageBoxWeights): List<TBoxTypeWeight> {
        // Without the TypeToken, type erasure would leave Gson only a raw List, and its elements
        // would come back as generic maps instead of TBoxTypeWeight.
        return gson.fromJson(
            source.jsonData,
            object : TypeToken<List<TBoxTypeWeight>>() {}.type
        )
    }
}
