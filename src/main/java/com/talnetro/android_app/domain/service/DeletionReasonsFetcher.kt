/*
 * Decides whether the deletion-reasons list is read from a stored row or requested from the
 * network. DeletionReasonsTimestamp and DeletionReasonsLang read the row's save time and language,
 * and those values decide the branch. A cached row's JSON is parsed with the service's Gson. The
 * network branch writes each emitted list back as a new row, stamped with the current time and the
 * configured language, so a later call can take the cached branch.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbDeletionReasons
import com.talnetro.android_app.data.network.model.market.TDeletionReasons
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import java8.util.Optional
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * Serves the cached deletion reasons while they are fresh and in the requested language,
 * otherwise loads them from the network and caches the result.
 */
internal class DeletionReasonsFetcher(
    private val maxAgeMillis: Long,
    private val deletionReasonsLanguage: Int,
    private val service: MarketService
) {
    fun fetchDeletionReasons(dbDeletionReasonsOptional: Optional<DbDeletionReasons>): Publisher<out List<TDeletionReasons>> {
        // With no stored row the timestamp is 0, so the computed age becomes the whole current
        // epoch time.
        val timestamp: Long = dbDeletionReasonsOptional
            .map { obj: DbDeletionReasons -> DeletionReasonsTimestamp.getTimestamp(obj) }
            .orElse(0L)
        // An absent row gives -1, and a stored null lang never equals the Int setting, so either
        // case leads to a network load.
        val lang: Int? =
            dbDeletionReasonsOptional.map { obj: DbDeletionReasons -> DeletionReasonsLang.getLang(obj) }.orElse(-1)
        // Example: with maxAgeMillis 60000, a row saved 30000 ms ago in the configured language is
        // used, while one saved 90000 ms ago is not; the presence check also keeps get() below
        // from running on an empty Optional.
        if (System.currentTimeMillis() - timestamp <= maxAgeMillis && lang == deletionReasonsLanguage && dbDeletionReasonsOptional.isPresent()) {
            Timber.d("Getting available deletion reasons from localRepository.")
            return Flowable.just(
                service.gson.fromJson<List<TDeletionReasons>>(
                    dbDeletionReasonsOptional.get().jsonData,
                    object : TypeToken<List<TDeletionReasons>>() {}.type
                )
            )
        } else {
            Timber.d("Getting available deletion reasons from network.")
            // The save is started inside doOnNext for every emitted list, and its completion is
            // not chained into the returned stream.
            return service.marketRemoteRepository.getDeletionReasons(deletionReasonsLanguage)
                .doOnNext { data ->
                    service.marketLocalRepository.saveDeletionReasons(
                        DbDeletionReasons(
                            System.currentTimeMillis(),
                            service.gson.toJson(data),
                            deletionReasonsLanguage
                        )
                    ).subscribe()
                }
        }
    }
}
