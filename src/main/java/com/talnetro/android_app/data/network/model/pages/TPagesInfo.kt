/*
 * Holds count_rows with a map of TPage values, one per Int key.
 */
package com.talnetro.android_app.data.network.model.pages

data class TPagesInfo (
        val count_rows: Int,
        val rows: Map<Int, TPage>
)
