/*
 * Bundles a paged news list with LiveData streams for errors and loading state, and callbacks to
 * invalidate, refresh and retry.
 */
package com.talnetro.android_app.presentation.model.news

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.talnetro.android_app.domain.model.news.DNewsItem

/**
 * Unlike NewsItemsBundle, invalidate takes a nullable String and refresh a non-null Int.
 */
data class NewsItemsSearchBundle(
        val pagedListLiveData: LiveData<PagedList<DNewsItem>>,
        val errorLiveData: LiveData<Throwable?>,
        val loadingStatusLiveData: LiveData<Boolean>,
        val invalidate: (String?) -> Unit,
        val refresh: (Int) -> Unit,
        val retry: () -> Unit
)
