/*
 * Shows a plantation search filter screen with two collapsible checkbox sections, one for
 * countries and one for flower types, built from the PlantationSearchParameters that the presenter
 * passes to showContent. Each selection change writes the chosen ids back into searchParameters,
 * asks the presenter to search again and refreshes the clear button. The expand and show-all flags
 * are saved and restored with Icepick, so rebuilt sections keep their state. onCreate must run
 * first, to restore the flags and inject the presenter. onActivityCreated then creates the loading
 * view and the adapter, and only after that can showContent run.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TCountry
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.data.network.model.catalogs.TPlantation
import com.talnetro.android_app.databinding.FragmentPlantationsSearchBinding
import com.talnetro.android_app.di.components.PlantationSearchComponent
import com.talnetro.android_app.di.modules.PlantationSearchModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.plantations.PlantationSearchParameters
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchPresenter
import com.talnetro.android_app.presentation.view.main.filter.FilterSection
import com.talnetro.android_app.presentation.view.main.filter.FilterSectionClickListener
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

import icepick.Icepick
import icepick.State

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class PlantationSearchFragment : MvpBaseFragment<PlantationSearchComponent, PlantationSearchPresenter>(R.layout.fragment_plantations_search), PlantationSearchView {
    private val binding by viewBinding(FragmentPlantationsSearchBinding::bind)

    private lateinit var loadingView: LoadingViewContainer
    /**
     * These four flags are saved in onSaveInstanceState and restored in onCreate, and showContent
     * passes them to each new FilterSection. This keeps expansion across rebuilds and recreation.
     */
    @State
    @JvmField
    var isExpendedCounties: Boolean = true
    @State
    @JvmField
    var isExpendedAllCounties: Boolean = false
    @State
    @JvmField
    var isExpendedTypes: Boolean = true
    @State
    @JvmField
    var isExpendedAllTypes: Boolean = false
    /**
     * Created in onActivityCreated; because it is lateinit, any showContent call before that point
     * throws.
     */
    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter
    /**
     * Stays null until the first showContent call. Every read uses safe calls, so null behaves as
     * no filter selected.
     */
    private var searchParameters: PlantationSearchParameters? = null

    override fun createComponent(): PlantationSearchComponent =
        TalneTroApplication.getAppComponent().createPlantationSearchComponent(PlantationSearchModule())

    /**
     * The default state's action runs onSearchClick, through the callback set up in
     * onActivityCreated.
     */
    override fun showError(hasContent: Boolean?) {
        binding.recyclerView.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be created before any show* call, because those methods use the lateinit
        // loadingView.
        loadingView = createLoadingView { onSearchClick() }
        binding.apply {
            secondText.setOnClickListener { onShowResultsClick() }
            firstText.setOnClickListener { onClearFilterClick() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        sectionedAdapter = SectionedRecyclerViewAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before injection means the flags hold their saved values before any section is
        // built from them.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectPlantationSearchFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showEmptyState() {
        binding.recyclerView.visibility = View.VISIBLE
        loadingView.hide()
        InfoDialog.newTitledMessageInstance(R.string.empty_state_title, R.string.empty_state_message).show(parentFragmentManager, null)
    }

    override fun showPlantations(plantations: List<TPlantation>?) {
        //not implemented
    }

    /**
     * Every call removes both sections and builds new ones, so selection, expansion and show-all
     * state come only from the parameters and the saved flags.
     */
    override fun showContent(searchParameters: PlantationSearchParameters?) {
        this.searchParameters = searchParameters
        sectionedAdapter.removeAllSections()
        sectionedAdapter.addSection(FilterSection(
            FilterSection.HeaderItem(R.string.plantation_search_countries),
            searchParameters?.countries ?: listOf(),
            searchParameters?.typeIds,
            3, object : FilterSectionClickListener<TCountry>(sectionedAdapter) {
                // The parameters are updated before presenter.search so the search sees the new
                // selection; super then lets the listener base class update the adapter.
                override fun onSelectionChanged(selectedItems: List<Int>?, selectionChangedPosition: Int, section: FilterSection<TCountry>) {
                    this@PlantationSearchFragment.searchParameters?.typeIds = selectedItems
                    presenter.search(this@PlantationSearchFragment.searchParameters)
                    updateButtonVisibility()
                    super.onSelectionChanged(selectedItems, selectionChangedPosition, section)
                }

                override fun onExpandToggled(section: FilterSection<TCountry>) {
                    // Flipping the flag here lets the next rebuild or restore open the section the
                    // way the user left it.
                    isExpendedCounties = !isExpendedCounties
                    super.onExpandToggled(section)
                }

                override fun onShowAllToggled(section: FilterSection<TCountry>) {
                    isExpendedAllCounties = !isExpendedAllCounties
                    super.onShowAllToggled(section)
                }
            }, isExpendedCounties, isExpendedAllCounties))
        sectionedAdapter.addSection(FilterSection(
            FilterSection.HeaderItem(R.string.plantation_search_types),
            searchParameters?.flowerTypes?.sortedBy { it.position } ?: listOf(),
            searchParameters?.countryIds,
            3, object : FilterSectionClickListener<TFlowerType>(sectionedAdapter) {
                override fun onSelectionChanged(selectedItems: List<Int>?, selectionChangedPosition: Int, section: FilterSection<TFlowerType>) {
                    this@PlantationSearchFragment.searchParameters?.countryIds = selectedItems
                    presenter.search(this@PlantationSearchFragment.searchParameters)
                    updateButtonVisibility()
                    super.onSelectionChanged(selectedItems, selectionChangedPosition, section)
                }

                override fun onExpandToggled(section: FilterSection<TFlowerType>) {
                    isExpendedTypes = !isExpendedTypes
                    super.onExpandToggled(section)
                }

                override fun onShowAllToggled(section: FilterSection<TFlowerType>) {
                    isExpendedAllTypes = !isExpendedAllTypes
                    super.onShowAllToggled(section)
                }
            }, isExpendedTypes, isExpendedAllTypes))
        // The adapter is attached before the list is made visible and the loading view is hidden,
        // so the list never shows stale sections.
        binding.apply {
            recyclerView.adapter = sectionedAdapter
            updateButtonVisibility()
            recyclerView.visibility = View.VISIBLE
            loadingView.hide()
        }
    }

    override fun showSearchProgress() {
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    // The clear button is only shown while some filter is selected.
    private fun updateButtonVisibility() {
        // For example, countryIds = [] and typeIds = null gives INVISIBLE, which hides the button
        // but keeps its layout space.
        binding.firstText.visibility = if (searchParameters?.countryIds.isNullOrEmpty() && searchParameters?.typeIds.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun onSearchClick() {
        presenter.showLoading()
    }

    private fun onShowResultsClick() {
        // Only two nulls count as no filter, and then the back stack is cleared. An empty list
        // still pushes the results fragment with those ids.
        if (searchParameters?.typeIds == null && searchParameters?.countryIds == null) {
            bottomTabsNavigation?.clearBackStack()
        }else {
            bottomTabsNavigation?.pushFragment(PlantationsSearchResultFragment.newInstance(searchParameters?.countryIds,searchParameters?.typeIds))
        }
    }

    /**
     * Both id lists are set to null so that a later onShowResultsClick takes the clear-back-stack
     * path. If searchParameters is null, the assignments do nothing and search receives null.
     */
    private fun onClearFilterClick() {
        searchParameters?.typeIds = null
        searchParameters?.countryIds = null
        presenter?.search(searchParameters)

        // Rebuilding the sections resets the checkboxes and hides the clear button.
        showContent(searchParameters)
    }
}
