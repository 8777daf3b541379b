/*
 * Expands one user and one like with its embargo list into a list of EmbargoWithUser, one per
 * embargo, each carrying the same user and the like's plantation, sort and type names.
 */
package com.talnetro.android_app.presentation.mapper

import androidx.core.util.Pair
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.toDate
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser

class EmbargoWithUserMapper: BaseMapper<@JvmSuppressWildcards androidx.core.util.Pair<TUser, androidx.core.util.Pair<BaseLike, List<TEmbargo>>>, @JvmSuppressWildcards List<EmbargoWithUser>>() {
    override fun convert(source: androidx.core.util.Pair<TUser, androidx.core.util.Pair<BaseLike, List<TEmbargo>>>): List<EmbargoWithUser> {
        val pair1 = source.first
        val pair2 = source.second
        val pair2First = pair2?.second
        // A null user, inner pair or embargo list throws; a null like only turns the four names
        // into "???".
        if (pair1 == null || pair2 == null || pair2First == null) {
            throw NullPointerException("pair cannot be null")
        }
        return pair2First.map {
            EmbargoWithUser(
                user = pair1,
                id = it.id ?: -1000,
                objectId = it.objectId,
                type = it.type,
                date = it.updatedAt.toDate(),
                plantBrand = pair2.first?.plantation?.brand ?: "???",
                plantName = pair2.first?.plantation?.name ?: "???",
                sortName = pair2.first?.flowerSort?.name ?: "???",
                typeName = pair2.first?.flowerType?.name ?: "???")
        }
    }
}
