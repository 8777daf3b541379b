/*
 * Presenter for a screen that shows one market proposition, picked by propositionId, and lets the
 * user act on it. reloadContent loads the proposition bundle using the view's filter and stores it
 * in contentBundle. Each action first checks that content is loaded and not loading, then starts a
 * delayed progress timer and runs its request. On success it writes the result back into
 * contentBundle, and on failure it reports an error. Results go through four action bundles, which
 * onViewAttached wires to view callbacks and onViewDetached unhooks. Offer prices come either from
 * the proposition's own customer prices or from the user's typed values, matched by index.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.general.changeAdditionalInfo
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrNull
import com.talnetro.android_app.data.network.model.general.getTPriceIsTooLowDataOrNull
import com.talnetro.android_app.data.network.model.market.TAskOffer
import com.talnetro.android_app.data.network.model.market.TOfferPrice
import com.talnetro.android_app.data.network.model.market.TOrderAvailability
import com.talnetro.android_app.data.network.model.market.TOrderId
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.domain.model.market.DFutureOrderInfo
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.domain.model.market.DPrice
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import com.talnetro.android_app.presentation.model.market.withBoxPiece
import com.talnetro.android_app.presentation.model.market.withBundleEmbargo
import com.talnetro.android_app.presentation.model.market.withBundleOrder
import com.talnetro.android_app.presentation.model.market.withFilter
import com.talnetro.android_app.presentation.model.market.withFutureOrderInfo
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.toTLike
import com.talnetro.android_app.presentation.view.market.MarketPropositionDetailsView
import com.google.gson.Gson
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The CheckResult lint warning is suppressed because the Disposables returned by subscribe are not
 * kept, apart from the local progress timers.
 */
@SuppressLint("CheckResult")
class MarketPropositionDetailsPresenter(
    private val propositionId: Long,
    private val marketService: MarketService,
    private val preferenceService: PreferenceService,
    private val schedulers: RxSchedulers,
    private val validator: MarketAskOfferValidation,
    private val gson: Gson
) : MvpPresenterLUE<PropositionBundle, Boolean, MarketPropositionDetailsView>() {
    /**
     * Delivers a DOrder or a TApiError for offer sending, and for the guard failure in
     * createFutureOrder. sendOfferActionError also reports through it.
     */
    private val orderAction = ActionWithResultPerformingBundle<DOrder, TApiError>()
    /**
     * Delivers the updated bundle after embargo deletion. Its error value is only ever true.
     */
    private val propositionAction = ActionWithResultPerformingBundle<PropositionBundle, Boolean>()
    /**
     * Delivers the bundle after a future order is created, or a TApiError.
     */
    private val loadAction = ActionWithResultPerformingBundle<PropositionBundle, TApiError>()
    /**
     * Gets a value only from confirmEmbargo, which always sends true.
     */
    private val embargoAction = ActionWithResultPerformingBundle<Boolean, TApiError>()

    /**
     * Only rewrites the stored content's filter, and nothing is reloaded. If the current filter is
     * null, withFilter receives null.
     */
    fun applyBoxPiece(piece: TBoxPiece?) {
        contentBundle.replaceContent(
            contentBundle.content.withFilter(
                contentBundle.content.filter?.withBoxPiece(piece)
            )
        )
    }

    /**
     * Assigns the order's master truck to this proposition for the filter's user, then stores a
     * locally built order in the content. If content is missing or loading, the error goes to
     * orderAction with code "5". If an argument or the filter is missing, the error goes to
     * loadAction without a code.
     */
    fun createFutureOrder(proposition: Proposition?, orderInfo: DFutureOrderInfo?) {
        if (contentBundle.isNotLoading && contentBundle.content != null) {
            val filter = contentBundle.content.filter

            if (proposition != null && orderInfo != null && filter != null) {
                // Progress is shown only if the request is still running after the delay
                val timer = Flowable
                    .timer(750, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulers.computationThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe { loadAction.notifyInProgress() }

                // A filter without a user sends -1 as the user id.
                marketService
                    .assignTruckToOrder(
                        filter.user?.id ?: -1,
                        propositionId,
                        orderInfo.masterTruck
                    )
                    .subscribeOn(schedulers.computationThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("Order with ID: $it was created!")
                            timer.dispose()
                            // The server returns only the id, so the order's other fields come
                            // from orderInfo.
                            val order = createLocalOrder(it, orderInfo)
                            // withFutureOrderInfo(null) clears the pending future-order info, so
                            // the bundle now holds the created order in its place.
                            val bundle = contentBundle
                                .content
                                .withFutureOrderInfo(null)
                                .withBundleOrder(order)
                            contentBundle.replaceContent(bundle)
                            loadAction.notifySuccess(bundle)
                        },
                        {
                            Timber.e(it, "Error while creating order!")
                            timer.dispose()
                            loadAction.notifyError(getTApiErrorOrDefault(it))
                        }
                    )
            } else {
                // The message records which inputs were null, for example "Proposition == null
                // (false), orderInfo == null (true), filter == null (false)".
                loadAction.notifyError(
                    TApiError(
                        TApiErrorType.ValidationError.type,
                        null,
                        "Proposition == null (${proposition == null}), orderInfo == null (${orderInfo == null}), filter == null (${filter == null})"
                    )
                )
            }
        } else {
            Timber.e("Proposition cannot be null!")
            orderAction.notifyError(
                TApiError(
                    TApiErrorType.ValidationError.type,
                    "5",
                    "Content should be loaded."
                )
            )
        }
    }

    /**
     * Each attach gets three callbacks, and their order decides which view method handles which
     * event. Swapping them would show, for example, an error view on success.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        orderAction.attach(
            { view.showOrder(it) },
            { view.showOrderError(it) },
            { view.hideOrderPending() }
        )

        propositionAction.attach(
            { view.showContent(it) },
            { view.showContent() },
            { view.hideContent() }
        )

        loadAction.attach(
            { view.showProposition(it) },
            { view.showActionError(it) },
            { view.hideProgress() }
        )

        embargoAction.attach(
            { view.setFavoriteState(it) },
            { view.showLoadError(it) },
            { view.showOrderPending() })
    }

    /**
     * Unhooks every action so that results arriving later do not reach a detached view.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        orderAction.detach()
        propositionAction.detach()
        loadAction.detach()
        embargoAction.detach()
    }

    /**
     * Resets the proposition's dislike to "neutral" and only then sends the offer. The guard also
     * requires a non-null dislike, and when it fails the error goes to orderAction with code "5".
     */
    fun deleteDislikeAndSendProposition(
        proposition: Proposition?,
        values: List<String>?,
        realAmount: Double?
    ) {
        if (contentBundle.isNotLoading && contentBundle.content != null && proposition != null && proposition.dislike != null) {
            val timer = Flowable
                .timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.computationThread())
                .observeOn(schedulers.mainThread())
                .subscribe { orderAction.notifyInProgress() }

            val filter = contentBundle.content.filter
            val prices = proposition.proposition.prices ?: emptyList()
            // A null flag counts as true, so user values are used only when fixedPrices and
            // boxesTypePointed are both explicitly false.
            val offerPrices = if (proposition.proposition.fixedPrices != false
                || proposition.proposition.boxesTypePointed != false
            ) {
                prices.map { TOfferPrice(it.flowerSize.id, it.customerPrice.toDouble()) }
            } else {
                // Value i is paired with prices[i]. For example, values ["2.5", "3"] give the
                // sizes of prices[0] and prices[1] with 2.5 and 3.0. A non-numeric value, or more
                // values than prices, throws here, before any request is made.
                values?.mapIndexed { index, s -> TOfferPrice(prices[index].flowerSize.id, s.toDouble()) }
                    ?: emptyList()
            }

            // In box mode the amount is multiplied by the box piece coefficient. For example, 10 with
            // fbCoefficient 0.5 gives 5 lots. Without a box piece the factor is 1.0, and a null
            // realAmount stays null.
            val amount = if (contentBundle.content.amountInBoxes && realAmount != null) {
                realAmount * (filter?.boxPiece?.fbCoefficient ?: 1.0)
            } else realAmount

            // Each !! throws if the proposition id, order, user, amount or box identifier is
            // missing, and the exception escapes this method without reaching orderAction.
            val offer = TAskOffer(
                propositionRowId = proposition.proposition.id!!,
                orderId = filter?.order?.orderId!!,
                customerId = filter.user?.id!!,
                fb = amount!!,
                boxType = filter.boxPiece?.identifier!!,
                prices = offerPrices,
                outPointId = filter.point?.id
            )
            // andThen subscribes to the offer request only after the like is saved, so a failed
            // save means no offer is sent. An error from either step goes to sendOfferActionError.
            preferenceService
                .saveLikes(filter.user?.id!!.toLong(), listOf(proposition.dislike.toTLike("neutral")))
                .subscribeOn(schedulers.computationThread())
                .andThen(marketService.addOfferAndGetOrder(offer, proposition.proposition))
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("dislike deleted and askOffer sent!")
                        timer.dispose()
                        // The returned order is stored in the content, so later reads of
                        // contentBundle see it.
                        val bundle = contentBundle.content.withBundleOrder(it)
                        contentBundle.replaceContent(bundle)
                        orderAction.notifySuccess(it)
                    },
                    {
                        Timber.e(it, "Error while deleting dislike or sending askOffer!")
                        timer.dispose()

                        sendOfferActionError(it, prices, offerPrices)
                    }
                )
        } else {
            Timber.e("Proposition cannot be null!")
            orderAction.notifyError(
                TApiError(
                    TApiErrorType.ValidationError.type,
                    "5",
                    "Proposition cannot be null!"
                )
            )
        }
    }

    /**
     * The filter is read from the view, not from the stored content, so filter changes made
     * through the view apply on reload. A load failure calls setError(true) with no error details.
     */
    override fun reloadContent() {
        super.reloadContent()

        val filter = view.getFilter()
        val userId = filter?.user?.id
        val pointId = filter?.point?.id
        marketService
            .getMarketPropositionsByIds(
                propositionId,
                userId,
                pointId,
                filter?.order?.orderId,
                filter?.boxPiece
            )
            .subscribeOn(schedulers.computationThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("bundle loaded!")
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while loading bundle!")
                    setError(true)
                }
            )
    }

    /**
     * Deletes the given embargoes one after another in list order. concatMapCompletable waits for
     * each deletion to finish before starting the next, and the first failure stops the rest. An
     * empty list completes at once and counts as success. Progress appears only after 1000 ms.
     */
    fun deleteEmbargo(embargo: List<Embargo>) {
        if (contentBundle.isNotLoading && contentBundle.content != null) {
            val timer = Flowable
                .timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.computationThread())
                .observeOn(schedulers.mainThread())
                .subscribe { propositionAction.notifyInProgress() }

            Flowable
                .just(embargo)
                .subscribeOn(schedulers.computationThread())
                .flatMapIterable { it }
                .concatMapCompletable { preferenceService.deleteEmbargo(it.embargoId) }
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Embargo successfully deleted")
                        timer.dispose()
                        // The bundle is rebuilt with withBundleEmbargo from the list passed in,
                        // not from what the server returned.
                        val bundle = contentBundle.content.withBundleEmbargo(embargo)
                        contentBundle.replaceContent(bundle)
                        propositionAction.notifySuccess(bundle)
                    },
                    {
                        Timber.e(it, "Error while deleting embargo.")
                        timer.dispose()
                        propositionAction.notifyError(true)
                    }
                )
        } else {
            // A missing or loading content reports only true, with no error details.
            Timber.e("cannot be null!")
            propositionAction.notifyError(true)
        }
    }

    /**
     * Deletes all of the proposition's embargoes in order and then sends the offer. A null embargo
     * list becomes empty, so the offer is sent directly. Unlike sendProposition, no validator runs
     * here.
     */
    fun deleteEmbargoAndSendProposition(
        proposition: Proposition?,
        values: List<String>?,
        realAmount: Double?
    ) {
        if (contentBundle.isNotLoading && contentBundle.content != null && proposition != null) {
            val timer = Flowable
                .timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.computationThread())
                .observeOn(schedulers.mainThread())
                .subscribe { orderAction.notifyInProgress() }


            val filter = contentBundle.content.filter
            // Same box conversion as when removing a dislike: 10 with fbCoefficient 0.5 gives 5
            // lots.
            val amount = if (contentBundle.content.amountInBoxes && realAmount != null) {
                // This conversion runs before the offer is built, so fb always holds the converted
                // amount.
                realAmount * (filter?.boxPiece?.fbCoefficient ?: 1.0)
            } else realAmount

            val prices = proposition.proposition.prices ?: emptyList()
            val offerPrices = if (proposition.proposition.fixedPrices != false
                || proposition.proposition.boxesTypePointed != false
            ) {
                prices.map { TOfferPrice(it.flowerSize.id, it.customerPrice.toDouble()) }
            } else {
                values?.mapIndexed { index, s -> TOfferPrice(prices[index].flowerSize.id, s.toDouble()) }
                    ?: emptyList()
            }

            val offer = TAskOffer(
                propositionRowId = proposition.proposition.id!!,
                orderId = filter?.order?.orderId!!,
                customerId = filter.user?.id!!,
                fb = amount!!,
                boxType = filter.boxPiece?.identifier!!,
                prices = offerPrices,
                outPointId = filter.point?.id
            )

            // andThen sends the offer only if every deletion completes, and any failure skips the
            // offer and goes to sendOfferActionError.
            Flowable
                .just(proposition.embargo ?: emptyList())
                .subscribeOn(schedulers.computationThread())
                .flatMapIterable { it }
                .concatMapCompletable { preferenceService.deleteEmbargo(it.embargoId) }
                .andThen(marketService.addOfferAndGetOrder(offer, proposition.proposition))
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("embargo deleted and askOffer sent!")
                        timer.dispose()
                        val bundle = contentBundle.content.withBundleOrder(it)
                        contentBundle.replaceContent(bundle)
                        orderAction.notifySuccess(it)
                    },
                    {
                        Timber.e(it, "Error while deleting embargo or sending askOffer!")
                        timer.dispose()

                        sendOfferActionError(it, prices, offerPrices)
                    }
                )
        } else {
            Timber.e("Proposition cannot be null!")
            orderAction.notifyError(
                TApiError(
                    TApiErrorType.ValidationError.type,
                    "5",
                    "Proposition cannot be null!"
                )
            )
        }
    }

    /**
     * The view receives this through setFavoriteState(true).
     */
    fun confirmEmbargo() {
        embargoAction.notifySuccess(true)
    }

    /**
     * Validates the inputs first. A non-null validation error is reported through orderAction and
     * nothing is sent. The amount is converted to lots before validation, so the validator sees
     * the same fb that the offer carries.
     */
    fun sendProposition(proposition: Proposition?, values: List<String>?, realAmount: Double?) {
        if (contentBundle.isNotLoading && contentBundle.content != null && proposition != null) {
            val filter = contentBundle.content.filter
            // Same box conversion as the other offer paths. For example, 10 with fbCoefficient 0.5
            // gives 5.
            val amount = if (contentBundle.content.amountInBoxes && realAmount != null) {
                realAmount * (filter?.boxPiece?.fbCoefficient ?: 1.0)
            } else realAmount

            val error = validator.validate(item = proposition,
                userColors = values, queryNumberFb = amount,
                order = filter?.order, box = filter?.boxPiece, client = filter?.point)

            if (error == null) {
                val timer = Flowable
                    .timer(750, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulers.computationThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe { orderAction.notifyInProgress() }

                // Every bunch's prices are joined into one flat list, in bunch order.
                // toMutableList copies each list, so addAll into the accumulator leaves the
                // bunches' own lists unchanged. A null prices list counts as empty. When bunches
                // is null or empty, the proposition's own prices are used instead.
                val propositions = proposition.proposition.bunches?.takeIf { it.isNotEmpty() }
                    ?.run {
                        this.map { it.prices?.toMutableList() ?: mutableListOf() }
                            .reduce { acc, list -> acc.addAll(list); acc }
                    } ?: proposition.proposition.prices ?: emptyList()
                val offerPrices = if (proposition.proposition.fixedPrices != false
                    || proposition.proposition.boxesTypePointed != false
                ) {
                    // The flattened bunch list is used here, so fixed prices cover every bunch's
                    // sizes.
                    propositions.map { TOfferPrice(it.flowerSize.id, it.customerPrice.toDouble()) }
                } else {
                    // Typed values index into the flattened list. For example, with bunches of 2
                    // and 3 prices, value 3 maps to the second bunch's first price.
                    values
                        ?.mapIndexed { index, s ->
                            TOfferPrice(
                                propositions[index].flowerSize.id,
                                s.toDouble()
                            )
                        }
                        ?: emptyList()
                }

                val offer = TAskOffer(
                    propositionRowId = proposition.proposition.id!!,
                    orderId = filter?.order?.orderId!!,
                    customerId = filter.user?.id!!,
                    fb = amount!!,
                    boxType = filter.boxPiece?.identifier!!,
                    prices = offerPrices,
                    outPointId = filter.point?.id
                )
                marketService
                    .addOfferAndGetOrder(offer, proposition.proposition)
                    .subscribeOn(schedulers.computationThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("offer sent!")
                            timer.dispose()
                            val bundle = contentBundle.content.withBundleOrder(it)
                            contentBundle.replaceContent(bundle)
                            orderAction.notifySuccess(it)
                        },
                        {
                            Timber.e(it, "Error while sending askOffer!")
                            timer.dispose()

                            // The flattened list is passed on so that size names in a "price too
                            // low" message resolve against bunch prices.
                            sendOfferActionError(it, propositions, offerPrices)
                        }
                    )
            } else {
                Timber.e("Validation errors!")
                orderAction.notifyError(error)
            }
        } else {
            Timber.e("Proposition cannot be null!")
            orderAction.notifyError(
                TApiError(
                    TApiErrorType.ValidationError.type,
                    "5",
                    "Proposition cannot be null!"
                )
            )
        }
    }

    /**
     * The order is built locally from the returned id, so the session fields get the placeholders -1
     * and "". The order is always marked AVAILABLE.
     */
    private fun createLocalOrder(orderId: TOrderId, orderInfo: DFutureOrderInfo) = DOrder(
        orderId = orderId.orderId,
        orderDate = orderInfo.orderDate,
        sessionId = -1,
        sessionDate = "",
        outPoint = orderInfo.outPoint,
        truck = orderInfo.masterTruck,
        orderedFb = null,
        distributedFb = null,
        differenceFb = null,
        state = null,
        availability = TOrderAvailability.AVAILABLE.value,
        name = null
    )

    // For a "price is too low" error, lists every rejected flower size with the offered price
    private fun sendOfferActionError(
        it: Throwable,
        propositions: List<DPrice>,
        offerPrices: List<TOfferPrice>
    ) {
        // A throwable that cannot be parsed into a TApiError becomes a validation error with code
        // "-1".
        val error = getTApiErrorOrNull(it, gson) ?: TApiError(
            TApiErrorType.ValidationError.type,
            "-1"
        )
        // This is non-null only when the error carries price-too-low data.
        val tooLow = error.getTPriceIsTooLowDataOrNull(gson)

        when {
            tooLow != null -> {
                // groupBy keeps every entry for an id, but only the first entry is read later, so
                // for duplicate size ids the first one wins.
                val preparedBySize = propositions
                    .map { it.flowerSize }
                    .groupBy { it.id }
                val preparedByType = offerPrices
                    .groupBy { it.flowerSizeId }

                // Builds one line per rejected size id, with "?" for a missing name or price. For
                // example, ids [7, 9], where size 7 is named "A" and offered at 1.2 and size 9 is
                // named "B" with no offer, give "A - 1.2\nB - ?".
                val info = tooLow.flowerSizeIds.joinToString("\n") { sizeId ->
                    val length = preparedBySize[sizeId]?.firstOrNull()?.name ?: "?"
                    val price = preparedByType[sizeId]?.firstOrNull()?.customerPrice ?: "?"

                    "$length - $price"
                }
                // The joined text is passed to changeAdditionalInfo, and the resulting error goes
                // to the view through showOrderError.
                val changedError = error.changeAdditionalInfo(info)
                orderAction.notifyError(changedError)
            }
            else -> {
                // Any other error is passed on as parsed, with no extra info.
                orderAction.notifyError(error)
            }
        }
    }
}
