/*
 * Loads market propositions, paired with the market bundle, and hands them to the view. When a
 * match payload is given, the first load resolves its notification rule, builds a market filter
 * from the rule's restrictions and stores that filter in the market cache. Every later load
 * re-queries with the cached filter. Deleting embargoes or likes runs the removal and then
 * refetches with the cached filter. Those results go through a separate action bundle, which also
 * gets a progress tick each second. Main content goes through the base class content bundle.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint
import androidx.core.util.Pair
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.data.network.model.market.TPayloadMarketMatch
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.DNotificationRule
import com.talnetro.android_app.domain.model.market.clearPlantationDateFilter
import com.talnetro.android_app.domain.model.market.toTFiltersDoc
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.PropositionSemiBundle
import com.talnetro.android_app.presentation.model.market.isFilterEmpty
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.toTLike
import com.talnetro.android_app.presentation.view.market.MarketPropositionsView
import io.reactivex.Flowable
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class MarketPropositionsPresenter(
        private val marketMatch: TPayloadMarketMatch?,
        private val marketService: MarketService,
        private val preferenceService: PreferenceService,
        private val marketCache: MarketCacheManager,
        private val currentUser: CurrentUser,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<PropositionSemiBundle, Boolean, MarketPropositionsView>() {
    /**
     * Carries the outcome of delete actions apart from the main content. It forwards results to
     * the view only between onViewAttached and onViewDetached.
     */
    private val actionBundle = ActionWithResultPerformingBundle<PropositionSemiBundle, Boolean>()
    /**
     * Starts as true when there is no match payload, so showLoading goes straight to the
     * cached-filter path. Otherwise it becomes true only after a successful rule-based load, so a
     * failed load retries the rule path on the next showLoading.
     */
    private var loaded = marketMatch == null

    private fun loadContentByRule() {
        // Calls the base showLoading directly. The override here would route back into
        // loadContentByRule while loaded is false and recurse.
        super.showLoading()

        this.marketService.getNotificationRules(this.currentUser.currentUserId)
                .subscribeOn(this.schedulers.ioThread())
                .observeOn(this.schedulers.ioThread())
                .flatMap {
                    // Picks the rule whose id equals the match's ruleId, using -1 when ruleId is
                    // null. If nothing matches, it falls back to an empty rule built from the
                    // catalog. For example, rule ids [3, 7] with ruleId 7 give rule 7, and ruleId
                    // 5 gives the empty rule.
                    val rule = it.rules
                            .associateBy(DNotificationRule::id)[this.marketMatch?.ruleId ?: -1] ?: DNotificationRule.getEmptyNotificationRule(it.catalog)
                    // Only the rule, the first element, is read downstream.
                    Flowable.just(Pair(rule, it.catalog))
                }
                .doOnNext {
                    // The lookup above always yields a rule, either the matched one or the empty
                    // fallback.
                    val rule = it.first!!
                    // The filter's user is the current user, marked as a purchaser.
                    val user = TUser(
                            id = this.currentUser.currentUserId,
                            name = this.currentUser.currentName,
                            purchaser = true
                    )
                    // The rule's single flower type is wrapped into a one-element list; the other
                    // restriction lists are copied across as they are.
                    val doc = with(rule.restrictions) {
                        DFiltersDoc(
                                flowerTypes = listOf(flowerType),
                                flowerSorts = flowerSorts,
                                flowerColors = flowerColors,
                                flowerSizes = flowerSizes,
                                plantations = plantations,
                                countries = countries
                        )
                    }
                    // An existing cached filter keeps its other settings, such as the point and
                    // prices, and only has its doc and user swapped. Without a cached filter, a
                    // new one takes the rule's price range converted to Double.
                    val newFilter = this.marketCache.getMarketFilter()?.withDoc(doc)?.withMarketUser(user)
                            ?: MarketFilter(user,
                                    rule.restrictions.flowerType,
                                    null,
                                    doc,
                                    rule.restrictions.price?.from?.toDouble(),
                                    rule.restrictions.price?.to?.toDouble(),
                                    null
                            )
                    // Must be written before the next step, which reads the filter back from the
                    // cache rather than from the stream.
                    this.marketCache.setMarketFilter(newFilter)
                }
                .flatMap {
                    // Sort id falls back to 1 and user id to -1 when the cache holds no filter.
                    val usedFilter = this.marketCache.getMarketFilter()
                    // Pairs each propositions emission with a market bundle emission to build one
                    // PropositionSemiBundle.
                    Flowable.zip(
                            this.marketService.getMarketPropositions(
                                    usedFilter?.user?.id ?: -1,
                                    usedFilter?.point?.id ?: 1,
                                    null,
                                    usedFilter?.minPrice,
                                    usedFilter?.maxPrice,
                                    usedFilter?.currentFilter?.toTFiltersDoc() ?: TFiltersDoc()
                            ),
                            this.marketService.marketBundle,
                            ::PropositionSemiBundle
                    )
                }
                .observeOn(this.schedulers.mainThread())
                .subscribe({
                    // Set only on success; the error branch leaves it false.
                    this.loaded = true
                    Timber.d("bundle loaded! ${it.propositions.size}")
                    this.setContent(it)
                }, {
                    Timber.e(it, "error while getting market rule and proposition rows!")
                    this.setError(true)
                })
    }

    /**
     * Deletes every given embargo, then refetches propositions and replaces the content with the
     * result.
     */
    @SuppressLint("CheckResult")
    fun deleteEmbargo(embargo: List<Embargo>) {
        // reports progress every second until the deletion finishes
        val disposable = Flowable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(this.schedulers.ioThread())
                .observeOn(this.schedulers.mainThread())
                .subscribe { this.actionBundle.notifyInProgress() }

        // Read once, before deletion. This path falls back to point id -1, whereas the load paths
        // use 1.
        val usedFilter = this.marketCache.getMarketFilter()

        // Built here but not subscribed until every deletion completes, through andThen below.
        Flowable.zip(
                this.marketService.getMarketPropositions(
                        usedFilter?.user?.id ?: -1,
                        usedFilter?.point?.id ?: -1,
                        null,
                        usedFilter?.minPrice,
                        usedFilter?.maxPrice,
                        usedFilter?.currentFilter?.toTFiltersDoc() ?: TFiltersDoc()
                ),
                this.marketService.marketBundle,
                ::PropositionSemiBundle
        ).let {
            // Each embargo is deleted by its id. The Completable finishes after all deletions do,
            // so any failure skips the refetch and lands in the error branch. An empty list
            // completes at once and only the refetch runs.
            Flowable
                    .just(embargo)
                    .subscribeOn(this.schedulers.ioThread())
                    .flatMapIterable { it }
                    .flatMapCompletable { e ->
                        this.preferenceService.deleteEmbargo(e.embargoId)
                    }
                    .observeOn(this.schedulers.mainThread())
                    .andThen(it)
                    .subscribe({ b ->
                        Timber.d("Embargo successfully deleted")
                        // The progress ticker is stopped in both branches, so notifyInProgress
                        // stops firing.
                        disposable.dispose()
                        // Updates the main content as well as reporting the action result.
                        this.contentBundle.replaceContent(b)
                        this.actionBundle.notifySuccess(b)
                    }, { e ->
                        Timber.e(e, "Error while deleting embargo.")
                        disposable.dispose()
                        this.actionBundle.notifyError(true)
                    })
        }
    }

    /**
     * Clears a like by saving it as "neutral" for the cached filter's user, -1 when absent,
     * converted to Long, and then refetches propositions.
     */
    @SuppressLint("CheckResult")
    fun deleteLike(like: BaseLike) {
        // reports progress every second until the deletion finishes
        val disposable = Flowable
                .interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(this.schedulers.ioThread())
                .observeOn(this.schedulers.mainThread())
                .subscribe { this.actionBundle.notifyInProgress() }

        val usedFilter = this.marketCache.getMarketFilter()

        Flowable.zip(
                this.marketService.getMarketPropositions(
                        usedFilter?.user?.id ?: -1,
                        usedFilter?.point?.id ?: -1,
                        null,
                        usedFilter?.minPrice,
                        usedFilter?.maxPrice,
                        usedFilter?.currentFilter?.toTFiltersDoc() ?: TFiltersDoc()
                ),
                this.marketService.marketBundle,
                ::PropositionSemiBundle
        ).let {
            // Runs only while the main content is not loading. Otherwise the ticker is stopped and
            // an error is reported without touching preferences.
            if (this.contentBundle.isNotLoading) {
                this.preferenceService
                        .saveLikes((usedFilter?.user?.id ?: -1).toLong(), listOf(like.toTLike("neutral")))
                        .subscribeOn(this.schedulers.ioThread())
                        .andThen(it)
                        .observeOn(this.schedulers.mainThread())
                        .subscribe({ b ->
                            Timber.d("Dislike successfully deleted")
                            disposable.dispose()
                            // Replaces the main content with the refetched bundle before notifying
                            // the action result.
                            this.contentBundle.replaceContent(b)
                            this.actionBundle.notifySuccess(b)
                        }, { e ->
                            Timber.e(e, "Error while deleting dislike.")
                            disposable.dispose()
                            this.actionBundle.notifyError(true)
                        })
            } else {
                Timber.d("contentLoadingBundle cannot be loading!")
                disposable.dispose()
                this.actionBundle.notifyError(true)
            }
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Attaches after the base class has attached. The three view calls are passed in this
        // order as the action bundle's callbacks.
        this.actionBundle.attach(
                { this.view.showPropositions(it) },
                { this.view.setEmptyVisible(it) },
                { this.view.showEmptyState() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Detached so that action results finishing after detachment are not pushed to the view.
        this.actionBundle.detach()
    }

    /**
     * Clears the content, then goes through the overridden showLoading, which picks the rule path
     * or the cached-filter path.
     */
    fun resetAndReload() {
        this.contentBundle.replaceContent(null)
        this.showLoading()
    }

    fun reloadContent(filter: MarketFilter?) {
        // A null or empty filter skips the proposition request and the loading state. The empty
        // list is still zipped with the market bundle, so content is set.
        val isFilterEmpty = filter == null || filter.isFilterEmpty()
        if (!isFilterEmpty) {
            super.showLoading()
        }

        val proposRetriever =
                if (isFilterEmpty) {
                    Flowable.just(listOf())
                } else {
                    // The plantation date filter is cleared against the cached date, or the
                    // current time when none is cached.
                    this.marketService
                            .getMarketPropositions(
                                    userId = filter?.user?.id ?: -1,
                                    sortId = filter?.point?.id ?: 1,
                                    plantationId = null,
                                    minPrice = filter?.minPrice,
                                    maxPrice = filter?.maxPrice,
                                    currentFilters = filter?.currentFilter
                                            ?.clearPlantationDateFilter(this.marketCache.getDate() ?: Date())
                                            ?.toTFiltersDoc()
                                            ?: TFiltersDoc()
                            )
                }

        // Both sources are subscribed on the io scheduler; results are delivered on the main
        // thread.
        Flowable.zip(
                proposRetriever,
                this.marketService.marketBundle,
                ::PropositionSemiBundle
        )
                .subscribeOn(this.schedulers.ioThread())
                .observeOn(this.schedulers.mainThread())
                .subscribe({
                    Timber.d("bundle loaded!")
                    this.setContent(it)
                }, {
                    Timber.e(it, "Error while loading bundle!")
                    this.setError(true)
                })
    }

    override fun showLoading() {
        // The rule-based load is used only for a match payload that has not yet loaded
        // successfully; every other call reloads from the cached filter.
        if (this.marketMatch != null && !this@MarketPropositionsPresenter.loaded) {
            this.loadContentByRule()
        } else {
            this.reloadContent(this.marketCache.getMarketFilter())
        }
    }
}
