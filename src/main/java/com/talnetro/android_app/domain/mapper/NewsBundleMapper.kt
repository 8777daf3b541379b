/*
 * Maps raw news items and categories into a DNewsBundle. Each item is kept only if its category
 * resolves through InfoBundle, its date parses and its langIds list is not empty; the category
 * list itself is passed through unchanged.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.talnetro.android_app.data.network.model.news.TNewsItem
import com.talnetro.android_app.domain.model.news.DNewsBundle
import com.talnetro.android_app.domain.model.news.DNewsItem

class NewsBundleMapper : BaseMapper<Pair<List<TNewsItem>, List<TNewsCategory>>, DNewsBundle>() {

    /**
     * Returns null when the category lookup misses or when the date does not parse, so either
     * failure drops the item.
     */
    private fun toNewsItem(item: TNewsItem, bundle: InfoBundle): DNewsItem? {
        return bundle.newsCategoriesById[item.categoryId]?.let { category ->
            ApiUtils.parseDate(item.date).map {
                DNewsItem(
                    item.id, category, item.title, item.description, item.image, it, item.langIds
                )
            }.orElse(null)
        }
    }

    override fun convert(source: Pair<List<TNewsItem>, List<TNewsCategory>>): DNewsBundle {
        val bundle = InfoBundle(source.second)

        // mapNotNull removes the failed conversions first, then the filter removes items with no
        // language ids.
        val newsItems = source.first.mapNotNull { item ->
            toNewsItem(item, bundle)
        }.filter { it.langIds.isNotEmpty() }

        return DNewsBundle(newsItems, source.second)
    }
}
