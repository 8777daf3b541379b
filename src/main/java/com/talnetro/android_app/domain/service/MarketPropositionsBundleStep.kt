/*
 * Turns a fetched list of propositions into a stream of proposition bundles, using only its first
 * element. The user's embargoes are zipped with the likes for that proposition's sort and
 * plantation into a DPropositionBundle. That bundle is mapped to presentation propositions by
 * PropositionsMapper and then handed to MarketPropositionsZipStep for the remaining lookups. An
 * empty list emits only the fallback bundle.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TProposition
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DPropositionBundle
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

/**
 * fallbackBundle is emitted when there is no proposition, and catalogWithUsers.first becomes the
 * bundle's catalog; every other value is passed on unchanged to MarketPropositionsZipStep.
 */
internal class MarketPropositionsBundleStep(
    private val fallbackBundle: PropositionBundle,
    private val service: MarketService,
    private val user: TUser,
    private val catalogWithUsers: Pair<DSortsCatalog, List<TUser>>,
    private val pointId: Int?,
    private val orderId: Long?,
    private val piece: TBoxPiece?
) : (List<TProposition>) -> Publisher<out PropositionBundle> {
    /**
     * A missing flowerSortId or plantationId is sent as -1. Loading runs on the io scheduler and
     * mapping on the main scheduler, and the zip step is subscribed on io again, so reordering
     * these calls changes which thread each stage runs on.
     */
    override fun invoke(propositions: List<TProposition>) = propositions.firstOrNull()
        ?.let { proposition ->
            Flowable.zip(
                service.preferenceService.loadEmbargoes(user.id.toLong(), null),
                service.preferenceService.loadLikes(user.id.toLong(),
                    proposition.flowerSortId ?: -1, proposition.plantationId ?: -1),
                BiFunction { embargo, likes ->
                    DPropositionBundle(
                        propositions = listOf(proposition),
                        catalog = catalogWithUsers.first,
                        embargo = embargo,
                        likes = likes
                    )
                }
            )
                .subscribeOn(service.schedulers.ioThread())
                .observeOn(service.schedulers.mainThread())
                .map(PropositionsMapper(service))
                .observeOn(service.schedulers.ioThread())
                .flatMap(MarketPropositionsZipStep(
                    proposition = proposition,
                    service = service,
                    user = user,
                    pointId = pointId,
                    orderId = orderId,
                    piece = piece,
                    catalogWithUsers = catalogWithUsers
                ))
        }
        ?: Flowable.just(fallbackBundle)
}
