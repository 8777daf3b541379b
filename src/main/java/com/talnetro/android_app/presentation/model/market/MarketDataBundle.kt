/*
 * Groups a current date, a map from each date to a list of date and string pairs, and the users
 * and points used with them.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import java.time.LocalDate

data class MarketDataBundle(
    val currentDate: LocalDate,
    val data: Map<LocalDate, List<Pair<LocalDate, String>>>,
    val users: List<TUser>,
    val points: List<TPoint>
)
