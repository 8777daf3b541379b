/*
 * Reads the language stored on an offer-statuses row, which may be null.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbOfferStatuses

internal object OfferStatusesLang {
    @JvmStatic
    fun getLang(dbOfferStatuses: DbOfferStatuses): Int? {
        return dbOfferStatuses.lang
    }
}
