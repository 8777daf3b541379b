/*
 * Pages news in one-year windows going back in time, with the shared newsByDate map caching each
 * fetched window under its end date. loadInitial answers from the cache when any cached item
 * passes the category filter; otherwise it fetches a window. loadRange always fetches the year
 * before the oldest cached key. Both stop at a fixed floor date. Both retry with the next older
 * window when a window yields nothing. On failure they store a retry that runPending later
 * executes.
 */
package com.talnetro.android_app.domain.datasource

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.addField
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.toCalendar
import com.talnetro.android_app.data.network.toMidnight
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar
import java.util.Date

@SuppressLint("CheckResult")
class NewsDataSource(
    private val newsService: NewsService,
    private val limit: Int,
    private val categoryId: Int?,
    private val newsByDate: MutableMap<Date, List<DNewsItem>>
) : PositionalDataSource<DNewsItem>() {
    private companion object {
        /**
         * Lower bound of the history: a window starting before this date is not requested and ends
         * paging with an empty result.
         */
        private val maxDate: Lazy<Date> = lazy {
            ApiUtils.parseDate("2005-01-01").get()
        }
    }

    /**
     * Holds at most one retry; a later failure replaces the earlier one.
     */
    private var pendingCompletable: Completable? = null

    private fun setPending(action: Action?) {
        pendingCompletable = action?.run { Completable.fromAction(this) }
    }

    fun runPending() {
        // The field is cleared before subscribing, so each stored retry runs once even if
        // runPending is called again.
        val pending = pendingCompletable
        pendingCompletable = null
        pending
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe()
    }

    /**
     * Null categoryId accepts every item.
     */
    private val filter: (DNewsItem) -> Boolean =
        { categoryId == null || it.category.id == categoryId }
    val errors = MutableLiveData<Throwable>()
    val loading = MutableLiveData<Boolean>()

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<DNewsItem>
    ) {
        loading.postValue(true)
        // Clears any error left from a previous attempt.
        errors.postValue(null)

        // Items come in the map's value order, which depends on the map implementation the caller
        // supplies.
        val news = newsByDate.values.flatten().filter(filter).toList()
        if (news.isNotEmpty()) {
            Timber.d("loadInitial from cache")
            loading.postValue(false)
            callback.onResult(news, 0)
        } else {
            val today = Date().toMidnight()

            val oldestCached = newsByDate.keys.minOrNull()

            // Once windows are cached (all empty, or the cache would have answered), the window ends
            // a year before the oldest of them. Otherwise it is the last year up to today.
            val dateTo = (oldestCached?.toCalendar()?.addField(Calendar.YEAR, -1) ?: today).toMidnight()
            val dateFrom = dateTo.toCalendar().addField(Calendar.YEAR, -1).toMidnight()

            // For example, with no cache the window is the year ending today; with oldest key K it
            // is the year ending one year before K. Once that start passes the floor, the list
            // ends here.
            if (dateFrom.time < maxDate.value.time) {
                callback.onResult(listOf(), 0)
                loading.postValue(false)
                Timber.d("loadInitial last")
                return
            }

            Timber.d("loadInitial dateTo ${dateTo.formatDate()} dateFrom ${dateFrom.formatDate()}")

            newsService
                .getNews(
                    limit,
                    dateFrom,
                    dateTo
                ).subscribe(
                    {
                        val items = it.items.sortedByDescending { i -> i.date }
                        // Stored even when empty, so the recursive call below sees an older key
                        // and moves one more year back.
                        newsByDate[dateTo] = items
                        val filteredItems = items.filter(filter)
                        // The strict comparison means a window starting exactly on the floor is
                        // returned even if empty, ending the recursion.
                        if (filteredItems.isEmpty() && dateFrom.time > maxDate.value.time) {
                            loadInitial(params, callback)
                        } else {
                            callback.onResult(filteredItems, 0)
                            loading.postValue(false)
                        }
                    },
                    {
                        // The loading flag stays true until runPending retries this call.
                        setPending(Action { loadInitial(params, callback) })
                        errors.postValue(it)
                    }
                )
        }
    }

    /**
     * Positions in params are not used; the next window is derived only from the cache keys.
     */
    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<DNewsItem>
    ) {
        errors.postValue(null)
        // The window is derived from the oldest cached window. An empty cache throws.
        val cacheKey = newsByDate.keys.minOrNull()
            ?: throw IllegalArgumentException("cache must contain a key!")

        val dateTo = cacheKey
            .toCalendar()
            ?.addField(Calendar.YEAR, -1)
            ?.toMidnight()
            ?: throw IllegalArgumentException("cache must contain a key!")

        val dateFrom = dateTo.toCalendar().addField(Calendar.YEAR, -1).toMidnight()

        if (dateFrom.time < maxDate.value.time) {
            callback.onResult(listOf())
            loading.postValue(false)
            Timber.d("loadRange last")
            return
        }

        Timber.d("loadRange dateTo ${dateTo.formatDate()} dateFrom ${dateFrom.formatDate()}")

        // Set after the floor check, so the last, empty page does not raise the flag.
        loading.postValue(true)
        newsService
            .getNews(
                limit,
                dateFrom,
                dateTo
            ).subscribe(
                {
                    val items = it.items.sortedByDescending { i -> i.date }
                    newsByDate[dateTo] = items
                    val filteredItems = items.filter(filter)
                    // Keeps stepping back while the window gives nothing for the current category
                    // and still starts after the floor.
                    if ((items.isEmpty() && dateFrom.time > maxDate.value.time) ||
                        (filteredItems.isEmpty() && dateFrom.time > maxDate.value.time)
                    ) {
                        loadRange(params, callback)
                    } else {
                        callback.onResult(filteredItems)
                        loading.postValue(false)
                    }
                },
                {
                    // The loading flag stays true while the retry waits for runPending.
                    setPending(Action { loadRange(params, callback) })
                    errors.postValue(it)
                }
            )
    }
}
