/*
 * Reads the save time stored on a deletion-reasons row, which the fetcher compares against its
 * maximum age.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbDeletionReasons

internal object DeletionReasonsTimestamp {
    @JvmStatic
    fun getTimestamp(dbDeletionReasons: DbDeletionReasons): Long {
        return dbDeletionReasons.timestamp
    }
}
