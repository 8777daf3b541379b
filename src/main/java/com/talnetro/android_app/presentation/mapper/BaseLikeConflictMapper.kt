/*
 * Joins like records with the catalog: each record's type, sort, plantation and country ids are
 * looked up in maps built once per call, and a BaseLike is produced per record.
 */
package com.talnetro.android_app.presentation.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.toDate
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import kotlin.Pair

class BaseLikeConflictMapper: BaseMapper<Pair<DSortsCatalog, List<TLike>>, List<BaseLike>>() {
    override fun convert(source: Pair<DSortsCatalog, List<TLike>>): List<BaseLike> {
        // A null catalog list becomes an empty map, so every record is then dropped.
        val types = source.first.flowerTypes?.associateBy { it.id } ?: mapOf()
        val sorts = source.first.sorts?.associateBy { it.id } ?: mapOf()
        val plantations = source.first.plantations?.associateBy { it.id } ?: mapOf()
        val countries = source.first.countries?.associateBy { it.id } ?: mapOf()
        return source.second.map {
            val type = types[it.flowerTypeId]
            val sort = sorts[it.flowerSortId]
            val plantation = plantations[it.plantationId]
            val country = countries[it.countryId]
            // Any unresolved id drops the record: three records, one with an unknown country id,
            // give two results in input order.
            if (type == null || sort == null || plantation == null || country == null) {
                return@map null
            }

            BaseLike(
                type,
                sort,
                plantation,
                country,
                it.preference,
                it.updatedAt.toDate(),
                it.flowerSortImgUrl,
                it.plantationLogoUrl)
        }.filterNotNull()
    }
}
