/*
 * Shows the flower sorts for one flower type and color, with a horizontal color picker, a name
 * search, an info dialog and a sort dialog. The dependency component is built from the type and
 * color passed as arguments, and the injected presenter drives the list through showLoading,
 * showContent and showError. Picking a color updates the title and asks the presenter to filter by
 * the new color id. The selected color and sort mode are saved and restored by Icepick, while the
 * type and color list are read again from the arguments each time the views are set up.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.databinding.FragmentFlowerSortsBinding
import com.talnetro.android_app.di.components.FlowersListComponent
import com.talnetro.android_app.di.modules.FlowersListModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.flowers.FlowersListPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State

class FlowersListFragment : MvpBaseFragment<FlowersListComponent, FlowersListPresenter>(R.layout.fragment_flower_sorts), MvpViewLUE<List<TFlowerSort>, Boolean>, FlowerColorsAdapter.ColorsAdapterListener, FlowersListAdapter.Listener, FlowersListSortDialog.Listener
{
    private val binding by viewBinding(FragmentFlowerSortsBinding::bind)

    private lateinit var loadingContainer: LoadingViewContainer
    // Saved by Icepick, so a color picked in the strip survives recreation instead of reverting to
    // the argument color.
    @State @JvmField var color: TFlowerColor? = null
    private var flowerType: TFlowerType? = null
    // Empty when the argument list is missing, which leaves the color strip with no items.
    private var colors: List<TFlowerColor> = listOf()
    private lateinit var flowersListAdapter: FlowersListAdapter

    // Looked up in the child fragment manager so repeated taps never stack a second copy of a
    // dialog.
    private val infoDialogTag = "tagInfoDialog"
    private val sortDialogTag = "tagSortDialog"

    // Stored as the enum's code so Icepick can save it; it seeds both the list adapter and the
    // sort dialog's initial choice.
    @State
    @JvmField
    var sortMode: Int = FlowersListAdapter.SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME.code

    companion object {
        /**
         * The three bundle keys must match the keys read in createComponent and onActivityCreated.
         */
        fun newInstance(colors: List<TFlowerColor>, color: TFlowerColor, type: TFlowerType): FlowersListFragment = FlowersListFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("ex_fragment_types", type)
                it.putParcelable("ex_fragment_sel_color", color)
                it.putParcelableArrayList("ex_fragment_colors", ArrayList(colors))
            }
        }
    }

    override fun createComponent(): FlowersListComponent {
        // Prefers a field already set and otherwise reads the argument; in onCreate the injection
        // runs before Icepick restores color.
        val flowerType = this.flowerType ?: arguments?.getParcelable<TFlowerType>("ex_fragment_types")
        val color = this.color ?: arguments?.getParcelable<TFlowerColor>("ex_fragment_sel_color")
        // For a group type the module gets the color id as its first argument and null as its
        // second; otherwise it gets the type id and the color id, and either id becomes 0 when its
        // object is missing.
        if (flowerType != null && flowerType.isGroup == true) {
            //parent group was selected
            return TalneTroApplication.getAppComponent().createFlowersListComponent(FlowersListModule(color?.id ?: 0, null))
        }
        else {
            return TalneTroApplication.getAppComponent().createFlowersListComponent(FlowersListModule(flowerType?.id ?: 0, color?.id ?: 0))
        }
    }

    override fun showLoading() {
        binding.secondRecyclerView.visibility = View.GONE
        loadingContainer.showLoadingMessage()
    }

    override fun showContent(data: List<TFlowerSort>?) {
        // A null list goes to the error state rather than clearing the adapter.
        data?.let {
            flowersListAdapter.updateItems(it)

            binding.secondRecyclerView.visibility = View.VISIBLE
            // Jumps back to the top so a new filter result is not shown mid-scroll.
            binding.secondRecyclerView.scrollToPosition(0)
            loadingContainer.hide()
        } ?: showError(true)

    }

    // The pull flag is not used; every error shows the default message with its action.
    override fun showError(pull: Boolean?) {
        binding.secondRecyclerView.visibility = View.GONE
        loadingContainer.showDefaultWithAction()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The loading view's action button reruns the color filter, so a failed load can be
        // retried with the current color.
        loadingContainer = createLoadingView(::onFilterByColor)

        binding.firstImage.setOnClickListener(::onBackClick)
        binding.thirdImage.setOnClickListener(::showInfoDialog)
        binding.fifthImage.setOnClickListener(::showSortDialog)

        binding.secondImage.setOnClickListener(::openSearch)
        binding.editText.setOnEditorActionListener(::onSearchEditorAction)
        binding.editText.setupClearButton(icon = R.drawable.ic_clear)
        binding.fourthImage.setOnClickListener(::onSearchButtonClick)

        binding.firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only falls back to the argument when Icepick did not restore a color, so a restored
        // selection wins.
        if (color == null) {
            color = arguments?.getParcelable<TFlowerColor>("ex_fragment_sel_color")
        }
        flowerType = arguments?.getParcelable<TFlowerType>("ex_fragment_types")

        colors = arguments?.getParcelableArrayList<TFlowerColor>("ex_fragment_colors")?.toList() ?: listOf()

        binding.firstRecyclerView.adapter = SelectableFlowerColorsAdapter(colors, flowerType, color, this)


        // Built with the saved sort mode, so a mode chosen before recreation is applied again.
        flowersListAdapter = FlowersListAdapter(this, false, sortMode)
        binding.secondRecyclerView.adapter = flowersListAdapter

        val flower = flowerType ?: arguments?.getParcelable<TFlowerType>("ex_fragment_types")
        binding.textView.text = "${flower?.name?.trim()} (${color?.name?.trim()})"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getComponent().injectFlowersListFragment(this)

        // Restores color and sortMode before onActivityCreated reads them.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onColorSelected(colorInfo: TFlowerColor, position: Int) {
        color = colorInfo

        // The presenter reloads for the new color id; results come back through showContent or
        // showError.
        presenter.setSelectedId(colorInfo.id)
        // Falls back to "???" when the flower type is missing.
        binding.textView.text = "${(flowerType?.name?.trim() ?: "???")} (${colorInfo.name.trim()})"
    }

    private fun onFilterByColor(view: View) {
        presenter.setSelectedId(color?.id)
    }

    private fun onBackClick(view: View) {
        bottomTabsNavigation.clearBackStack()
    }

    private fun showInfoDialog(view: View) {
        if (childFragmentManager.findFragmentByTag(infoDialogTag) == null) {
            FlowersListInfoDialog().show(childFragmentManager, infoDialogTag)
        }
    }

    private fun showSortDialog(view: View) {
        if (childFragmentManager.findFragmentByTag(sortDialogTag) == null) {
            FlowersListSortDialog.newInstance(sortMode)
                    .show(childFragmentManager, sortDialogTag)
        }
    }

    private fun openSearch(view: View) {
        bottomTabsNavigation.pushFragment(FlowerSearchFragment())
    }

    // Consumes only the search action; returning false for any other action leaves the default
    // editor handling in place.
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewUtils.hideKeyboard(requireContext())
            binding.editText.clearFocus()
            // Moving focus to the list keeps the cleared text field from taking focus back.
            binding.secondRecyclerView.requestFocus()

            performSearch()
            return true
        }
        return false
    }

    private fun onSearchButtonClick(view: View) {
        binding.editText.clearFocus()
        binding.secondRecyclerView.requestFocus()

        performSearch()
    }

    private fun performSearch() {
        // at least 4 characters are required to start a search
        if (binding.editText.text.length < 4) {
            // For example "ros" (3 characters) only shows the snackbar, while "rose" opens the
            // result screen.
            Snackbar.make(binding.cardView, R.string.min_search_length, Snackbar.LENGTH_SHORT).show()
        }
        else {
            // With no navigation available the search is silently skipped.
            val fragment = bottomTabsNavigation ?: return
            fragment.pushFragment(FlowerSearchResultFragment.newInstance(nameOrAbr = binding.editText.text.toString()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @State fields, color and sortMode, into the bundle that onCreate later
        // restores.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onFlowerClicked(flowerSort: TFlowerSort) {
        bottomTabsNavigation?.pushFragment(FlowerDetailsFragment.newInstance(flowerSort.id))
    }

    // Called by the sort dialog; the code is kept for saving and for the next dialog, and the
    // adapter re-sorts its current items.
    override fun onSortModeSelected(mode: FlowersListAdapter.SortMode) {
        sortMode = mode.code
        flowersListAdapter.updateSortMode(mode)
    }
}
