/*
 * Picks a user from the catalog's user list and loads the row for a single proposition id for that
 * user. The result goes on to MarketPropositionsBundleStep, and when no user can be picked the
 * fallback bundle is emitted instead.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class MarketPropositionsByIdsStep(
    private val userId: Int?,
    private val fallbackBundle: PropositionBundle,
    private val service: MarketService,
    private val pointId: Int?,
    private val propositionId: Long,
    private val orderId: Long?,
    private val piece: TBoxPiece?
) : (Pair<DSortsCatalog, List<TUser>>) -> Publisher<out PropositionBundle> {
    /**
     * A null pointId is sent to the repository as 0 but is passed on as null to the later steps.
     */
    override fun invoke(catalogWithUsers: Pair<DSortsCatalog, List<TUser>>) = catalogWithUsers
            .let { catalog ->
                (if (userId != null) {
                    // With a userId, only the user with exactly that id is used; an id missing
                    // from the list leads to the fallback bundle, not to the first user.
                    catalog.second.find { user -> user.id == userId }
                } else {
                    // Without a userId the first user is taken, and an empty user list also ends
                    // in the fallback bundle.
                    catalog.second.firstOrNull()
                })
                    ?.let { user ->
                        service.marketRemoteRepository
                                .getPropositionRowsByIds(pointId ?: 0, user.id, listOf(propositionId))
                                .flatMap(MarketPropositionsBundleStep(
                                    fallbackBundle = fallbackBundle,
                                    service = service,
                                    user = user,
                                    catalogWithUsers = catalogWithUsers,
                                    pointId = pointId,
                                    orderId = orderId,
                                    piece = piece
                                ))
                    }
                    ?: Flowable.just(fallbackBundle)
            }
}
