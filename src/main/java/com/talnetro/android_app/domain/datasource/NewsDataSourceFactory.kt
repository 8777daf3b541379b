/*
 * Creates NewsDataSource instances for the paging library, all sharing one newsByDate cache so
 * fetched windows survive invalidation. Each new source is posted to a LiveData so callers can
 * reach its errors, loading and runPending.
 */
package com.talnetro.android_app.domain.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import timber.log.Timber
import java.util.Date

class NewsDataSourceFactory(
    private val newsService: NewsService,
    private val limit: Int,
    private val newsByDate: MutableMap<Date, List<DNewsItem>>,
    private var categoryId: Int?
) : DataSource.Factory<Int, DNewsItem>() {

    private val dataSource = MutableLiveData<NewsDataSource>()

    override fun create(): DataSource<Int, DNewsItem> {
        Timber.d("create DataSource cache keys ${newsByDate.keys.size} count ${newsByDate.values.size} categoryId $categoryId")
        // A category change only affects sources created after it, since the id is passed at
        // construction.
        return NewsDataSource(newsService, limit, categoryId, newsByDate).also {
            dataSource.postValue(it)
        }
    }

    /**
     * Takes effect on the next create(), usually after the current source is invalidated.
     */
    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    fun getDataSource() = dataSource
}
