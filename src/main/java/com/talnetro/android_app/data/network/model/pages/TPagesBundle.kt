/*
 * Pairs an optional gadget_name with the TPagesInfo result holding page rows.
 */
package com.talnetro.android_app.data.network.model.pages

data class TPagesBundle(
    val gadget_name: String?,
    val result: TPagesInfo
)
