/*
 * Pages search results for a query backwards in time, one year-long date window per load, stopping
 * at maxDate. loadInitial searches the year ending at dateFrom and keeps walking back while those
 * years are empty. Each loadRange searches the year below the one this.dateTo marks, then moves
 * this.dateTo back a year. Loads report progress through loading and errors through error, and a
 * failed load is kept so retry can rerun it.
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
class NewsSearchDataSource(private val service: NewsService, private val pageSize: Int, private val query: String?) : PositionalDataSource<DNewsItem>() {

    private companion object {
        // Earliest date the search goes back to
        private val maxDate: Date by lazy { ApiUtils.parseDate("2005-01-01").get() }
    }

    /**
     * Cleared to null at the start of each load, and set to the failure when a search fails.
     */
    val error = MutableLiveData<Throwable?>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Holds the last failed load so retry can rerun it. It stays null until a load fails.
     */
    private var job: Completable? = null

    /**
     * Both start at today's midnight; dateFrom ends the initial window and dateTo is the bound
     * each loadRange steps back from.
     */
    private var dateFrom = Date().toMidnight()
    private var dateTo = Date().toMidnight()

    private fun setJob(action: Action?) {
        job = if (action == null) null else Completable.fromAction(action)
    }

    // Runs the load that last failed again, if there is one
    fun retry() {
        // The job is cleared before it reruns so that a new failure can store a fresh job; with no
        // failed load this does nothing.
        val pending = job
        job = null
        pending?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe()
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<DNewsItem>) {
        loading.postValue(true)
        error.postValue(null)
        // With dateFrom at today's midnight, the first window runs from the same day a year ago up
        // to today.
        val prevDate = dateFrom.toCalendar().addField(Calendar.YEAR, -1).toMidnight()
        Timber.d("loadInitial dateFrom ${prevDate.formatDate()} dateTo ${dateFrom.formatDate()}")

        if (query == null) {
            callback.onResult(emptyList(), 0)
            loading.postValue(false)
            return
        }

        service
                .searchNews(query, pageSize, prevDate, dateFrom)
                .subscribe({
                    val filtered = it.items.sortedByDescending { it.date }
                    if (filtered.isEmpty() && prevDate.time > maxDate.time) {
                        dateFrom = dateFrom.toCalendar().addField(Calendar.YEAR, -1).toMidnight()
                        // Moving dateTo with dateFrom keeps loadRange's first window directly
                        // below the last year searched here.
                        dateTo = dateFrom
                        loadInitial(params, callback)
                    } else {
                        callback.onResult(filtered, 0)
                        loading.postValue(false)
                    }
                }, {
                    // loading stays true on failure, and the failed load is kept for retry.
                    setJob(Action { loadInitial(params, callback) })
                    error.postValue(it)
                })
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<DNewsItem>) {
        error.postValue(null)
        loading.postValue(true)

        // Example: with this.dateTo at today, this searches from two years ago to one year ago,
        // the year just below the initial window.
        val dateTo = this.dateTo.toCalendar().addField(Calendar.YEAR, -1).toMidnight()
        val dateFrom = dateTo.toCalendar().addField(Calendar.YEAR, -1).toMidnight()
        if (dateFrom.time >= maxDate.time && query != null) {
            Timber.d("loadRange dateFrom ${dateFrom.formatDate()} dateTo ${dateTo.formatDate()} ")
            service
                    .searchNews(query, pageSize, dateFrom, dateTo)
                    .subscribe({
                        val filtered = it.items.sortedByDescending { it.date }
                        // Stepping this.dateTo back before the recursive call or the callback
                        // makes the next load move on to the next older year.
                        this.dateTo = this.dateTo.toCalendar().addField(Calendar.YEAR, -1).toMidnight()
                        // Empty years are skipped by loading again; once dateFrom reaches maxDate,
                        // an empty page is delivered instead.
                        if (filtered.isEmpty() && dateFrom.time > maxDate.time) {
                            loadRange(params, callback)
                        } else {
                            callback.onResult(filtered)
                            loading.postValue(false)
                        }
                    }, {
                        setJob(Action { loadRange(params, callback) })
                        error.postValue(it)
                    })
        } else {
            // Past maxDate or with no query, an empty page is delivered and loading is switched
            // off.
            callback.onResult(emptyList())
            loading.postValue(false)
            Timber.d("loadRange last")
        }
    }


}
