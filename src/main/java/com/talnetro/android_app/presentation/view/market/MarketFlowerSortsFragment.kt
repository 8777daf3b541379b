/*
 * Shows a market's flower sort summaries as a list, with a search field and a colour spinner that
 * filter the list locally. The user, point, flower-type and checkbox controls instead replace the
 * market filter held by the cache manager and then call the presenter. The presenter answers
 * through showLoading, showError, showContent (first load, builds the adapter) or showFlowerSorts
 * (refresh, reuses the adapter); both content paths rebind every filter control. The chosen colour
 * and the first-resume flag survive recreation through Icepick, while bundle keeps the last
 * MarketBundle for the filter views. Tapping a summary narrows the shared filter to that sort and
 * opens the propositions screen.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.databinding.FragmentMarketFlowerSorts1Binding
import com.talnetro.android_app.di.components.MarketFlowerSortsComponent
import com.talnetro.android_app.di.modules.MarketFlowerSortsModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.addFlowerSort
import com.talnetro.android_app.domain.model.market.keepOnlyFlowerTypes
import com.talnetro.android_app.domain.model.market.withOnlineOffer
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositions
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositionsBundle
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withFlowerType
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.presenter.market.MarketFlowerSortsPresenter
import com.talnetro.android_app.presentation.view.market.picker.FlowerTypePickerDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBindingOrNull
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class MarketFlowerSortsFragment : MvpBaseFragment<MarketFlowerSortsComponent, MarketFlowerSortsPresenter>(
        R.layout.fragment_market_flower_sorts_1), MarketFlowerSortsView, MarketFlowerSortsAdapter.Listener, MarketFlowerTypeAdapter.Listener {

    /**
     * Assigned in setupViews from onActivityCreated, so any show* call that arrives before then
     * would throw on this lateinit.
     */
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Nullable binding: every access goes through ?. and does nothing while no view is bound.
     */
    private val binding by viewBindingOrNull(FragmentMarketFlowerSorts1Binding::bind)

    /**
     * Stays null until showContent gets a non-empty list; until then filterItems and updateData
     * calls through it are skipped.
     */
    private var adapter: MarketFlowerSortsAdapter? = null

    override fun createComponent(): MarketFlowerSortsComponent =
            TalneTroApplication.getAppComponent().createMarketFlowerSortsComponent(MarketFlowerSortsModule())

    /**
     * Injected in onCreate; its market filter is read and replaced by the spinners, the checkbox,
     * flower-type clicks and summary clicks.
     */
    @JvmField
    @Inject
    var cacheManager: MarketCacheManager? = null

    /**
     * Saved with Icepick, so after recreation the restored false value makes the next onResume
     * call showLoading.
     */
    @JvmField
    @State
    var isFirstCreation: Boolean = true

    /**
     * Colour picked in the colour spinner; it only feeds the adapter's local filter and is never
     * written to the cache manager's filter.
     */
    @JvmField
    @State
    var cachedColor: TFlowerColor? = null

    /**
     * Last MarketBundle from the presenter; null before the first content, in which case the
     * spinners get empty lists.
     */
    private var bundle: MarketBundle? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreate because setupViews needs requireView().
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores cachedColor and isFirstCreation before anything reads them.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectMarketFlowerSortsFragment(this)
    }

    /**
     * Preselects cachedColor only if the new colour list still contains it, otherwise passes null
     * so nothing is preselected.
     */
    private fun setColorSpinner(flowerColors: List<TFlowerColor>) {
        binding?.firstSpinner?.fillSpinnerWithDefaultGapOptional(
                context!!,
                viewResource = R.layout.item_market_spinner,
                stringFromItem = {
                    it.name.capitalize()
                },
                items = flowerColors,
                selectedItem = if (cachedColor != null && flowerColors.contains(cachedColor)) cachedColor else null,
                onItemSelected = { item ->
                    if (item != cachedColor) {
                        // The inequality check above skips refiltering when the spinner reports
                        // the colour already stored, as on rebinding.
                        cachedColor = item
                        adapter?.filterItems(
                                text = binding?.editText?.text?.toString().orEmpty(),
                                color = cachedColor
                        )
                    }
                },
                dropDownResource = R.layout.item_market_spinner_dropdown_color
        )
    }

    /**
     * Called after every content delivery, so each listener and label here is reset from the
     * current bundle and filter.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun bindFilterViews() {
        val bundle = bundle
        binding?.apply {
            thirdSpinner.fillSpinnerWithoutGapOptional(
                    context,
                    viewResource = R.layout.item_market_spinner,
                    stringFromItem = {
                        it.name.capitalize()
                    },
                    items = bundle?.users ?: listOf(),
                    selectedItem = cacheManager?.getMarketFilter()?.user,
                    onItemSelected = {
                        if (it != cacheManager?.getMarketFilter()?.user) {
                            // The comparison with the stored user stops a reload when filling the
                            // spinner reports the current selection; a real change stores the new
                            // user and calls presenter.showLoading, the same call the retry action
                            // uses.
                            cacheManager?.apply {
                                setMarketFilter(getMarketFilter()?.withMarketUser(it))
                                presenter?.showLoading()
                            }
                        }
                    },
                    dropDownResource = R.layout.item_market_spinner_dropdown_user
            )

            secondSpinner.fillSpinnerWithoutGapOptional(
                    context,
                    viewResource = R.layout.item_market_spinner,
                    stringFromItem = {
                        (it.shortName ?: it.name).capitalize()
                    },
                    items = bundle?.points ?: listOf(),
                    selectedItem = cacheManager?.getMarketFilter()?.point,
                    onItemSelected = {
                        if (it != cacheManager?.getMarketFilter()?.point) {
                            cacheManager?.apply {
                                // Same pattern as the user spinner, for the market point.
                                setMarketFilter(getMarketFilter()?.withMarketPoint(it))
                                presenter?.showLoading()
                            }
                        }
                    },
                    dropDownResource = R.layout.item_market_spinner_dropdown_point
            )

            val flowerType = cacheManager?.getMarketFilter()?.flowerType
            val types = bundle?.flowerTypes ?: listOf()
            // The type rows stay visible if a type is already selected, even when the bundle lists
            // no types.
            thirdLayout.isVisible = types.isNotEmpty() || flowerType != null
            thirdLayout.setOnClickListener {
                // Both layouts open the same picker, since this click is forwarded to
                // fourthLayout.
                fourthLayout.callOnClick()
            }
            fourthLayout.isVisible = types.isNotEmpty() || flowerType != null
            fourthLayout.setOnClickListener {
                // The dialog is built from the types and per-type summaries captured at bind time
                // and is shown through the child fragment manager.
                FlowerTypePickerDialog.newInstance(
                        flowerTypes = types,
                        summariesByFlowerType = bundle?.summariesByFlowerTypeId
                                ?: mapOf()
                ).show(
                        childFragmentManager,
                        null
                )
            }

            // Shown only when hasPlantations returns true; a null bundle hides it.
            fifthImage.isVisible = bundle?.hasPlantations(flowerType) == true
            // Falls back from shortName to name, then to an empty string when no type is selected.
            fourthLabel.text =
                    (flowerType?.shortName ?: flowerType?.name).orEmpty().capitalize()
            thirdLabel.text = resources.getString(
                    R.string.market_plantations_count,
                    bundle?.getPlantationsCount(flowerType)
            )

            // The listener is removed before isChecked is set, so setting the box from the filter
            // does not fire it and trigger a reload.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = cacheManager?.getMarketFilter()?.currentFilter?.flowerGarden == true
            checkBox.setOnCheckedChangeListener { _, _ ->
                cacheManager?.apply {
                    // The toggle reads the stored flag rather than the listener's argument. For
                    // example, a stored flowerGarden of true builds a filter with
                    // withOnlineOffer(false), dropping everything except flower types.
                    val isChecked = getMarketFilter()?.currentFilter?.flowerGarden == true
                    setMarketFilter(getMarketFilter()?.withDoc(
                            getMarketFilter()?.currentFilter
                                    ?.keepOnlyFlowerTypes()
                                    ?.withOnlineOffer(!isChecked)
                    ))
                    presenter.showLoading()
                }
            }

            firstLabel.text = bundle?.formatDate()

            // One listener for the date label and its image; both push MarketDatesFragment.
            val clickListener = View.OnClickListener {
                bottomTabsNavigation?.pushFragment(
                        MarketDatesFragment()
                )
            }

            firstLabel.setOnClickListener(clickListener)
            secondImage.setOnClickListener(clickListener)

        }
    }

    /**
     * Stores the picked type and calls presenter.updateContent, not showLoading as the spinners
     * do.
     */
    override fun onFlowerTypeClicked(item: TFlowerType) {
        cacheManager?.apply {
            setMarketFilter(getMarketFilter()?.withFlowerType(item))
            presenter.updateContent()
        }
    }

    /**
     * With no summaries the list is hidden and the empty message shown; the previous adapter, if
     * any, is kept.
     */
    override fun showContent(content: FlowerSortPropositionsBundle) {
        if (content.summaries.isEmpty()) {
            binding?.firstLayout?.isVisible = true
            binding?.recyclerView?.isVisible = false
            loadingView.showMessageResNoAction(R.string.market_flower_sorts_empty)

        } else {
            // A new adapter replaces any earlier one and is filtered at once with the current
            // search text and colour.
            adapter = MarketFlowerSortsAdapter(
                    summaries = content.summaries,
                    listener = this
            )
            binding?.recyclerView?.adapter = adapter
            binding?.firstLayout?.isVisible = true
            binding?.recyclerView?.isVisible = true
            adapter?.filterItems(binding?.editText?.text.toString(), color = cachedColor)
            loadingView.hide()
        }
        binding?.firstLayout?.isVisible = true

        // Must be set before bindFilterViews, which reads bundle.
        bundle = content.marketBundle

        bindFilterViews()
        setColorSpinner(content.flowerColors)
    }

    /**
     * Refresh path: reuses the existing adapter, so it shows nothing new if showContent never
     * built one.
     */
    override fun showFlowerSorts(content: FlowerSortPropositionsBundle) {
        adapter?.updateData(content.summaries)
        adapter?.filterItems(binding?.editText?.text.toString(), color = cachedColor)
        bundle = content.marketBundle

        bindFilterViews()
        setColorSpinner(content.flowerColors)

        binding?.firstLayout?.isVisible = true
        loadingView.hide()
    }

    override fun showLoading() {
        // The filter panel is hidden while the loading message is up and reappears when content
        // arrives.
        binding?.firstLayout?.isVisible = false
        loadingView.showLoadingMessage()
    }

    override fun showError(isLoading: Boolean) {
        binding?.firstLayout?.isVisible = false
        // The isLoading argument is unused; the retry action set in setupViews calls
        // presenter.showLoading.
        loadingView.showDefaultWithAction()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped; every later one, including the first after recreation
        // because the flag is restored, calls presenter.showLoading.
        if (isFirstCreation) {
            isFirstCreation = false
        } else {
            // Нельзя ли убрать отсюда loading?
            presenter.showLoading()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores cachedColor and isFirstCreation for restoreInstanceState in onCreate.
        Icepick.saveInstanceState(this, outState)
    }

    private fun setupViews() {
        loadingView = LoadingViewContainer(requireView())
                .apply {
                    // The loading view's action button retries through presenter.showLoading.
                    setActionListener { presenter?.showLoading() }
                }
        binding?.apply {

            // Action Button
            actionButton.setOnClickListener {
                recyclerView.scrollToPosition(0)
            }
            actionButton.hide()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Elvis binds tighter than >, so a null adapter counts as position 0.
                            // At idle the button is hidden only at bound position 1 or less; at
                            // position 5 it stays visible.
                            if (adapter?.boundPosition ?: 0 > 1) {
                                return
                            } else {
                                actionButton.hide()
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        // Upward scrolling calls show(), downward calls hide(); horizontal-only
                        // scrolling changes nothing.
                        dy < 0 -> actionButton.show()
                        // Downward scrolling hides the button; upward scrolling shows it.
                        dy > 0 -> actionButton.hide()
                    }
                }
            })

            // Recycler
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // Other
            firstImage.setOnClickListener {
                // Clears the bottom tab back stack.
                bottomTabsNavigation.clearBackStack()
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit refilters locally with the current colour; nothing goes to the
                    // presenter.
                    adapter?.filterItems(editText.text?.toString().orEmpty(), cachedColor)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // IME Done hides the keyboard, clears focus and consumes the event; any other action
            // returns false so default handling runs.
            editText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(activity)
                    editText.clearFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Summaries without a flowerSort are ignored. Otherwise the filter document keeps only its
     * flower types plus this sort, with its type and colour.
     */
    override fun onSummaryClicked(summary: FlowerSortPropositions) {
        val sort = summary.flowerSort ?: return
        cacheManager?.apply {
            setMarketFilter(getMarketFilter()?.withDoc(
                    getMarketFilter()?.currentFilter
                            ?.keepOnlyFlowerTypes()
                            ?.addFlowerSort(
                                    DFlowerSort(
                                            flowerSort = sort,
                                            flowerType = summary.flowerType,
                                            flowerColor = summary.flowerColor
                                    )
                            )
            ))
            // Inside apply, so the propositions screen opens only when cacheManager is non-null.
            bottomTabsNavigation?.pushFragment(
                    MarketPropositionsFragment()
            )
        }
    }
}
