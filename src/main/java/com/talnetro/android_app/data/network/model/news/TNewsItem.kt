/*
 * Plain data for one news item, where description and image may be null.
 */
package com.talnetro.android_app.data.network.model.news

data class TNewsItem(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val description: String?,
    val image: String?,
    val date: String,
    val langIds: List<Int>
)
