/*
 * Shows the flower sorts found by a search and lets the user narrow them by flower type, sort them
 * and start a new text search. The search arguments from newInstance are handed to the module that
 * builds the component, and so the presenter. The presenter then drives showLoading, showError and
 * showContent. showContent builds the horizontal type row from the types present in the results,
 * fills the list adapter and applies the current text and type filters again. The chosen type and
 * sort mode are kept across recreation by Icepick, restored in onCreate after injection.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.talnetro.android_app.databinding.FragmentFlowerSorts1Binding
import com.talnetro.android_app.di.components.FlowerSearchResultComponent
import com.talnetro.android_app.di.modules.FlowersSearchResultModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.flowers.FlowerSearchResultPresenter
import com.talnetro.android_app.presentation.view.news.NewsCategoriesAdapter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State

/**
 * Acts as the presenter's view and as listener for list taps, the sort dialog and the type row, so
 * all user choices come back through this one class.
 */
class FlowerSearchResultFragment :
        MvpBaseFragment<FlowerSearchResultComponent, FlowerSearchResultPresenter>(R.layout.fragment_flower_sorts_1),
        MvpViewLUE<List<TFlowerSort>, Boolean>, FlowersListAdapter.Listener, FlowersListSortDialog.Listener, NewsCategoriesAdapter.Listener {
    private val binding: FragmentFlowerSorts1Binding by viewBinding(FragmentFlowerSorts1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var flowersListAdapter: FlowersListAdapter

    /**
     * Entry with id -1 at the head of the type row that stands for no type filter. It is lazy
     * because resources need an attached context. onCategorySelected recognises it by id,
     * showContent by equality.
     */
    private val allFlowersCategory: TNewsCategory by lazy {
        TNewsCategory(-1, resources.getString(R.string.M4), "", true)
    }

    /**
     * Rebuilt from scratch on every showContent, so it only holds types present in the latest
     * results.
     */
    private lateinit var flowerTypesAsCategory: MutableList<TNewsCategory>

    /**
     * Null until the first content arrives. After a restore it is a separate object, so the
     * membership check in showContent relies on TNewsCategory equality.
     */
    @State
    @JvmField
    var selectedFlowerCategory: TNewsCategory? = null

    /**
     * Looked up before showing a dialog, so repeated taps never stack a second copy.
     */
    private val infoDialogTag = "tagInfoDialog"
    private val sortDialogTag = "tagSortDialog"

    /**
     * Stored as the SortMode code so Icepick can keep it in the Bundle. It seeds both the list
     * adapter and the sort dialog.
     */
    @State
    @JvmField
    var sortMode: Int = FlowersListAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so the presenter exists before anything else runs.
        component.injectFlowerSearchResultFragment(this)
        // Overwrites the @State defaults above with saved values, if any.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun createComponent(): FlowerSearchResultComponent {
        // Arguments left out by newInstance are read as null here and passed on as null.
        return TalneTroApplication.getAppComponent().createFlowerSearchResultComponent(FlowersSearchResultModule(
            arguments?.getIntegerArrayList(EX_FRAGMENT_SEARCH_TYPES),
            arguments?.getIntegerArrayList(EX_FRAGMENT_SEARCH_COLORS),
            arguments?.getIntegerArrayList(EX_FRAGMENT_SEARCH_BREEDERS),
            arguments?.getString(EX_FRAGMENT_SEARCH_NAME_ABR)
        ))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading view's action retries by asking the presenter to show loading again.
        loadingView = createLoadingView { presenter?.showLoading() }
        binding.run {
            firstImage.setOnClickListener { bottomTabsNavigation.clearBackStack() }
            thirdImage.setOnClickListener {
                val existingDialog = childFragmentManager.findFragmentByTag(infoDialogTag)
                if (existingDialog == null) {
                    val dialog = FlowersListInfoDialog()
                    dialog.show(childFragmentManager, infoDialogTag)
                }
            }
            fifthImage.setOnClickListener {
                val existingDialog = childFragmentManager.findFragmentByTag(sortDialogTag)
                if (existingDialog == null) {
                    val dialog = FlowersListSortDialog.newInstance(sortMode)
                    dialog.show(childFragmentManager, sortDialogTag)
                }
            }
            secondImage.setOnClickListener { bottomTabsNavigation.clearBackStack() }

            // A missing name becomes an empty string, which keeps secondImage visible.
            val initialQueryStr = arguments?.getString(EX_FRAGMENT_SEARCH_NAME_ABR).orEmpty()
            secondImage.visibility = if(initialQueryStr.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            // The initial name is only put in when the field holds no text.
            if (editText.text.isEmpty() && initialQueryStr.isNotEmpty()) {
                editText.setText(initialQueryStr)
            }
            // Only the keyboard's search action is consumed; any other action returns false and
            // keeps its default handling.
            editText.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideKeyboard(activity)
                    editText.clearFocus()
                    // Focus moves to the list so the field gives up its cursor after the search.
                    secondRecyclerView.requestFocus()
                    triggerSearch()
                    return@OnEditorActionListener true
                }
                false
            })
            editText.setupClearButton(icon = R.drawable.ic_close_white)
            fourthImage.setOnClickListener {
                editText.clearFocus()
                firstRecyclerView.requestFocus()
                triggerSearch()
            }
            secondRecyclerView.layoutManager = LinearLayoutManager(activity)
            // Created with the current, possibly restored, sortMode, so the saved order applies
            // from the first data.
            flowersListAdapter = FlowersListAdapter(this@FlowerSearchResultFragment, true, sortMode)
            secondRecyclerView.adapter = flowersListAdapter
            firstRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Rejects text under four characters with a snackbar and sends nothing. For example, "ros" (3)
     * shows the message, while "rose" (4) goes to the presenter. The length counts the raw text,
     * spaces included.
     */
    private fun triggerSearch() = binding.run {
        if (editText.text.length < 4) {
            Snackbar.make(contentLayout, R.string.R2, Snackbar.LENGTH_SHORT).show()
        } else {
            presenter?.setSearchQuery(editText.text.toString())
        }
    }

    /**
     * Hides the content and both lists so only the loading message is visible.
     */
    override fun showLoading() {
        binding.run {
            contentLayout.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE
            firstRecyclerView.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    /**
     * The fatal flag is not read. Any error shows the default message with its retry action.
     */
    override fun showError(fatal: Boolean?) {
        binding.run {
            contentLayout.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE
            firstRecyclerView.visibility = View.GONE
            loadingView.showDefaultWithAction()
        }
    }

    override fun showContent(data: List<TFlowerSort>?) {
        binding.run {
            // A null list is treated as an error, not as an empty result.
            if (data == null) {
                showError(true)
            } else {
                flowerTypesAsCategory = ArrayList()
                flowerTypesAsCategory.add(allFlowersCategory)

                // Results are grouped by their flowerType object, so one row entry exists per
                // distinct type. Types sort by position, falling back to id when position is null.
                // For example, a type with position 2 and one with no position and id 1 sort as id
                // 1, then position 2.
                val byType = data.groupBy { it.flowerType }
                byType.keys
                        .sortedBy { flowerType -> flowerType.position ?: flowerType.id }
                        .forEach { flowerType ->
                            flowerTypesAsCategory.add(
                                TNewsCategory(flowerType.id, flowerType.name, "", true)
                            )
                        }
                // A chosen category is kept while the results hold its type; else it is "all".
                if (selectedFlowerCategory !in flowerTypesAsCategory) selectedFlowerCategory = allFlowersCategory
                // A new adapter is built each time, so it takes the freshly checked selection.
                firstRecyclerView.adapter = NewsCategoriesAdapter(flowerTypesAsCategory, selectedFlowerCategory, this@FlowerSearchResultFragment)
                firstRecyclerView.visibility = View.VISIBLE

                flowersListAdapter.updateItems(data)
                // New items are filtered again by the current text, because updateItems replaces
                // the list; a chosen type filters them instead, as a tap on it does.
                flowersListAdapter.filterByNameAndColor(editText.text.toString())
                selectedFlowerCategory?.let { if (it != allFlowersCategory) onCategorySelected(it) }

                contentLayout.visibility = View.VISIBLE
                // An empty result still shows the list area, with message l2 from the loading view
                // instead of hiding it.
                if (data.isNotEmpty()) {
                    secondRecyclerView.visibility = View.VISIBLE
                    loadingView.hide()
                } else {
                    secondRecyclerView.visibility = View.VISIBLE
                    loadingView.showMessageResNoAction(R.string.l2)
                }
            }
        }
    }

    /**
     * Also called from showContent to reapply a kept selection. The "all" entry (id -1) maps to a
     * null filter, which clears the type filter.
     */
    override fun onCategorySelected(newsCategory: TNewsCategory) {
        selectedFlowerCategory = newsCategory
        flowersListAdapter.filterByFlowerType(
            if (newsCategory.id != allFlowersCategory.id) newsCategory.id else null
        )
    }

    override fun onFlowerClicked(flowerSort: TFlowerSort) {
        bottomTabsNavigation?.pushFragment(FlowerDetailsFragment.newInstance(flowerSort.id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * The code is kept for state saving and for the next sort dialog, while the adapter re-sorts
     * its items.
     */
    override fun onSortModeSelected(selectedMode: FlowersListAdapter.SortMode) {
        sortMode = selectedMode.code
        flowersListAdapter.updateSortMode(selectedMode)
    }

    companion object {
        private const val EX_FRAGMENT_SEARCH_TYPES = "ex_fragment_search_types"
        private const val EX_FRAGMENT_SEARCH_COLORS = "ex_fragment_search_colors"
        private const val EX_FRAGMENT_SEARCH_BREEDERS = "ex_fragment_search_breeders"
        private const val EX_FRAGMENT_SEARCH_NAME_ABR = "ex_fragment_search_nameOrAbr"
        /**
         * Parameters left null are not put in the Bundle, and createComponent then reads null for
         * them. Lists are copied into ArrayList because the Bundle stores integer lists only in
         * that form.
         */
        fun newInstance(
            types: List<Int>? = null,
            colors: List<Int>? = null,
            breeders: List<Int>? = null,
            nameOrAbr: String? = null
        ): FlowerSearchResultFragment {
            return FlowerSearchResultFragment().apply {
                arguments = Bundle().apply {
                    types?.let { putIntegerArrayList(EX_FRAGMENT_SEARCH_TYPES, ArrayList(it)) }
                    colors?.let { putIntegerArrayList(EX_FRAGMENT_SEARCH_COLORS, ArrayList(it)) }
                    breeders?.let { putIntegerArrayList(EX_FRAGMENT_SEARCH_BREEDERS, ArrayList(it)) }
                    nameOrAbr?.let { putString(EX_FRAGMENT_SEARCH_NAME_ABR, it) }
                }
            }
        }
    }
}
