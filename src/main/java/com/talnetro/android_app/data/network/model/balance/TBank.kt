/*
 * Describes a bank in which only the url may be null.
 */
package com.talnetro.android_app.data.network.model.balance

data class TBank(
    val id: Int,
    val swift: String,
    val name: String,
    val countryId: Int,
    val url: String?
)
