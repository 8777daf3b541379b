/*
 * Resolves embargo records against the catalog into one Embargo each. A record of the sort embargo
 * type has its objectId resolved as a sort, and its flower type is found through that sort; any
 * other type treats objectId as a plantation id.
 */
package com.talnetro.android_app.presentation.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.toDate
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.preferences.Embargo
import kotlin.Pair

class EmbargoConflictMapper :
    BaseMapper<Pair<DSortsCatalog, List<TEmbargo>>, List<Embargo>>() {
    override fun convert(source: Pair<DSortsCatalog, List<TEmbargo>>): List<Embargo> {
        val types = source.first.flowerTypes?.associateBy { it.id } ?: mapOf()
        val sorts = source.first.sorts?.associateBy { it.id } ?: mapOf()
        val plantations = source.first.plantations?.associateBy { it.id } ?: mapOf()
        return source.second.map {
            if (it.type == TEmbargo.EMBARGO_TYPE_SORT) {
                val sort = sorts[it.objectId]
                // A missing sort falls back to key -1, so type is null unless the catalog holds a
                // type with id -1.
                val type = types[sort?.flowerTypeId ?: -1]
                // Unresolved ids leave null fields rather than dropping the entry, so output
                // matches input in size and order.
                // comment and note carry the sort image and plantation logo urls.
                Embargo(it.id, it.type, it.objectId, type, sort, null,
                    it.updatedAt.toDate(), it.flowerSortImgUrl, it.plantationLogoUrl)
            } else {
                // Every non-sort type is read as a plantation embargo, leaving type and sort null.
                Embargo(it.id, it.type, it.objectId, null, null, plantations[it.objectId],
                    it.updatedAt.toDate(), it.flowerSortImgUrl, it.plantationLogoUrl)
            }
        }
    }
}
