/*
 * Fetches balance data for the signed-in customer and the customers under them, combining remote
 * repository calls, RxJava threading and a local cache of operation types. Most balance requests
 * are subscribed on the IO scheduler and delivered on the main thread, while getBalanceFlow turns
 * getBalanceWithSlavesCount into a coroutine Flow that polls every five minutes. Operation types
 * come from the local repository only while the cached copy is recent and matches the master and
 * language; otherwise they are fetched remotely and saved back. Record queries either ask the
 * server for a date range first or use the caller's dates, and getSlavesBundle chains the current
 * balance into the slaves list to build a bundle with a summed USD total.
 */
package com.talnetro.android_app.domain.service

import androidx.core.util.Pair
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations
import com.talnetro.android_app.data.database.repository.BalanceLocalRepository
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.balance.TBalanceDateRange
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordDetails
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordsWithDateRange
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.data.network.model.balance.TCustomerBundle
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper
import com.talnetro.android_app.presentation.model.balance.DCustomerBundle
import com.google.gson.Gson
import io.reactivex.Flowable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class BalanceService(private val localRepository: BalanceLocalRepository,
                     private val remoteRepository: BalanceRemoteRepository,
                     private val profileService: ProfileService,
                     private val gson: Gson,
                     private val schedulers: RxSchedulers,
                     private val currentUser: CurrentUser,
                     private val operationMapper: DbBalanceOperationTypeMapper) {

    fun getBalance(userId: Int): Flowable<TCurrentBalance> {
        return remoteRepository.getCurrentBalance(userId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
    }

    /**
     * Emits as soon as collection starts and then every five minutes until the collecting
     * coroutine is cancelled. first() takes one item and cancels the upstream Flowable, and any
     * error from it ends this flow.
     */
    fun getBalanceFlow(userId: Int): Flow<Pair<TCurrentBalance, Int>> = flow {
        while (currentCoroutineContext().isActive) {
            val balance = getBalanceWithSlavesCount(userId).asFlow().first()
            emit(balance)
            delay(5.minutes)
        }
    }

    fun getRecordDetails(userId: Int, recordId: Int): Flowable<TBalanceRecordDetails> {
        return remoteRepository.getRecordDetails(userId, recordId)
    }


    /**
     * zip pairs the balance with the number of active slaves, so a list of three slaves with two
     * active yields Pair(balance, 2). It emits only as many pairs as the shorter source provides.
     */
    fun getBalanceWithSlavesCount(userId: Int): Flowable<Pair<TCurrentBalance, Int>> {
        val balance = remoteRepository.getCurrentBalance(userId)
        val slavesSize = remoteRepository.getCustomerSlaves(userId, null, null)
        return Flowable
                .zip(balance,
                        slavesSize) { t1, t2 -> Pair(t1, t2.filter { it.customer.isActive }.size) }
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
    }

    fun getOperationType(masterId: Int): Flowable<List<TBalanceOperation>> {
        Timber.d("Getting available operations.")
        // Uses the ex user's locale whenever an ex token is present, and the user's own locale
        // otherwise.
        val curLocale = if (currentUser.hasExToken()) currentUser.exUserLocale else currentUser.userLocale
        val curLangId = TLanguages.getLangIdForCurLocale(curLocale)

        val timestampDeprecateDiff = TimeUnit.HOURS.toMillis(2L)

        val localOperationsOptional = localRepository.getBalanceOperations()


        return localOperationsOptional
                .flatMap { localOperations ->
                    val timestamp = localOperations.map { it.timestamp }.orElse(0L)
                    val localLangId = localOperations.map { it.langId }.orElse(curLangId)
                    val localMasterId = localOperations.map { it.masterId }.orElse(-1)

                    // Language id 4 is requested from the network as 1. The cache still stores
                    // curLangId, so later comparisons use the unmapped id.
                    val actualLangId = if (curLangId == 4) {
                        1
                    } else {
                        curLangId
                    }


                    // All three checks must hold. For example, a copy saved 90 minutes ago gives
                    // an age of 5,400,000 ms, which is within 7,200,000 ms, and the copy is then
                    // used only if the master and language also match.
                    if (System.currentTimeMillis() - timestamp <= timestampDeprecateDiff
                            && localMasterId == masterId && localLangId == curLangId) {
                        Timber.d("Getting available operations from localRepository.")
                        // This branch runs only when a value is present, because an empty cache
                        // gives timestamp 0 and fails the age check.
                        return@flatMap Flowable.just(operationMapper.map(localOperations.get()))
                    }

                    Timber.d("Getting available operations from network.")
                    // Each network result is stored with a new timestamp. The save is subscribed
                    // separately and is not awaited before the operations are emitted.
                    return@flatMap remoteRepository.getOperations(actualLangId)
                            .doOnNext { operations ->
                                localRepository
                                        .saveBalanceOperations(DbBalanceOperations(System.currentTimeMillis(),
                                                gson.toJson(operations),
                                                curLangId,
                                                masterId))
                                        .subscribe()
                            }
                }
    }


    fun getRecords(customerId: Int,
                   dateFromMillis: Long?,
                   dateToMillis: Long?,
                   rangeDateFromMillis: Long?): Flowable<TBalanceRecordsWithDateRange> {

        // dateTo defaults to now. After subtracting one year, dateFrom and rangeDateFrom both
        // default to that point.
        val c = Calendar.getInstance()
        val dateTo = ApiUtils.formatDateMillis(dateToMillis ?: c.timeInMillis)
        c.add(Calendar.YEAR, -1)
        val dateFrom = ApiUtils.formatDateMillis(dateFromMillis ?: c.timeInMillis)
        val rangeDateFrom = ApiUtils.formatDateMillis(rangeDateFromMillis ?: c.timeInMillis)
        c.clear()

        // Only when both dates are null does the server supply the range, here via
        // getRecordsDateRange with 100. The flag is true when fewer than 100 records return, e.g.
        // 57.
        return if (dateToMillis == null && dateFromMillis == null) {
            remoteRepository
                    .getRecordsDateRange(customerId, 100)
                    .flatMap { dateRange ->
                        remoteRepository
                                .getCustomerRecords(customerId, dateRange.from, dateRange.to)
                                .map { balance ->
                                    TBalanceRecordsWithDateRange(balance,
                                            TBalanceDateRange(dateRange.from, dateRange.to),
                                            balance.size < 100)
                                }
                    }
        } else {
            // The returned range pairs rangeDateFrom, not dateFrom, with dateTo.
            remoteRepository
                    .getCustomerRecords(customerId, dateFrom, dateTo)
                    .map { balance ->
                        TBalanceRecordsWithDateRange(balance, TBalanceDateRange(rangeDateFrom, dateTo))
                    }
        }
    }

    fun getSlavesBundle(): Flowable<DCustomerBundle> {
        // Throws at call time instead of emitting an Rx error.
        if (!currentUser.hasToken()) {
            throw IllegalArgumentException("User must be auth!")
        }
        val userId = (if (currentUser.hasExToken()) {
            currentUser.exUserId
        } else {
            currentUser.userId
        })
        val userName = currentUser.currentName

        // Written in flatMap before the slaves request and read in map, so it is already set when
        // map runs.
        var currentUserBalance: TCurrentBalance? = null

        return remoteRepository
                .getCurrentBalance(userId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .flatMap { balance ->
                    currentUserBalance = balance
                    remoteRepository.getCustomerSlaves(userId, null, null)
                }.map { bundledSlaves ->
                    val resultBundle = bundledSlaves.toMutableList()
                    currentUserBalance?.let {
                        // The current user is appended last and always marked active.
                        resultBundle.add(TCustomerBundle(TCustomer(userId, userName, true), it))
                    }
                    // The total adds the usd value of every entry, including the current user. For
                    // example, slaves with 10 and 5 and an own balance of 20 give 35. The list is
                    // never empty here, so reduce has at least one element.
                    DCustomerBundle(resultBundle.toList(),
                            resultBundle.map(TCustomerBundle::balance)
                                    .map(TCurrentBalance::usd)
                                    .reduce { a, b -> a.add(b) })
                }
                .observeOn(schedulers.mainThread())
    }


}
