/*
 * Reads the save time stored on an offer-statuses row for the freshness check.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbOfferStatuses

internal object OfferStatusesTimestamp {
    @JvmStatic
    fun getTimestamp(dbOfferStatuses: DbOfferStatuses): Long {
        return dbOfferStatuses.timestamp
    }
}
