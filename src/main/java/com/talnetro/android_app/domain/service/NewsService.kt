/*
 * Supplies news to the app by combining network calls with a locally stored copy of news
 * categories. The list and item methods zip a remote request with getNewsCategories and pass the
 * pair to NewsBundleMapper, so categories are available whenever items are mapped.
 * getNewsItemBundle and getNewsItemSearchBundle build paged LiveData from data source factories
 * that are given this service, and return bundles of callbacks for changing filters, refreshing
 * and retrying. The in-memory cache, its timestamp and the current category are shared between
 * getNewsItemBundle calls and the refresh callback they return.
 */
package com.talnetro.android_app.domain.service

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.database.model.news.DbCategories
import com.talnetro.android_app.data.database.repository.NewsLocalRepository
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository
import com.talnetro.android_app.domain.datasource.NewsDataSourceFactory
import com.talnetro.android_app.domain.datasource.NewsSearchDataSourceFactory
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories
import com.talnetro.android_app.domain.mapper.NewsBundleMapper
import com.talnetro.android_app.domain.model.news.DNewsBundle
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.presentation.model.news.NewsItemsBundle
import com.talnetro.android_app.presentation.model.news.NewsItemsSearchBundle
import com.google.gson.Gson
import io.reactivex.Flowable
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NewsService(
    private val remoteRepository: NewsRemoteRepository,
    private val localRepository: NewsLocalRepository,
    private val currentUser: CurrentUser,
    private val gson: Gson,
    private val schedulers: RxSchedulers,
    private val newsBundleMapper: NewsBundleMapper,
    private val dbCatalogMapper: DbNewsCategoriesToTNewsCategories
) {
    /**
     * Time in milliseconds when the cache was last cleared; starting at 0 makes the first
     * getNewsItemBundle call clear it.
     */
    private var lastRequestTime: Long = 0
    /**
     * Passed by reference to each NewsDataSourceFactory, so clearing it here affects the map the
     * factory holds.
     */
    private val cache: MutableMap<Date, List<DNewsItem>> = mutableMapOf()
    /**
     * Category of the previous getNewsItemBundle call; a call with a different category clears the
     * cache.
     */
    private var currentCategory: Int = 1
    /**
     * Zero minutes, so the expiry test in getNewsItemBundle passes whenever at least one
     * millisecond has passed since lastRequestTime.
     */
    private val cacheDurationMillis = TimeUnit.MINUTES.toMillis(0)


    /**
     * Chooses the language from the ex-token user's locale when that token exists, otherwise from
     * the user's locale, then serves stored categories or fetches and stores new ones.
     */
    fun getNewsCategories(): Flowable<List<TNewsCategory>> {
        Timber.d("Getting categories operations.")

        val langId = TLanguages.getLangIdForCurLocale(
            if (currentUser.hasExToken())
                currentUser.exUserLocale
            else
                currentUser.userLocale
        )

        // One hour, 3,600,000 ms, is how long stored categories stay usable.
        val validPeriod = TimeUnit.HOURS.toMillis(1)

        // Cached categories are used while fresh and stored for the same language.
        return localRepository.categories.flatMap {
            // With nothing stored, the timestamp defaults to 0, so the age equals the current time
            // and the network branch is taken.
            val last =
                it.map { categories -> categories.timestamp }.orElse(0L)

            val lastLangId =
                it.map { categories -> categories.langId }.orElse(1)

            // Example: categories saved 30 minutes ago (1,800,000 ms) for the same language come
            // from the database; ones saved 61 minutes ago, or for another language, are fetched
            // again.
            if (System.currentTimeMillis() - last <= validPeriod && lastLangId == langId) {
                Timber.d("Getting available categories from database.")

                // Reached only when a stored value exists, because an absent one gives timestamp 0
                // and fails the age check.
                Flowable.just(dbCatalogMapper.map(it.get()))
            } else {
                Timber.d("Getting available categories from network.")

                // Each network result is stored with the current time and language id; the save is
                // subscribed to separately and its outcome is not observed here.
                remoteRepository.getNewsCategories(langId).doOnNext {
                    localRepository.saveCategories(
                        DbCategories(
                            System.currentTimeMillis(),
                            gson.toJson(it),
                            langId
                        )
                    ).subscribe()
                }
            }
        }
    }


    /**
     * Reads the body for the requested type and, when it is empty, tries other types in turn: 1
     * falls back to 2, 2 to 1, 3 to 2 then 1, 4 to 1 then 2; any other type returns an empty
     * string without a network call.
     */
    fun getNewsDetails(newsId: Int, type: Int): Flowable<String> {
        // An empty response falls back to the content of other types.
        return when (type) {
            1 -> remoteRepository.getNewsItemContent(newsId, type).map {
                it.string()
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 2).map {
                    it.string()
                }
            }

            2 -> remoteRepository.getNewsItemContent(newsId, type).map {
                it.string()
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 1).map {
                    it.string()
                }
            }

            // Example: if type 3 and type 2 are both empty, the type 1 body is returned as is,
            // even if it is empty too.
            3 -> remoteRepository.getNewsItemContent(newsId, type).map {
                it.string()
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 2).map {
                    it.string()
                }
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 1).map {
                    it.string()
                }
            }

            4 -> remoteRepository.getNewsItemContent(newsId, type).map {
                it.string()
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 1).map {
                    it.string()
                }
            }.flatMap {
                if (it.isNotEmpty()) Flowable.just(it)
                else remoteRepository.getNewsItemContent(newsId, 2).map {
                    it.string()
                }
            }

             else -> Flowable.just("")
        }
    }


    /**
     * Wraps the single item in a list so the bundle mapper can process it together with the
     * categories, then returns the first mapped item.
     */
    fun getNewsItem(newsId: Int, langId: Int): Flowable<DNewsItem> {
        return Flowable.zip(
            remoteRepository.getNewsItem(newsId, langId),
            getNewsCategories()
        ) { item, categories: List<TNewsCategory> ->
            Pair(
                listOf(item),
                categories
            )
        }.map {
            newsBundleMapper.map(it).items.first()
        }
    }


    fun getNewsItemBundle(category: Int, categoryId: Int?): NewsItemsBundle {
        // Example: a previous call for category 1 followed by a call for category 2 clears the
        // cache and resets the timestamp.
        if (System.currentTimeMillis() - lastRequestTime > cacheDurationMillis || category != currentCategory) {
            lastRequestTime = System.currentTimeMillis()
            cache.clear()
        }

        // Updated only after the comparison above, so the next call compares against this
        // category.
        currentCategory = category

        val factory = NewsDataSourceFactory(this, category, cache, categoryId)

        // Pages of 10 items, no placeholders; the next page is requested when the user is within
        // 10 items of the end.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .setPrefetchDistance(10)
            .build()


        val data = LivePagedListBuilder(factory, config).build()
        // switchMap follows whichever data source is current, so errors and loading state come
        // from the replacement source after an invalidate.
        val data1 = factory.getDataSource().switchMap { it.errors }
        val data2 = factory.getDataSource().switchMap { it.loading }

        return NewsItemsBundle(
            data,
            data1,
            data2,
            {
                // Sets the new category id before invalidating, so the replacement data source
                // uses it; the cache is left as it is.
                factory.setCategoryId(it)
                factory.getDataSource().value?.invalidate()
            },
            {
                // Clears the cache and resets its timestamp before invalidating, so the new data
                // source starts from an empty cache.
                lastRequestTime = System.currentTimeMillis()
                cache.clear()
                factory.getDataSource().value?.invalidate()
            },
            {
                factory.getDataSource().value?.runPending()
            }
        )
    }




    /**
     * pageSize goes to the search factory, while the paging config always uses pages of 10.
     */
    fun getNewsItemSearchBundle(query: String?, pageSize: Int): NewsItemsSearchBundle {
        val factory = NewsSearchDataSourceFactory(this, pageSize, query)

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .setPrefetchDistance(10)
            .build()


        val data = LivePagedListBuilder(factory, config).build()
        val data1 = factory.sourceLiveData.switchMap { it.error }
        val data2 = factory.sourceLiveData.switchMap { it.loading }

        return NewsItemsSearchBundle(
            data,
            data1,
            data2,
            {
                // The query is set before invalidating so the replacement data source searches
                // with it.
                factory.setQuery(it)
                factory.sourceLiveData.value?.invalidate()
            },
            {
                // Refresh only invalidates; search keeps no cache in this class.
                factory.sourceLiveData.value?.invalidate()
            },
            {
                factory.sourceLiveData.value?.retry()
            }
        )
    }




    /**
     * Dates are formatted with ApiUtils; the requests run on the IO scheduler, mapping on the
     * computation scheduler, and results are delivered on the main thread.
     */
    fun searchNews(query: String, page: Int, dateFrom: Date, dateTo: Date): Flowable<DNewsBundle> {
        return Flowable.zip(
            remoteRepository.searchNewsItems(query, page, ApiUtils.formatDate(dateFrom), ApiUtils.formatDate(dateTo)),
            getNewsCategories()
        ) { list, categories: List<TNewsCategory> ->
            Pair(
                list,
                categories
            )
        }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map {
                newsBundleMapper.map(it)
            }
            .observeOn(schedulers.mainThread())
    }


    /**
     * Same zip and scheduler sequence as searchNews, requesting at most limit start-working items.
     */
    fun getStartWorkingNews(limit: Int): Flowable<DNewsBundle> {
        return Flowable.zip(
            remoteRepository.getStartWorkingNewsItems(limit),
            getNewsCategories()
        ) { list, categories: List<TNewsCategory> ->
            Pair(
                list,
                categories
            )
        }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map {
                newsBundleMapper.map(it)
            }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Same zip and scheduler sequence as searchNews, fetching one page of news within the date
     * range.
     */
    fun getNews(page: Int, dateFrom: Date, dateTo: Date): Flowable<DNewsBundle> {
        return Flowable.zip(
            remoteRepository.getNewsItems(page, ApiUtils.formatDate(dateFrom), ApiUtils.formatDate(dateTo)),
            getNewsCategories()
        ) { list, categories: List<TNewsCategory> ->
            Pair(
                list,
                categories
            )
        }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map {
                newsBundleMapper.map(it)
            }
            .observeOn(schedulers.mainThread())
    }
}
