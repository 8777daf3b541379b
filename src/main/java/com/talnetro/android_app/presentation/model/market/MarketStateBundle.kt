/*
 * Carries the user list, online flag, state text and comment as one value.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.profile.TUser

data class MarketStateBundle(
    val users: List<TUser>,
    val isOnline: Boolean,
    val state: String,
    val comment: String
)
