/*
 * Combines the five zipped results into the final PropositionBundle. Box pieces are first narrowed
 * to the proposition's plantation, and those pieces feed both the bundle and the filter's piece
 * fallback. The point and order come from the requested ids or from defaults. The cached market
 * filter is reused, or one is built from these values and cached.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.data.network.model.market.TOrderAvailability
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.isCountryWorkingWithHB
import com.talnetro.android_app.data.network.model.orders.toPlantationPieces
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import com.talnetro.android_app.presentation.model.market.PropositionFilter
import io.reactivex.functions.Function5

internal class PropositionBundleZipFunction(
    private val plantationId: Int,
    private val pointId: Int?,
    private val orderId: Long?,
    private val service: MarketService,
    private val user: TUser,
    private val piece: TBoxPiece?,
    private val propositions: List<Proposition>,
    private val catalogWithUsers: Pair<DSortsCatalog, List<TUser>>
) : Function5<
    Pair<List<DOrder>, DFutureOrderInfoBundle?>,
    DMarketUserPoints,
    TBoxPiecesBundle,
    String,
    Boolean,
    PropositionBundle
    > {
    override fun apply(
        orderOrders: Pair<List<DOrder>, DFutureOrderInfoBundle?>,
        points: DMarketUserPoints,
        boxBundle: TBoxPiecesBundle,
        comment: String,
        online: Boolean
    ): PropositionBundle {
        val pieces = boxBundle.toPlantationPieces(plantationId)

        val point = if (pointId != null) {
            // A pointId missing from the user's points gives a null point, not the default point.
            points.points.find { it.id == pointId }
        } else {
            points.defaultPoint
        }

        // Without an explicit order id the first available order is selected
        val order = if (orderId != null) {
            // An orderId missing from the order list gives a null order.
            orderOrders.first.find { it.orderId == orderId }
        } else {
            // If no order has the AVAILABLE value, the order is null.
            orderOrders.first.find { it.availability == TOrderAvailability.AVAILABLE.value }
        }

        // A cached filter takes precedence over the point and order chosen here; the setter is
        // called in both cases, so afterwards the cache holds whichever filter was used.
        val filter = service.cacheManager.getMarketFilter() ?: MarketFilter(user, null, point, null, null, null, order)
        service.cacheManager.setMarketFilter(filter)

        // The returned filter uses the local point and order, never the cached filter's. Without a
        // given piece, it uses the plantation piece whose identifier equals the first
        // proposition's boxesType, or null. amountInBoxes is the negation of
        // isCountryWorkingWithHB for the first proposition.
        return PropositionBundle(
            propositions = propositions,
            users = catalogWithUsers.second,
            points = points.points,
            orders = orderOrders.first,
            pieces = pieces,
            filter = PropositionFilter(user, point, order, piece
                ?: pieces.find { it.identifier == propositions.firstOrNull()?.proposition?.boxesType }),
            result = null,
            commentPlantation = comment,
            amountInBoxes = !boxBundle.isCountryWorkingWithHB(propositions.firstOrNull()),
            isOnline = online,
            futureOrderInfo = orderOrders.second
        )
    }
}
