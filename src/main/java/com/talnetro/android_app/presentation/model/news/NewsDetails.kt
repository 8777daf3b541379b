/*
 * Holds a page's HTML together with its base URL, encoding, mineType and title.
 */
package com.talnetro.android_app.presentation.model.news

data class NewsDetails(
        val baseUrl: String,
        val html: String,
        val mineType: String,
        val encoding: String,
        val title: String
)
