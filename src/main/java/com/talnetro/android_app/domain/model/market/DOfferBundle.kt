/*
 * Carries raw TOffer network models beside separate lists of trucks, points, users, deletion
 * reasons and statuses plus a DSortsCatalog. Unlike DOfferHistoryBundle, offers here are TOffer
 * rather than DOffer values.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.market.TDeletionReasons
import com.talnetro.android_app.data.network.model.market.TOffer
import com.talnetro.android_app.data.network.model.market.TOfferStatus
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

data class DOfferBundle(
    val offers: List<TOffer>,
    val trucks: List<TTruck>,
    val points: List<TPoint>,
    val users: List<TUser>,
    val deletionReasons: List<TDeletionReasons>,
    val statuses: List<TOfferStatus>,
    val catalog: DSortsCatalog
)
