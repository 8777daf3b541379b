/*
 * Decides whether the offer-status list comes from a stored row or from the network.
 * OfferStatusesTimestamp and OfferStatusesLang supply the row's save time and language for that
 * choice. A cached row's JSON is parsed with the service's Gson. A network result is saved back as
 * a fresh row carrying the current time and the configured language, which lets later calls reuse
 * it until it ages out.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbOfferStatuses
import com.talnetro.android_app.data.network.model.market.TOfferStatus
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import java8.util.Optional
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * Serves the cached offer statuses while they are fresh and in the requested language,
 * otherwise loads them from the network and caches the result.
 */
internal class OfferStatusesFetcher(
    private val maxAgeMillis: Long,
    private val offerStatusesLanguage: Int,
    private val service: MarketService
) {
    fun fetchOfferStatuses(dbOfferStatusesOptional: Optional<DbOfferStatuses>): Publisher<out List<TOfferStatus>> {
        // A missing row defaults to timestamp 0, so its age equals the current epoch time.
        val timestamp: Long = dbOfferStatusesOptional
            .map { obj: DbOfferStatuses -> OfferStatusesTimestamp.getTimestamp(obj) }
            .orElse(0L)
        // A missing row gives -1, and a stored null lang differs from any Int setting, so both
        // force a network request.
        val lang: Int? =
            dbOfferStatusesOptional.map { obj: DbOfferStatuses -> OfferStatusesLang.getLang(obj) }.orElse(-1)
        // Example: with maxAgeMillis 3600000, a row in the configured language saved 1800000 ms
        // ago is reused, but one saved 4000000 ms ago triggers a reload; isPresent also guards
        // get() below.
        if (System.currentTimeMillis() - timestamp <= maxAgeMillis && lang == offerStatusesLanguage && dbOfferStatusesOptional.isPresent()) {
            Timber.d("Getting available offer statuses from localRepository.")
            return Flowable.just(
                service.gson.fromJson<List<TOfferStatus>>(
                    dbOfferStatusesOptional.get().jsonData,
                    object : TypeToken<List<TOfferStatus>>() {}.type
                )
            )
        } else {
            Timber.d("Getting available offer statuses from network.")
            // Each emitted list starts its own save inside doOnNext, and that save's completion is
            // not part of the returned stream.
            return service.marketRemoteRepository.getOfferStatuses(offerStatusesLanguage)
                .doOnNext { data ->
                    service.marketLocalRepository.saveOfferStatuses(
                        DbOfferStatuses(
                            System.currentTimeMillis(),
                            service.gson.toJson(data),
                            offerStatusesLanguage
                        )
                    ).subscribe()
                }
        }
    }
}
