/*
 * Creates a NewsSearchDataSource with the current query on each create call and posts it to
 * sourceLiveData, so observers can reach the newest source's loading, error and retry.
 */
package com.talnetro.android_app.domain.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import timber.log.Timber

class NewsSearchDataSourceFactory(private val service: NewsService, private val pageSize: Int, private var query: String?) : DataSource.Factory<Int, DNewsItem>() {
    val sourceLiveData = MutableLiveData<NewsSearchDataSource>()

    override fun create(): DataSource<Int, DNewsItem> {
        Timber.d("create DataSource query $query")
        val source = NewsSearchDataSource(service, pageSize, query)
        sourceLiveData.postValue(source)
        return source
    }

    /**
     * Only sources created after this call use the new query.
     */
    fun setQuery(query: String?){
        this.query = query
    }
}
