/*
 * Shows a flower-search filter screen with three selectable, collapsible sections (types, colors
 * and breeders) in a sectioned RecyclerView, driven by an MVP presenter. The presenter hands over
 * a parameters object through showContent. The fragment keeps that object and rebuilds every
 * section from it. Each selection change writes the chosen ids back into the same object and
 * passes it to presenter.applySearch. Expansion flags survive recreation through Icepick. onCreate
 * injects the presenter, and onActivityCreated creates the loading view and adapter that
 * showContent needs, because both are lateinit.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TBreeder
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.databinding.FragmentPlantationsSearchBinding
import com.talnetro.android_app.di.components.FlowersSearchComponent
import com.talnetro.android_app.di.modules.FlowersSearchModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerSearchParameters
import com.talnetro.android_app.presentation.presenter.flowers.FlowersSearchPresenter
import com.talnetro.android_app.presentation.view.main.filter.FilterSection
import com.talnetro.android_app.presentation.view.main.filter.FilterSectionClickListener
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.Locale

class FlowerSearchFragment : MvpBaseFragment<FlowersSearchComponent, FlowersSearchPresenter>(R.layout.fragment_plantations_search),
    FlowerSearchView {

    private val binding by viewBinding(FragmentPlantationsSearchBinding::bind)

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter
    /**
     * The object last given to showContent, which stays null until then. The section listeners and
     * the clear button change its id lists in place rather than copying it.
     */
    private var searchParameters: FlowerSearchParameters? = null

    @JvmField
    @State
    var isExpendedTypes = true

    @JvmField
    @State
    var isExpendedAllTypes: Boolean = false

    @JvmField
    @State
    var isExpendedColors: Boolean = true

    @JvmField
    @State
    var isExpendedAllColors: Boolean = false

    @JvmField
    @State
    var isExpendedBreeders: Boolean = true

    @JvmField
    @State
    var isExpendedAllBreeders: Boolean = false

    override fun showResults(sorts: List<TFlowerSort>) {}

    override fun createComponent(): FlowersSearchComponent {
        // Builds a new FlowersSearchModule on every call and hands it to the application-wide
        // component.
        return TalneTroApplication.getAppComponent().createFlowersSearchComponent(FlowersSearchModule())
    }

    override fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * Behaves exactly like showLoading: the list is hidden behind the loading message.
     */
    override fun showResultsLoading() {
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * Hides the list and shows the default state with its action, which is wired in
     * onActivityCreated to presenter.showLoading.
     */
    override fun showError(isEmpty: Boolean?) {
        binding.recyclerView.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    /**
     * The list stays visible and an informational dialog opens on top of it. No tag is given, so
     * the dialog cannot be looked up later by tag.
     */
    override fun showEmpty() {
        binding.recyclerView.visibility = View.VISIBLE
        loadingView.hide()

        InfoDialog.newTitledMessageInstance(R.string.flower_search_info_title, R.string.flower_search_info_message)
            .show(childFragmentManager, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The loading view's action calls presenter.showLoading, which serves as a retry.
        loadingView = createLoadingView { presenter.showLoading() }

        // If all three id lists are null, the back stack is cleared. Otherwise the result screen
        // is pushed with the three lists. An empty but non-null list counts as a chosen filter
        // here, whereas updateClearVisibility treats it as no filter.
        binding.secondText.setOnClickListener {
            if (searchParameters?.typeIds == null && searchParameters?.colorIds == null && searchParameters?.breederIds == null) {
                bottomTabsNavigation?.clearBackStack()
            } else {
                bottomTabsNavigation?.pushFragment(
                    FlowerSearchResultFragment.newInstance(
                        searchParameters?.typeIds,
                        searchParameters?.colorIds,
                        searchParameters?.breederIds
                    )
                )
            }
        }
        // parameters refers to the same object as searchParameters, not a copy. Nulling its lists
        // clears the stored filters, the presenter receives the cleared object, and showContent
        // then redraws the sections unselected and hides this button.
        binding.firstText.setOnClickListener {
            val parameters = searchParameters
            parameters?.typeIds = null
            parameters?.colorIds = null
            parameters?.breederIds = null
            presenter?.applySearch(parameters)
            showContent(searchParameters)
        }

        // The adapter must exist before showContent runs, because showContent removes and adds
        // sections on it.
        sectionedAdapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = sectionedAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flags are restored before injection, so their values are already in place whenever
        // showContent later reads them.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectFlowerSearchFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Drops all sections and builds them again from the given parameters, so each call fully
     * redraws the filters. A null argument produces three empty sections. Every section receives
     * the same literal 3.
     */
    override fun showContent(searchParameters: FlowerSearchParameters?) {
        this.searchParameters = searchParameters

        sectionedAdapter.removeAllSections()

        // Types are sorted by position ascending. Colors are sorted by id, and the sort is stable,
        // so ids 0, 5, -1, 2 come out as 2, 5, 0, -1.
        val typeSection = FilterSection(
            FilterSection.HeaderItem(R.string.filter_types_header),
            searchParameters?.flowerTypes?.sortedBy { it.position } ?: emptyList(),
            searchParameters?.typeIds,
            3,
            object : FilterSectionClickListener<TFlowerType>(sectionedAdapter) {
                // Stores the new selection, reapplies the search and refreshes the clear button
                // before super runs. If searchParameters is null, the assignment is skipped but
                // applySearch still gets called, with null.
                override fun onSelectionChanged(selectedIds: List<Int>?, position: Int, section: FilterSection<TFlowerType>) {
                    this@FlowerSearchFragment.searchParameters?.typeIds = selectedIds
                    presenter.applySearch(this@FlowerSearchFragment.searchParameters)

                    updateClearVisibility()

                    super.onSelectionChanged(selectedIds, position, section)
                }

                override fun onExpandToggled(section: FilterSection<TFlowerType>) {
                    isExpendedTypes = !isExpendedTypes
                    super.onExpandToggled(section)
                }

                override fun onShowAllToggled(section: FilterSection<TFlowerType>) {
                    isExpendedAllTypes = !isExpendedAllTypes
                    super.onShowAllToggled(section)
                }
            },
            isExpendedTypes, isExpendedAllTypes
        )

        // Colors without a positive id go to the end of the list
        val colorSection = FilterSection(
            FilterSection.HeaderItem(R.string.filter_colors_header),
            searchParameters?.flowerColors?.sortedWith { a, b ->
                (if (a.id <= 0) 99999 else a.id).compareTo(if (b.id <= 0) 99999 else b.id)
            } ?: emptyList(),
            searchParameters?.colorIds,
            3,
            object : FilterSectionClickListener<TFlowerColor>(sectionedAdapter) {
                override fun onSelectionChanged(selectedIds: List<Int>?, position: Int, section: FilterSection<TFlowerColor>) {
                    this@FlowerSearchFragment.searchParameters?.colorIds = selectedIds
                    presenter.applySearch(this@FlowerSearchFragment.searchParameters)

                    updateClearVisibility()

                    super.onSelectionChanged(selectedIds, position, section)
                }

                // The stored flag is flipped before super, so the next showContent rebuilds this
                // section in its new expanded state.
                override fun onExpandToggled(section: FilterSection<TFlowerColor>) {
                    isExpendedColors = !isExpendedColors
                    super.onExpandToggled(section)
                }

                override fun onShowAllToggled(section: FilterSection<TFlowerColor>) {
                    isExpendedAllColors = !isExpendedAllColors
                    super.onShowAllToggled(section)
                }
            },
            isExpendedColors, isExpendedAllColors
        )

        // Breeders are sorted by name, lowercased with the device's default locale, which makes
        // the order case-insensitive.
        val breederSection = FilterSection(
            FilterSection.HeaderItem(R.string.filter_breeders_header),
            searchParameters?.breeders?.sortedBy { it.name.lowercase(Locale.getDefault()) } ?: emptyList(),
            searchParameters?.breederIds,
            3,
            object : FilterSectionClickListener<TBreeder>(sectionedAdapter) {
                override fun onSelectionChanged(selectedIds: List<Int>?, position: Int, section: FilterSection<TBreeder>) {
                    this@FlowerSearchFragment.searchParameters?.breederIds = selectedIds
                    presenter.applySearch(this@FlowerSearchFragment.searchParameters)

                    updateClearVisibility()

                    super.onSelectionChanged(selectedIds, position, section)
                }

                override fun onExpandToggled(section: FilterSection<TBreeder>) {
                    isExpendedBreeders = !isExpendedBreeders
                    super.onExpandToggled(section)
                }

                override fun onShowAllToggled(section: FilterSection<TBreeder>) {
                    isExpendedAllBreeders = !isExpendedAllBreeders
                    super.onShowAllToggled(section)
                }
            },
            isExpendedBreeders, isExpendedAllBreeders
        )

        // The order of these calls sets the on-screen order: types, then colors, then breeders.
        // Setting the adapter again makes the RecyclerView lay out its items from scratch.
        sectionedAdapter.addSection(typeSection)
        sectionedAdapter.addSection(colorSection)
        sectionedAdapter.addSection(breederSection)
        binding.recyclerView.adapter = sectionedAdapter

        updateClearVisibility()

        binding.recyclerView.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * The clear button shows only when at least one id list has an entry. For example, typeIds =
     * [] with the others null gives INVISIBLE. INVISIBLE rather than GONE keeps the button's space
     * in the layout.
     */
    private fun updateClearVisibility() {
        binding.firstText.visibility =
            if (searchParameters == null || (searchParameters?.typeIds.isNullOrEmpty() && searchParameters?.colorIds.isNullOrEmpty() && searchParameters?.breederIds.isNullOrEmpty())) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }
}
