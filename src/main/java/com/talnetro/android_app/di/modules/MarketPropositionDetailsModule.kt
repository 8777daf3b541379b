/*
 * Builds MarketPropositionDetailsPresenter for a single proposition id, which the caller fixes in
 * the module constructor. It adds the market and preference services, schedulers, an ask-offer
 * validator and Gson from the graph.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionDetailsPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/**
 * propositionId is a non-null Long fixed per module instance, so each proposition shown needs its
 * own module.
 */
@Module
class MarketPropositionDetailsModule(private val propositionId: Long) {
    @Provides
    fun provideMarketPropositionDetailsPresenter(
        marketService: MarketService,
        preferenceService: PreferenceService,
        schedulers: RxSchedulers,
        validator: MarketAskOfferValidation,
        gson: Gson
    ): MarketPropositionDetailsPresenter {
        return MarketPropositionDetailsPresenter(
            propositionId,
            marketService,
            preferenceService,
            schedulers,
            validator,
            gson
        )
    }
}
