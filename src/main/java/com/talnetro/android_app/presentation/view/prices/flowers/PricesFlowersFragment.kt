/*
 * Displays flower sorts for one flower type at a time, driven by a presenter that calls
 * showLoading, showContent and showError. showContent stores the loaded bundle, fills a
 * flower-type spinner and hands the summaries to PricesFlowersAdapter. The search text and the
 * filter dialog's color and size both reach the list through adapter.filterSorts. The chosen
 * flowerType and filter are saved and restored with Icepick. The adapter and loading view are
 * lateinit fields created in onActivityCreated, so the view callbacks that use them depend on it
 * having run.
 */
package com.talnetro.android_app.presentation.view.prices.flowers

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.databinding.FragmentPricesFlowersBinding
import com.talnetro.android_app.di.components.PricesFlowersComponent
import com.talnetro.android_app.di.modules.PricesFlowersModule
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.prices.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.prices.FlowerSortBundle
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowersPresenter
import com.talnetro.android_app.presentation.view.prices.PricesFilterDialog
import com.talnetro.android_app.presentation.view.prices.PricesFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State

class PricesFlowersFragment : MvpBaseFragment<PricesFlowersComponent, PricesFlowersPresenter>(R.layout.I1), PricesFlowersView, PricesFlowersAdapter.Listener, PricesFilterDialog.Callback {
    private val binding by viewBinding(FragmentPricesFlowersBinding::bind)
    private lateinit var adapter: PricesFlowersAdapter
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Holds the last bundle from showContent. It stays null until then, so getFlowerCatalog and
     * getParentDialog return null.
     */
    private var sortBundle: FlowerSortBundle? = null
    @JvmField
    @State
    var flowerType: TFlowerType? = null
    @JvmField
    @State
    var filter: PricesFilterDialog.SelectedValues? = null

    private fun typeFlowerTypeName(type: TFlowerType): String {
        // Prefers shortName and falls back to name. For example, "roses" gives "Roses".
        return (type.shortName ?: type.name).capitalize()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The retry action of the loading view asks the presenter to load again.
        loadingView = createLoadingView { presenter?.showLoading() }
        adapter = PricesFlowersAdapter(this)
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The search key applies the filter, hides the keyboard and clears focus. It returns
            // true to consume the action and false for every other action.
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.filterSorts(inputEditText.text?.toString().orEmpty(), filter?.flowerColor, filter?.flowerSize)
                    ViewUtils.hideKeyboard(requireActivity())
                    inputEditText.clearFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            inputEditText.setupClearButton(icon = R.drawable.u)
            // Text changes also re-filter on every edit, so the list follows typing without
            // waiting for the search key.
            inputEditText.addTextChangedListener(
                    SimpleTextWatcher {
                        adapter.filterSorts(inputEditText.text?.toString().orEmpty(), filter?.flowerColor, filter?.flowerSize)
                    }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores flowerType and filter as they were saved in onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectPricesFlowersFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun createComponent(): PricesFlowersComponent = TalneTroApplication.getAppComponent().createPricesFlowersComponent(PricesFlowersModule())

    /**
     * Hides all content views and shows the loading message, and showError follows the same
     * pattern.
     */
    override fun showLoading() {
        binding.apply {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    override fun onSortSelected(flowerSort: DFlowerSort) {
        bottomTabsNavigation?.pushFragment(PricesFlowerDetailsFragment.newInstance(flowerSort))
    }

    override fun showContent(bundle: FlowerSortBundle?) {
        binding.apply {
            // A null bundle is turned into an error and returns early, leaving sortBundle and the
            // list unchanged.
            if (bundle == null) {
                showError(TApiError("content cannot be null!"))
                return
            }
            sortBundle = bundle
            // Keeps a restored or earlier type. Otherwise flowerTypes must be non-empty here,
            // because first() throws on an empty list.
            if (flowerType == null) flowerType = bundle.flowerTypes.first()
            spinner.fillSpinnerWithoutGapOptional(
                    requireContext(),
                    viewResource = R.layout.B4,
                    dropDownResource = R.layout.M4,
                    items = bundle.flowerTypes, stringFromItem = { typeFlowerTypeName(it) },
                    selectedItem = flowerType) {
                // Selecting the current type again does nothing. A different type drops the
                // filter, requests a reload and marks PricesFragment as not filtered.
                if (it != flowerType) {
                    flowerType = it
                    filter = null
                    presenter?.showLoading()
                    (bottomTabsNavigation.currentFragment as? PricesFragment)?.setFiltered(false)
                }
            }
            adapter.setAllSorts(bundle.summaries)
            // Reapplies the current text and filter to the new summaries, so a kept query still
            // applies after a reload.
            adapter.filterSorts(inputEditText.text?.toString().orEmpty(), filter?.flowerColor, filter?.flowerSize)
            inputEditText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            spinner.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            loadingView.hide()
        }
    }

    override fun showError(error: TApiError) {
        binding.apply {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
            loadingView.showApiError(error)
        }
    }

    override fun getFlowerCatalog(): DSortsCatalog? = sortBundle?.catalog

    override fun getParentDialog(): DialogFragment? {
        // Opens the dialog with the loaded types and the current filter as preselection, and gives
        // no dialog before content exists.
        return sortBundle?.run { PricesFilterDialog.newInstance(flowerTypes, filter) }
    }

    /**
     * Prefers the filter's flower type id and falls back to flowerType.
     */
    override fun getFlowersCount(): Int? = filter?.flowerType?.id ?: flowerType?.id

    override fun onValuesSelected(selectedValues: PricesFilterDialog.SelectedValues?) {
        // Only a non-null selection whose type differs from the current one switches types and
        // requests loading.
        if (selectedValues != null && selectedValues.flowerType != null && selectedValues.flowerType != flowerType) {
            flowerType = selectedValues.flowerType
            presenter?.showLoading()
        }
        // The selection replaces the filter even when it is null, which clears color and size. The
        // current list is re-filtered right away.
        filter = selectedValues
        adapter.filterSorts(binding.inputEditText.text?.toString().orEmpty(), filter?.flowerColor, filter?.flowerSize)
        // The filtered flag depends only on size or color. For example, a color with no size gives
        // true, while a type alone gives false.
        with(selectedValues) {
            (bottomTabsNavigation.currentFragment as? PricesFragment)?.setFiltered((this?.flowerSize != null) || ((this?.flowerColor ?: null) != null))
        }
    }
}
