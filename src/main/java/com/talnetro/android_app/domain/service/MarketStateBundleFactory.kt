/*
 * Builds a MarketStateBundle from a user list, an online flag, a state string and a comment,
 * passing each to the constructor in that order without checks.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.model.market.MarketStateBundle

internal object MarketStateBundleFactory {
    @JvmStatic
    fun createMarketStateBundle(
        users: List<TUser>,
        isOnline: Boolean,
        state: String,
        comment: String
    ): MarketStateBundle {
        return MarketStateBundle(
            users,
            isOnline,
            state,
            comment
        )
    }
}
