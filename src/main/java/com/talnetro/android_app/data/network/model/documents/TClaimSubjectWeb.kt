/*
 * Plain value for a claim subject: id, title, problem text and langId.
 */
package com.talnetro.android_app.data.network.model.documents

data class TClaimSubjectWeb(
    val id: Int,
    val title: String,
    val problem: String,
    val langId: Int
)
