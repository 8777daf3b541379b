/*
 * Turns a proposition bundle into display propositions by delegating to the service's
 * marketPropositionsMapper, so it can be passed where a plain function is expected.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.domain.model.market.DPropositionBundle
import com.talnetro.android_app.presentation.model.market.Proposition

internal class PropositionsMapper(private val service: MarketService) :
    (DPropositionBundle) -> List<Proposition> {
    override fun invoke(
        bundle: DPropositionBundle,
    ): List<Proposition> = service.marketPropositionsMapper.map(bundle)
}
