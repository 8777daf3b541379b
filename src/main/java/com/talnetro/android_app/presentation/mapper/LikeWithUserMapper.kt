/*
 * Converts a like bundle through the injected BaseLikeMapper and pairs each positive like with the
 * given user.
 */
package com.talnetro.android_app.presentation.mapper

import androidx.core.util.Pair
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.model.preferences.BaseLikeBundle
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser

class LikeWithUserMapper(private val baseMapper: BaseLikeMapper
): BaseMapper<androidx.core.util.Pair<TUser, BaseLikeBundle>, @JvmSuppressWildcards List<LikeWithUser>>() {
    override fun convert(source: androidx.core.util.Pair<TUser, BaseLikeBundle>): List<LikeWithUser> {
        val user = source.first
        val bundle = source.second
        // A null user or bundle throws rather than returning an empty list.
        if (user == null || bundle == null) {
            throw NullPointerException("pair cannot be null!")
        }

       return baseMapper.convert(bundle)
            .filterNotNull()
            .filter { e -> e.preference == "positive" }
            .map {
                LikeWithUser(user, it)
            }
    }
}
