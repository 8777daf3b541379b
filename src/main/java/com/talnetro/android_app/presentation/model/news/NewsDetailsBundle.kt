/*
 * Groups an article's HTML, title, date and searched word into one value.
 */
package com.talnetro.android_app.presentation.model.news

data class NewsDetailsBundle(
        val html: String,
        val title: String,
        val date: String,
        val searchedWord: String)
