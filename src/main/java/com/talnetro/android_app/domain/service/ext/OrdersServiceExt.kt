/*
 * Requests the cached sorts catalog with both boolean arguments, zips the two Flowables and
 * discards the paired values. Collecting the result as a flow suspends the caller until the zipped
 * stream completes or fails.
 */
package com.talnetro.android_app.domain.service.ext

import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService

import io.reactivex.Flowable

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

suspend fun OrdersService.cacheCatalogs() {
    Timber.tag("OrdersServiceExt").d("cacheCatalogs is called")
    Flowable.zip(
        getCachedSortsCatalog(false),
        getCachedSortsCatalog(true)
    ) { _: DSortsCatalog, _: DSortsCatalog ->
        true
    }.asFlow().collect()
}
