/*
 * Gathers the remaining data for one proposition: future order info, the user's market points,
 * available box pieces, the plantation comment and the market online flag. These are combined with
 * the already mapped propositions by PropositionBundleZipFunction.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TProposition
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class MarketPropositionsZipStep(
    private val proposition: TProposition,
    private val service: MarketService,
    private val user: TUser,
    private val pointId: Int?,
    private val orderId: Long?,
    private val piece: TBoxPiece?,
    private val catalogWithUsers: Pair<DSortsCatalog, List<TUser>>
) : (List<Proposition>) -> Publisher<out PropositionBundle> {
    /**
     * Zip emits once every one of the five sources has emitted, pairing their items by position,
     * and stops when any source completes; a missing proposition id or plantationId is sent as -1.
     */
    override fun invoke(propositions: List<Proposition>) = Flowable.zip(
        service.getFutureOrderInfo(user.id, proposition.id ?: -1),
        service.getMarketUsedPoints(user.id),
        service.orderService.availableBoxPieces,
        service.loadComment(proposition.plantationId ?: -1),
        service.isMarketOnline,
        PropositionBundleZipFunction(
            plantationId = proposition.plantationId ?: -1,
            pointId = pointId,
            orderId = orderId,
            service = service,
            user = user,
            piece = piece,
            propositions = propositions,
            catalogWithUsers = catalogWithUsers
        )
    )
}
