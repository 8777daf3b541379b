/*
 * Pairs news categories with an id index derived from them by default; a repeated id keeps the
 * last category.
 */
package com.talnetro.android_app.domain.mapper

import com.talnetro.android_app.data.network.model.news.TNewsCategory

internal data class InfoBundle(
    val bundle: List<TNewsCategory>,
    val newsCategoriesById: Map<Int, TNewsCategory> = bundle.associateBy { it.id }
)
