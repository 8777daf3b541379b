/*
 * Reads the language stored on a deletion-reasons row, which may be null.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.database.model.market.DbDeletionReasons

internal object DeletionReasonsLang {
    @JvmStatic
    fun getLang(dbDeletionReasons: DbDeletionReasons): Int? {
        return dbDeletionReasons.lang
    }
}
