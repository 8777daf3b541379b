package com.talnetro.android_app.presentation.view.market.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentMarketFilterBinding
import com.talnetro.android_app.di.components.MarketFilterComponent
import com.talnetro.android_app.di.modules.MarketFilterModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.clearPlantationDates
import com.talnetro.android_app.domain.model.market.keepOnlyFlowerTypes
import com.talnetro.android_app.domain.model.market.withOnlineOffer
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withFlowerType
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.model.market.withPriceRange
import com.talnetro.android_app.presentation.presenter.market.MarketFilterPresenter
import com.talnetro.android_app.presentation.view.market.MarketDatesFragment
import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment
import com.talnetro.android_app.presentation.view.market.MarketPropositionsView
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.jakewharton.rxbinding2.widget.RxTextView
import icepick.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Screen that edits the market filter held by marketCacheManager. Each control builds a new filter
 * with the with* copy helpers and stores it through setMarketFilter; most changes then call
 * presenter.showLoading(). showContent receives the proposition count and the MarketBundle, and
 * bindView redraws every control from that bundle and the cached filter.
 */
class MarketFilterFragment :
    MvpBaseFragment<MarketFilterComponent, MarketFilterPresenter>(R.layout.fragment_market_filter),
    MarketFilterView {
    @State
    @JvmField
    var isFirstCreation = true

    /**
     * Null while no view is bound. The !! uses in bindView and setupListeners assume the view
     * exists at those points.
     */
    private val binding: FragmentMarketFilterBinding? by viewBinding(FragmentMarketFilterBinding::bind)

    /**
     * Assigned only in setupListeners, which runs from onActivityCreated. If showLoading,
     * showContent or showError ran before that, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Replaced on each bindView call, and the old one is disposed first, so each price field has
     * at most one live watcher.
     */
    private var firstFieldSubscription: Disposable? = null

    private var secondFieldSubscription: Disposable? = null

    /**
     * Last bundle delivered by showContent. Until then it is null, and the spinners get empty item
     * lists.
     */
    private var marketBundle: MarketBundle? = null

    /**
     * Filled by component.injectMarketFilterFragment in onCreate. Every access is null-safe, so a
     * missing manager makes the controls do nothing.
     */
    @Inject
    @JvmField
    var marketCacheManager: MarketCacheManager? = null

    /**
     * Redraws the whole screen from marketBundle and the cached filter. It can run many times
     * (each showContent and the reset button), so every step either overwrites its target or
     * disposes the previous state first.
     */
    private fun bindView() {
        // Copies the mutable property into a local val so all three spinners and the date label
        // use the same snapshot.
        val marketBundle = marketBundle

        // Lists the bundle's users and preselects the cached filter's user; a selection goes
        // through selectUser.
        binding?.spinner3?.let { spinner ->
            spinner.fillSpinnerWithoutGapOptional(
                context,
                viewResource = R.layout.spinner_item_selected,
                dropDownResource = R.layout.spinner_item_dropdown,
                items = marketBundle?.users ?: emptyList(),
                stringFromItem = { item -> item.name.trim() },
                selectedItem = marketCacheManager?.getMarketFilter()?.user,
                onItemSelected = { selectUser(it) }
            )
        }

        // Points are labelled by shortName when present, else name, and use the point-specific
        // drop-down layout.
        binding?.spinner2?.let { spinner ->
            spinner.fillSpinnerWithoutGapOptional(
                context,
                viewResource = R.layout.spinner_item_selected,
                dropDownResource = R.layout.spinner_item_dropdown_point,
                items = marketBundle?.points ?: emptyList(),
                stringFromItem = { item -> (item.shortName ?: item.name).trim() },
                selectedItem = marketCacheManager?.getMarketFilter()?.point,
                onItemSelected = { selectPoint(it) }
            )
        }

        binding?.spinner1?.let { spinner ->
            spinner.fillSpinnerWithoutGapOptional(
                context,
                viewResource = R.layout.spinner_item_selected,
                dropDownResource = R.layout.spinner_item_dropdown,
                items = marketBundle?.flowerTypes ?: emptyList(),
                stringFromItem = { item -> (item.shortName ?: item.name).trim() },
                selectedItem = marketCacheManager?.getMarketFilter()?.flowerType,
                onItemSelected = { selectFlowerType(it) }
            )
        }

        // The lists below come from the filter document. Each label pair shows joined names and a
        // count, e.g. three countries give "(3)", while null or empty lists leave the count blank.
        val filterDoc = marketCacheManager?.getMarketFilter()?.currentFilter

        val flowerSorts = filterDoc?.flowerSorts
        // A sort whose flowerType or its abr is null contributes a leading space before the sort
        // name.
        val sortsText = flowerSorts?.joinToString(", ") {
            val flowerTypeAbc = it.flowerType?.abr ?: ""
            flowerTypeAbc + " " + it.flowerSort.name
        }
        val sortsQuantity = flowerSorts?.size ?: 0
        binding?.textLabel3?.text = sortsText
        binding?.textLabel4?.text = if (sortsQuantity == 0) "" else "($sortsQuantity)"

        val plantations = filterDoc?.plantations
        val plantationText = plantations?.joinToString(", ") { it.name }
        val plantationQuantity = plantations?.size ?: 0
        binding?.textLabel5?.text = plantationText
        binding?.textLabel6?.text = if (plantationQuantity == 0) "" else "($plantationQuantity)"

        val countries = filterDoc?.countries
        val countriesText = countries?.joinToString(", ") { it.abr ?: it.name }
        val countriesQuantity = countries?.size ?: 0
        binding?.textLabel7?.text = countriesText
        binding?.textLabel8?.text = if (countriesQuantity == 0) "" else "($countriesQuantity)"

        val colors = filterDoc?.flowerColors
        val colorsText = colors?.joinToString(", ") { it.name }
        val colorsQuantity = colors?.size ?: 0
        binding?.textLabel9?.text = colorsText
        binding?.textLabel10?.text = if (colorsQuantity == 0) "" else "($colorsQuantity)"

        val sizes = filterDoc?.flowerSizes
        val sizesText = sizes?.joinToString(", ") { it.name }
        val sizesQuantity = sizes?.size ?: 0
        binding?.textLabel11?.text = sizesText
        binding?.textLabel12?.text = if (sizesQuantity == 0) "" else "($sizesQuantity)"

        // Fills a price field only when it is empty, so a rebind from showContent does not
        // overwrite what the user is typing.
        if (binding?.input1?.text.isNullOrEmpty()) {
            binding?.input1?.setText(marketCacheManager?.getMarketFilter()?.minPrice?.toString() ?: "")
        }
        if (binding?.input2?.text.isNullOrEmpty()) {
            binding?.input2?.setText(marketCacheManager?.getMarketFilter()?.maxPrice?.toString() ?: "")
        }
        firstFieldSubscription?.dispose()
        secondFieldSubscription?.dispose()
        // RxTextView.textChanges emits the current text on subscribe. After a 2000 ms quiet period
        // the value returns to the main thread. The filter drops text that parses to the cached
        // minPrice, e.g. empty text parses to null and matches a null minPrice, so a fresh bind
        // writes nothing.
        firstFieldSubscription = RxTextView.textChanges(binding!!.input1)
            .debounce(2000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.toString().toDoubleOrNull() != marketCacheManager?.getMarketFilter()?.minPrice }
            .subscribe(
                {
                    Timber.w(it.toString())
                    // Unparseable text and zero both clear the lower bound: "abc" gives null then
                    // 0.0, and 0.0 becomes null.
                    val min = it.toString().toDoubleOrNull() ?: 0.0
                    val minPrice = if (min == 0.0) null else min
                    // The filter's maxPrice is read again so the other bound is kept.
                    // presenter.showLoading() runs only when the manager exists.
                    marketCacheManager?.let { manager ->
                        manager.setMarketFilter(
                            manager.getMarketFilter()?.withPriceRange(
                                minPrice,
                                marketCacheManager?.getMarketFilter()?.maxPrice
                            ))
                        presenter?.showLoading()
                    }

                },
                { Timber.e(it.localizedMessage) }
            )

        // Mirror of the minimum-price watcher for input2, with the same debounce and the same null
        // handling; it keeps the cached minPrice.
        secondFieldSubscription = RxTextView.textChanges(binding!!.input2)
            .debounce(2000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.toString().toDoubleOrNull() != marketCacheManager?.getMarketFilter()?.maxPrice }
            .subscribe(
                {
                    Timber.w(it.toString())
                    val max = it.toString().toDoubleOrNull() ?: 0.0
                    val maxPrice = if (max == 0.0) null else max
                    marketCacheManager?.let { manager ->
                        manager.setMarketFilter(
                            manager.getMarketFilter()?.withPriceRange(
                                marketCacheManager?.getMarketFilter()?.minPrice,
                                maxPrice
                            ))
                        presenter?.showLoading()
                    }
                },
                { Timber.e(it.localizedMessage) }
            )

        // The date label and icon2 share one listener that pushes MarketDatesFragment.
        binding?.textLabel1?.text = marketBundle?.formatDate()
        val viewClickListener = View.OnClickListener {
            bottomTabsNavigation?.pushFragment(MarketDatesFragment())
        }
        binding?.textLabel1?.setOnClickListener(viewClickListener)
        binding?.icon2?.setOnClickListener(viewClickListener)
    }

    /**
     * Writes the new user and calls presenter.showLoading() only when the choice differs from the
     * cached user, so re-selecting the current user does nothing.
     */
    private fun selectUser(user: TUser) {
        if (user != marketCacheManager?.getMarketFilter()?.user) {
            marketCacheManager?.let {
                it.setMarketFilter(it.getMarketFilter()?.withMarketUser(user))
            }
            presenter.showLoading()
        }
    }

    /**
     * Unlike user and flower-type selection, a point change only updates the cached filter and
     * makes no presenter call here.
     */
    private fun selectPoint(point: TPoint) {
        if (point != marketCacheManager?.getMarketFilter()?.point) {
            marketCacheManager?.let {
                it.setMarketFilter(it.getMarketFilter()?.withMarketPoint(point))
            }
        }
    }

    /**
     * The presenter call is inside let, so it happens only when the manager is present and the
     * type differs from the cached one.
     */
    private fun selectFlowerType(flowerType: TFlowerType) {
        if (flowerType != marketCacheManager?.getMarketFilter()?.flowerType) {
            marketCacheManager?.let {
                it.setMarketFilter(it.getMarketFilter()?.withFlowerType(flowerType))
                presenter?.showLoading()
            }
        }
    }

    /**
     * Hides the keyboard and drops focus from both price fields; focus is cleared only here.
     */
    private fun clearFieldFocus() {
        ViewUtils.hideKeyboard(activity)
        binding?.input1?.clearFocus()
        binding?.input2?.clearFocus()
    }

    /**
     * The isChecked argument is not used. The new online-offer value is the negation of the cached
     * flowerGarden, e.g. false becomes withOnlineOffer(true). The document is first cut to its
     * flower types, and then clearPlantationDates gets the dates read before the change.
     */
    private fun onDeliveryToggle(buttonView: CompoundButton, isChecked: Boolean) {
        marketCacheManager?.let { manager ->
            val prevFlowerGarden = manager.getMarketFilter()?.currentFilter?.flowerGarden ?: false
            val plantationDates = manager.getMarketFilter()?.currentFilter?.plantationDates

            val doc = manager.getMarketFilter()?.currentFilter?.keepOnlyFlowerTypes()
                ?.withOnlineOffer(!prevFlowerGarden)
                ?.clearPlantationDates(plantationDates)
            manager.setMarketFilter(manager.getMarketFilter()?.withDoc(doc))
            presenter.showLoading()
        }
    }

    /**
     * Runs once from onActivityCreated, after the view exists. It assigns loadingView and wires
     * the handlers that do not depend on the bundle.
     */
    private fun setupListeners() {
        binding!!.apply {
            loadingView =
                LoadingViewContainer(requireView()).apply {
                    // The loading container's action (shown by showError) calls
                    // presenter.showLoading() again.
                    setActionListener { presenter?.showLoading() }
                }
            icon1.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
            }
            // The Done key is consumed and clears focus. Other editor actions return false so
            // default handling continues.
            input1.setOnEditorActionListener { textView, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    clearFieldFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            input2.setOnEditorActionListener { textView, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    clearFieldFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Reset keeps only the flower types and clears both price bounds before the inputs are
            // emptied. The emptied inputs then parse to null, which matches the now-null cached
            // prices, so the watchers write nothing. bindView then re-fills the inputs from the
            // cleared filter and re-subscribes.
            textLabel2.setOnClickListener {
                val doc = marketCacheManager?.getMarketFilter()?.currentFilter
                    ?.keepOnlyFlowerTypes()
                val filter = marketCacheManager?.getMarketFilter()?.withDoc(doc)?.withPriceRange(null, null)
                marketCacheManager?.let {
                    it.setMarketFilter(filter)
                }
                textLabel25.text = resources.getString(R.string.apply_filter)
                input1.setText("")
                input2.setText("")
                clearFieldFocus()
                bindView()
            }
            // Rows 1, 2, 3 and 5 open the generic field picker keyed by a TRequestFilters value.
            // Row 4 opens the sort picker in market mode.
            row1.setOnClickListener {
                bottomTabsNavigation?.pushFragment(
                    MarketFilterFieldFragment.newInstance(
                        TRequestFilters.PLANTATION.value
                    )
                )
            }
            row2.setOnClickListener {
                bottomTabsNavigation?.pushFragment(
                    MarketFilterFieldFragment.newInstance(
                        TRequestFilters.FLOWER_COLOR.value
                    )
                )
            }
            row3.setOnClickListener {
                bottomTabsNavigation?.pushFragment(
                    MarketFilterFieldFragment.newInstance(
                        TRequestFilters.FLOWER_SIZE.value
                    )
                )
            }
            row4.setOnClickListener {
                bottomTabsNavigation?.pushFragment(
                    MarketFilterFieldSortFragment.newInstance(
                        marketMode = true
                    )
                )
            }
            row5.setOnClickListener {
                bottomTabsNavigation?.pushFragment(
                    MarketFilterFieldFragment.newInstance(
                        TRequestFilters.COUNTRY.value
                    )
                )
            }
            // If a MarketPropositionsView is already in the navigation stack, the back stack is
            // cleared instead of pushing a second propositions screen.
            textLabel25.setOnClickListener {
                val marketPropositionsFragment = bottomTabsNavigation?.fragmentStack?.let {
                    it.find { it is MarketPropositionsView }
                }
                if (marketPropositionsFragment == null) {
                    bottomTabsNavigation!!.pushFragment(MarketPropositionsFragment())
                } else {
                    bottomTabsNavigation!!.clearBackStack()
                }
            }
        }
    }

    /**
     * Listener setup happens here, not in onCreate, because it needs the binding and
     * requireView().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so marketCacheManager is null before this point.
        component.injectMarketFilterFragment(this)
    }

    /**
     * Disposes both price watchers when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        firstFieldSubscription?.dispose()
        secondFieldSubscription?.dispose()
    }

    /***************************************************
     * MARKET FILTER VIEW
     ***************************************************/
    override fun showLoading() {
        // The apply button drops any count from showContent, and the header is hidden while
        // loading.
        binding?.textLabel25?.text = resources.getString(R.string.apply_filter)
        binding?.headerLayout?.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    @SuppressLint("SetTextI18n")
    override fun showContent(data: Pair<Int, MarketBundle>?) {
        // A null result gives -1. The count is appended only when positive, e.g. 12 shows the
        // apply label followed by "(12)", while 0 shows the plain label.
        val propositionsCount = data?.first ?: -1
        marketBundle = data?.second
        bindView()
        binding?.textLabel25?.text = if (propositionsCount > 0) "${resources.getString(
            R.string.apply_filter
        )} ($propositionsCount)" else resources.getString(R.string.apply_filter)

        // The listener is removed before isChecked is set from the cache. Otherwise setting it
        // would call onDeliveryToggle, which would flip the flag in the filter and call
        // presenter.showLoading().
        binding?.checkBox?.setOnCheckedChangeListener(null)
        binding?.checkBox?.isChecked =
            marketCacheManager?.getMarketFilter()?.currentFilter?.flowerGarden ?: false
        binding?.checkBox?.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            onDeliveryToggle(compoundButton, b)
        }
        // Header and content are shown only after bindView has filled them.
        binding?.headerLayout?.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * needAutoLogin is not used. The default error view offers the action wired in setupListeners,
     * which calls presenter.showLoading().
     */
    override fun showError(needAutoLogin: Boolean?) {
        binding?.textLabel25?.text = resources.getString(R.string.apply_filter)
        binding?.headerLayout?.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    /**
     * Builds this screen's component from the application component with a new MarketFilterModule.
     */
    override fun createComponent(): MarketFilterComponent =
        TalneTroApplication.getAppComponent().createMarketFilterComponent(MarketFilterModule())

    override fun onResume() {
        super.onResume()
        // The first resume only clears the flag. Each later resume calls presenter.showLoading(),
        // so filters changed on pushed sub-screens are picked up.
        if (isFirstCreation) {
            isFirstCreation = !isFirstCreation
        } else {
            presenter.showLoading()
        }
    }
}
