/*
 * A fragment that lets the user pick flower sorts and a flower type for the market filter, editing
 * a working copy in `filter` before writing it to the cache manager. onCreate reads the arguments
 * and seeds `filter` from the cached market filter on first creation only; after that, Icepick
 * restores it. showContent builds the adapter from the offered sorts and the sorts already in
 * `filter`, then mirrors that selection as chips. Adapter callbacks, chip close icons and the
 * clear label each update `filter`, the adapter and the chips together. Apply, or the back key,
 * writes `filter` to the cache only when it differs, while a new flower type is written at once
 * and followed by presenter showLoading.
 */
package com.talnetro.android_app.presentation.view.market.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.databinding.FragmentMarketFilterItems1Binding
import com.talnetro.android_app.di.components.MarketFilterFieldComponent
import com.talnetro.android_app.di.modules.MarketFilterFieldModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.addFlowerSort
import com.talnetro.android_app.domain.model.market.clearFlowerSorts
import com.talnetro.android_app.domain.model.market.removeFlowerSort
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withFlowerType
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.chip.Chip

import icepick.Icepick
import icepick.State

import java.util.Locale

import javax.inject.Inject

class MarketFilterFieldSortFragment : MvpBaseFragment<MarketFilterFieldComponent, MarketFilterFieldPresenter>(
    R.layout.fragment_market_filter_items_1), MarketFilterFieldView {

    /**
     * Injected in onCreate through the component; because it is nullable and every use goes
     * through ?., a null manager makes reads yield null and writes do nothing.
     */
    @JvmField
    @Inject
    var cacheManager: MarketCacheManager? = null

    /**
     * The working copy of the filter document, saved by Icepick across recreation; while it is
     * null, every edit through ?. leaves it null.
     */
    @JvmField
    @State
    var filter: DFiltersDoc? = null

    private val binding by viewBinding(FragmentMarketFilterItems1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private var adapter: MarketFilterFieldSortAdapter? = null
    /**
     * Set from the arguments in onCreate and handed to MarketFilterFieldModule by createComponent.
     */
    private var marketMode = true
    /**
     * Chooses the title string and is passed to the adapter.
     */
    private var singleSelection = false

    override fun createComponent(): MarketFilterFieldComponent {
        return TalneTroApplication.getAppComponent()
                .createMarketFilterFieldComponent(MarketFilterFieldModule(marketMode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true when there are no arguments or the key is absent; the key must match
        // the one newInstance writes.
        marketMode = arguments?.getBoolean("ex_MarketFilterFieldFragment_market_mode_\u044b\u0449\u043a\u0435", true) ?: true
        singleSelection = arguments?.getBoolean("ex_MarketFilterFieldFragment_market_single_selection", false) ?: false
        // Restoring fills `filter` from the saved bundle when one exists.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectMarketFilterFieldSortFragment(this)
        // Only a fresh start copies the cached filter; after recreation the restored copy, with
        // its unapplied edits, is kept.
        if (savedInstanceState == null) {
            filter = cacheManager?.getMarketFilter()?.currentFilter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    private fun setupViews() {
        with(binding) {
            loadingView = LoadingViewContainer(view)
                .apply {
                    setActionListener(this@MarketFilterFieldSortFragment::onRetryClicked)
                }
            // textLabel2 acts as apply and textLabel1 as clear; onBackKey triggers apply by
            // calling textLabel2's click.
            textLabel2.setOnClickListener(this@MarketFilterFieldSortFragment::onApplyClicked)

            textLabel1.setOnClickListener { onClearClicked(binding, it) }
            recyclerView.layoutManager = LinearLayoutManager(activity)

            textLabel3.text = resources.getString(
                when {
                    singleSelection -> {
                        R.string.single_flower_sort_selection
                    }
                    else -> {
                        R.string.flower_sort_selection
                    }
                }
            )

            textLabel2.text = resources.getString(R.string.apply_filter).lowercase(Locale.getDefault())
            textLabel1.text = resources.getString(R.string.clear).lowercase(Locale.getDefault())

            // Both the IME search action and every text change filter the list; before showContent
            // the adapter is null and nothing happens, and showContent later reapplies the current
            // text.
            searchInput.setOnEditorActionListener { v, actionId, event -> onSearchAction(binding, v, actionId, event) }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    adapter?.filter(s?.toString() ?: "")
                }
            })
            // The root view is made focusable and focused so its key listener receives the back
            // key.
            view?.apply {
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { v, keyCode, event -> onBackKey(binding, v, keyCode, event) }
            }
        }
    }

    private fun onApplyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val curDoc = cacheManager?.getMarketFilter()?.currentFilter
        // The cache is written only when DFiltersDoc equality shows a change; the back stack is
        // cleared either way.
        if (filter != curDoc) {
            cacheManager?.setMarketFilter(cacheManager?.getMarketFilter()?.withDoc(filter))
        }
        bottomTabsNavigation?.clearBackStack()
    }

    private fun onClearClicked(binding: FragmentMarketFilterItems1Binding, @Suppress("UNUSED_PARAMETER") view: View) {
        with(binding) {
            // Filter, adapter selection and chips are cleared together so the three stay in step.
            filter = filter?.clearFlowerSorts()
            adapter?.clearSelection()
            chipGroup.removeAllViews()
        }
    }

    private fun onSearchAction(
        binding: FragmentMarketFilterItems1Binding, @Suppress("UNUSED_PARAMETER") view: TextView,
        actionId: Int,
        @Suppress("UNUSED_PARAMETER") event: KeyEvent?
    ): Boolean {
        return with(binding) {
            // Only IME_ACTION_SEARCH is consumed; other actions return false and keep their
            // default handling.
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    adapter?.filter(searchInput.text.toString())
                    ViewUtils.hideKeyboard(activity)
                    searchInput.clearFocus()
                    true
                }
                else -> false
            }

        }
    }

    private fun onBackKey(
        binding: FragmentMarketFilterItems1Binding,
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return when {
            // Back is consumed on both down and up so it is not passed on, but apply fires only on
            // down, once per press.
            event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP -> {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (event.action == KeyEvent.ACTION_DOWN) binding.textLabel2.callOnClick()
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    private fun onRetryClicked(
        @Suppress("UNUSED_PARAMETER") v: View) {
        // Retry asks the presenter to load again, and showContent or showError then follows.
        presenter?.showLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun showContent(doc: DFiltersDoc?) {
        with(binding) {
            // For example, if doc offers sorts A, B and C and `filter` holds B, the list shows all
            // three with B selected, and one chip reads B's lowercased name.
            val values = doc?.flowerSorts.orEmpty()
            val selected = filter?.flowerSorts.orEmpty().toMutableList()
            adapter = MarketFilterFieldSortAdapter(
                {
                    // This lowercased name is the list label and, in the callbacks below, the chip
                    // text and tag that removeChip looks up.
                    it.flowerSort.name.lowercase(Locale.getDefault())
                },
                values,
                singleSelection,
                selected,
                object : MarketFilterFieldAdapter.Listener<DFlowerSort> {
                    override fun onDeselected(item: DFlowerSort) {

                        // Deselecting in the list removes the sort from `filter` and drops its
                        // chip.
                        filter = filter?.removeFlowerSort(item)
                        removeChip(item) { item2 ->
                            item2.flowerSort.name.lowercase(Locale.getDefault())
                        }
                    }

                    override fun onSelected(item: DFlowerSort) {
                        filter = filter?.addFlowerSort(item)
                        addChip(item) { item2 ->
                            item2.flowerSort.name.lowercase(Locale.getDefault())
                        }
                    }
                })
            recyclerView.adapter = adapter
            adapter?.filter(binding.searchInput.text.toString())

            // rebuild the chips from the adapter's current selection
            chipGroup.removeAllViews()
            adapter?.selectedItems.orEmpty().forEach {
                addChip(it) { v ->
                    v.flowerSort.name.lowercase(Locale.getDefault())
                }
            }

            // The spinner's preselected type comes from the cached filter, not from `filter`.
            spinner.fillSpinnerWithoutGapOptional(
                requireContext(),
                viewResource = R.layout.spinner_prompt_layout,
                dropDownResource = R.layout.spinner_prompt_item_layout,
                items = doc?.flowerTypes.orEmpty(),
                stringFromItem = {
                    getTypeLabel(it)
                },
                selectedItem = cacheManager?.getMarketFilter()?.flowerType,
                onItemSelected = { v ->
                    onFlowerTypeSelected(v)
                }
            )

            // These five views are the same ones that showError and showLoading hide.
            searchInput.isVisible = true
            spinner.isVisible = true
            divider.isVisible = true
            chipGroup.isVisible = true
            recyclerView.isVisible = true

            loadingView.hide()
        }
    }

    override fun getFilterSelection(): Pair<List<String>, MarketFilter?> {
        // Pairs the request keys for flower sort and flower type with the cached market filter.
        return listOf(TRequestFilters.FLOWER_SORT.value, TRequestFilters.FLOWER_TYPE.value) to cacheManager?.getMarketFilter()
    }

    private fun getTypeLabel(it: TFlowerType): String {
        // The short name is preferred, then the name, trimmed; for example, a shortName of " Rose
        // " gives "Rose".
        return (it.shortName ?: it.name).trim()
    }

    private fun onFlowerTypeSelected(v: TFlowerType) {
        val curType = cacheManager?.getMarketFilter()?.flowerType
        // Picking the type that is already cached does nothing.
        if (v != curType) {
            val newFilter = cacheManager?.getMarketFilter()?.withFlowerType(v)
            // `filter` is rebuilt from the cached filter, so sort edits that were not applied are
            // replaced by the cached doc with the new type.
            filter = newFilter?.currentFilter
            cacheManager?.setMarketFilter(newFilter)
            presenter?.showLoading()
        }
    }

    override fun showError(reloading: Boolean?) {
        with(binding) {
            searchInput.isVisible = false
            divider.isVisible = false
            spinner.isVisible = false
            recyclerView.isVisible = false
            chipGroup.isVisible = false
            loadingView.showDefaultWithAction()
        }
    }

    override fun showLoading() {
        with(binding) {
            searchInput.isVisible = false
            divider.isVisible = false
            spinner.isVisible = false
            recyclerView.isVisible = false
            chipGroup.isVisible = false
            loadingView.showLoadingMessage()
        }
    }

    private fun <T> removeChip(item: T, chipTag: (T) -> String) {
        // The chip is found by the tag that addChip set, which is the same string as its text.
        val chip = binding.chipGroup.findViewWithTag<Chip>(chipTag.invoke(item))
        binding.chipGroup.removeView(chip)
    }

    private fun <T> addChip(item: T, chipTag: (T) -> String) {
        val chip = Chip(requireContext())
        val tag = chipTag.invoke(item)
        chip.text = tag
        chip.isCloseIconVisible = true
        // The chip body does not react to taps; only the close icon acts, through
        // onChipCloseClicked.
        chip.isClickable = false
        chip.setChipBackgroundColorResource(R.color.colorPinkLight)
        chip.setTextColor(
            ContextCompat.getColorStateList(
                chip.context,
                R.color.colorPink
            )
        )
        chip.setCloseIconTintResource(R.color.colorPink)

        binding.chipGroup.addView(chip)
        chip.tag = tag
        chip.setOnCloseIconClickListener { v ->
            onChipCloseClicked(
                item,
                v
            )
        }
    }

    /**
     * The item arrives as Any? because addChip is generic; only a DFlowerSort also updates
     * `filter` and the adapter, while any other type just loses its view.
     */
    private fun onChipCloseClicked(item: Any?, v: View) {
        binding.chipGroup.removeView(v)
        when (item) {
            is DFlowerSort -> {
                filter = filter?.removeFlowerSort(item)
                adapter?.deselect(item)
            }
        }
    }

    companion object {
        /**
         * The argument keys written here must match the ones onCreate reads.
         */
        fun newInstance(marketMode: Boolean = true, singleSelection: Boolean = false): MarketFilterFieldSortFragment {
            return MarketFilterFieldSortFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ex_MarketFilterFieldFragment_market_mode_\u044b\u0449\u043a\u0435", marketMode)
                    putBoolean("ex_MarketFilterFieldFragment_market_single_selection", singleSelection)
                }
            }
        }
    }
}
