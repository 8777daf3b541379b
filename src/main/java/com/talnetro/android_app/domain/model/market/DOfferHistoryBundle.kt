/*
 * Pairs already built DOffer values with a list of TUser entries.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.profile.TUser

data class DOfferHistoryBundle(
    val offers: List<DOffer>,
    val users: List<TUser>
)
