/*
 * Shows a list of plantation summaries with a search box and a header of market filter controls:
 * user and point spinners, a flower-type picker, a garden checkbox and a dates label. The filter
 * lives in the injected MarketCacheManager. Each control writes a rebuilt copy back and asks the
 * presenter to reload. The presenter answers through showLoading, showContent, showPlantations or
 * showError. Summaries feed the adapter and are narrowed locally by the search text, while the
 * inner MarketBundle drives bindFilters. onCreate restores state and injects, onViewCreated builds
 * the views, and onResume reloads on every resume except the first.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentMarketPlantations1Binding
import com.talnetro.android_app.di.components.MarketPlantationsComponent
import com.talnetro.android_app.di.modules.MarketPlantationsModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.addPlantation
import com.talnetro.android_app.domain.model.market.clearPlantationDates
import com.talnetro.android_app.domain.model.market.keepOnlyFlowerTypes
import com.talnetro.android_app.domain.model.market.withOnlineOffer
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.SummaryPlantationProposition
import com.talnetro.android_app.presentation.model.market.SummaryPlantationPropositionBundle
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withFlowerType
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.presenter.market.MarketPlantationPresenter
import com.talnetro.android_app.presentation.view.market.picker.FlowerTypePickerDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import javax.inject.Inject

/**
 * Acts as the MVP view for MarketPlantationPresenter and as the listener for both the plantation
 * list and the flower-type picker, so clicks in either come back to this fragment.
 */
class MarketPlantationsFragment: MvpBaseFragment<MarketPlantationsComponent, MarketPlantationPresenter>(
    R.layout.fragment_market_plantations_1),
    MarketPlantationsView, MarketPlantationsAdapter.Listener, MarketFlowerTypeAdapter.Listener {

    /**
     * Accessed only through safe calls here, so each binding step is skipped when it yields null.
     */
    private val binding by viewBinding(FragmentMarketPlantations1Binding::bind)
    /**
     * Assigned in initViews, so any presenter callback that reaches showLoading, showContent or
     * showError before onViewCreated would throw on this uninitialized property.
     */
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Injected in onCreate; every filter control reads the current market filter from it and
     * stores the rebuilt one back, and without it clicks change nothing.
     */
    @JvmField
    @Inject
    var cacheManager: MarketCacheManager? = null
    /**
     * The MarketBundle from the last load, or null after showContent received null; bindFilters
     * takes the spinner lists, flower types, counts and date text from it.
     */
    private var bundle: MarketBundle? = null
    private var adapter: MarketPlantationsAdapter? = null
    /**
     * Kept across recreation by Icepick, so only the very first resume skips the reload.
     */
    @JvmField
    @State
    var isFirstCreation: Boolean = true
    /**
     * Passed unchanged to every adapter.filter call; this class never changes it, but Icepick
     * keeps it across recreation.
     */
    @JvmField
    @State
    var isTopSpecial: Boolean = true

    /**
     * Needs the created view, since requireView and binding are used, which is why onViewCreated
     * calls it.
     */
    private fun initViews() {
        loadingView = LoadingViewContainer(requireView())
        loadingView.setActionListener { onLoadingRetry() }
        binding?.apply {
            actionButton.setOnClickListener {
                recyclerView.smoothScrollToPosition(0)
            }
            actionButton.hide()

            // The scroll-to-top button shows while the user scrolls up and hides while scrolling
            // down.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is the idle state; with at most one item, for example itemCount 1 or
                    // no adapter counted as 0, the button is hidden because there is nothing to
                    // scroll back to.
                    if (newState == 0) {
                        val enable = adapter?.itemCount
                        val shouldShowFab = (enable ?: 0) <= 1
                        if (shouldShowFab) {
                            actionButton.hide()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy < 0) {
                        actionButton.show()
                    } else if (dy > 0) {
                        actionButton.hide()
                    }
                }
            }

            // Starts empty until a load delivers summaries; activity!! throws if the fragment is
            // detached at this point.
            adapter = MarketPlantationsAdapter(emptyList(), this@MarketPlantationsFragment,
                activity!!)
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter

            firstImage.setOnClickListener { onBackClicked() }


            // Re-filters the adapter's data with the whole current text on every edit, using an
            // empty string when the text is null.
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    adapter?.let {
                        it.filter(editText.text?.toString() ?: "", isTopSpecial)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Consumes only the Done action, after hiding the keyboard and dropping focus; any
            // other action returns false and gets default handling.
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
     * Ignores propositions without a plantation. Otherwise it narrows the current filter to its
     * flower types plus this plantation, stores it and then opens the propositions screen.
     */
    override fun onPlantationClick(proposition: SummaryPlantationProposition) {
        val plantation = proposition.plantation?: return
        cacheManager?.let { cmIt ->
            cmIt.setMarketFilter(cmIt.getMarketFilter()
                ?.withDoc(cmIt.getMarketFilter()?.currentFilter
                    ?.keepOnlyFlowerTypes()
                    ?.addPlantation(plantation)))
            // Stays inside the let, so without a cache manager no screen is pushed.
            bottomTabsNavigation?.pushFragment(MarketPropositionsFragment())
        }
    }

    /**
     * Stores the picked flower type in the filter and refreshes through updateContent rather than
     * the showLoading path that the other controls use.
     */
    override fun onFlowerTypeClicked(item: TFlowerType) {
        cacheManager?.let {
            it.setMarketFilter(it.getMarketFilter()?.withFlowerType(item))
            presenter.updateContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Restores the Icepick fields before onResume reads isFirstCreation, and injects cacheManager
     * before any listener can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectMarketPlantationsFragment(this)
    }

    override fun createComponent(): MarketPlantationsComponent {
        return TalneTroApplication.getAppComponent().createMarketPlantationsComponent(MarketPlantationsModule())
    }

    /**
     * Hides the filter header while loading; showContent and showPlantations make it visible
     * again.
     */
    override fun showLoading() {
        binding?.firstLayout?.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * A null bundle or an empty summary list hides the list and shows the no-data message. Any
     * other result loads the adapter and reapplies the current search text.
     */
    override fun showContent(bundle: SummaryPlantationPropositionBundle?) {
        if (bundle != null && !bundle.summaries.isEmpty()) {
            adapter?.updateData(bundle.summaries)
            binding?.recyclerView?.visibility = View.VISIBLE
            adapter?.filter(binding?.editText?.text.toString(), isTopSpecial)
            loadingView.hide()
        } else {
            binding?.recyclerView?.visibility = View.GONE
            loadingView.showMessageResNoAction(R.string.no_data)
        }

        // The header is shown in both branches, so filters stay usable even when a load returns no
        // data.
        binding?.firstLayout?.visibility = View.VISIBLE

        // Stores the inner bundle, or null, before bindFilters rebuilds the controls from it.
        this.bundle = if (bundle == null) null else bundle.bundle
        bindFilters()
    }

    /**
     * Ignores its argument and always shows the default error with a retry action, which calls
     * onLoadingRetry.
     */
    override fun showError(enable: Boolean) {
        binding?.firstLayout?.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * After the first resume, every later resume, such as returning from a pushed screen, asks the
     * presenter to reload.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstCreation) {
            // при первом показе данные не перезагружаются
            isFirstCreation = !isFirstCreation
        } else {
            presenter.showLoading()
        }
    }

    /**
     * Like the success path of showContent, but with no empty check, so an empty list is shown as
     * is and no no-data message appears.
     */
    override fun showPlantations(content: SummaryPlantationPropositionBundle) {
        adapter?.updateData(content.summaries)
        adapter?.filter(binding?.editText?.text.toString(), isTopSpecial)

        this.bundle = content.bundle
        bindFilters()

        binding?.firstLayout?.visibility = View.VISIBLE
        loadingView.hide()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun bindFilters() {
        bundle.let { nBundle ->
            binding?.let { binding ->
                binding.secondSpinner.fillSpinnerWithoutGapOptional(
                    requireContext(),
                    viewResource = R.layout.item_spinner,
                    dropDownResource = R.layout.item_spinner_user,
                    items = nBundle?.users?: emptyList(),
                    stringFromItem = {it.name.trim()},
                    selectedItem = cacheManager?.getMarketFilter()?.user,
                    onItemSelected = {onUserSelected(it)}
                )

                binding.firstSpinner.fillSpinnerWithoutGapOptional(
                    requireContext(),
                    viewResource = R.layout.item_spinner,
                    dropDownResource = R.layout.item_spinner_point,
                    items = nBundle?.points?: emptyList(),
                    stringFromItem = {(it.shortName ?: it.name)!!.trim()},
                    selectedItem = cacheManager?.getMarketFilter()?.point,
                    onItemSelected = {onPointSelected(it)}
                )

                val selectedFlowerType = cacheManager?.getMarketFilter()?.flowerType
                val flowerTypes = nBundle?.flowerTypes?: emptyList()
                // The flower-type rows stay visible while a type is selected, even if the new
                // bundle has no flower types.
                binding.thirdLayout.visibility = if (flowerTypes.isNotEmpty() || selectedFlowerType != null) View.VISIBLE else View.GONE
                // Forwards clicks to fourthLayout, so both rows open the same picker.
                binding.thirdLayout.setOnClickListener {
                    binding.fourthLayout.callOnClick()
                }
                binding.fourthLayout.visibility = if (flowerTypes.isNotEmpty() || selectedFlowerType != null) View.VISIBLE else View.GONE
                binding.fourthLayout.setOnClickListener {
                    // Uses the flower-type list captured at bind time and the stored bundle's
                    // per-type summaries; the pick comes back through onFlowerTypeClicked.
                    FlowerTypePickerDialog.newInstance(flowerTypes, bundle?.summariesByFlowerTypeId?: emptyMap())
                        .show(childFragmentManager, null)
                }
                binding.fourthLabel.text = (selectedFlowerType?.shortName ?: selectedFlowerType?.name ?: "").trim()
                // Null when there is no bundle, and that null is still formatted into the count
                // text.
                val count = nBundle?.getPlantationsCount(selectedFlowerType)
                binding.secondLabel.text = resources.getString(R.string.market_plantations_count, count)

                // Detaches the listener before setting isChecked from the filter, so this
                // programmatic change does not trigger a reload; the listener is attached again
                // just after.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = cacheManager?.getMarketFilter()?.currentFilter?.flowerGarden ?: false
                binding.checkBox.setOnCheckedChangeListener { _, checked ->
                    cacheManager?.let {
                        // The new value comes from the stored flowerGarden, not from checked. For
                        // example, stored false gives withOnlineOffer(true) after narrowing to
                        // flower types and clearing the current plantation dates.
                        val isGarden = it.getMarketFilter()?.currentFilter?.flowerGarden ?: false
                        val dates = it.getMarketFilter()?.currentFilter?.plantationDates
                        it.setMarketFilter(it.getMarketFilter()?.withDoc(it.getMarketFilter()?.currentFilter
                            ?.keepOnlyFlowerTypes()
                            ?.withOnlineOffer(!isGarden)
                            ?.clearPlantationDates(dates)))
                        presenter.showLoading()
                    }
                }
            }

            // The date text comes from the bundle; tapping the label or the image opens the dates
            // screen.
            binding?.firstLabel?.text = nBundle?.formatDate()
            val listener = View.OnClickListener { openDatesScreen() }
            binding?.firstLabel?.setOnClickListener(listener)
            binding?.secondImage?.setOnClickListener(listener)
        }
    }

    /**
     * Retry from the error view goes through the same presenter reload as the filter controls.
     */
    private fun onLoadingRetry() {
        presenter.showLoading()
    }

    private fun onBackClicked() {
        bottomTabsNavigation.popFragment()
    }

    /**
     * Reselecting the user already in the filter does nothing, so binding the spinner to the same
     * value does not start another reload.
     */
    private fun onUserSelected(user: TUser) {
        cacheManager?.let {
            if (user != it.getMarketFilter()?.user) {
                it.setMarketFilter(it.getMarketFilter()?.withMarketUser(user))
                presenter?.showLoading()
            }
        }
    }

    /**
     * Same rule as onUserSelected: only a point that differs from the stored one rewrites the
     * filter and reloads.
     */
    private fun onPointSelected(point: TPoint) {
        cacheManager?.let {
            if (point != it.getMarketFilter()?.point) {
                it.setMarketFilter(it.getMarketFilter()?.withMarketPoint(point))
                presenter?.showLoading()
            }
        }
    }

    private fun openDatesScreen() {
        bottomTabsNavigation?.pushFragment(MarketDatesFragment())
    }

}
