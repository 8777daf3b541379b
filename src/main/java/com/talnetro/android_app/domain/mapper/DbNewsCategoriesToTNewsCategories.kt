/*
 * Rebuilds the cached news categories by parsing a database record's JSON text with Gson into a
 * typed list. The anonymous TypeToken subclass keeps the element type after erasure.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.database.model.news.DbCategories
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DbNewsCategoriesToTNewsCategories(
    private val gson: Gson
) : BaseMapper<DbCategories, List<TNewsCategory>>() {

    override fun convert(source: DbCategories): List<TNewsCategory> {
        return gson.fromJson(
            source.jsonData,
            object : TypeToken<List<TNewsCategory>>() {}.type
        )
    }
}
