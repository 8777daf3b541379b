/*
 * Shows a searchable two-column list of flower sorts for a special-mix order row, and mirrors each
 * selected sort as a closable chip above the list. Arguments supply the mix, the flower type, an
 * optional plantation and the starting selection, and the first three also build the injected
 * component. The view callbacks switch between a loading or error state and the list state. Each
 * showContent builds a new adapter and rebuilds the chips from it. Confirm, or the back key,
 * passes the selected sorts to an add-row dialog found in the navigation stack and then clears the
 * back stack.
 */
package com.talnetro.android_app.presentation.view.orders.add.mix

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentMarketFilterItems2Binding
import com.talnetro.android_app.di.components.OrderAddSpecialMixRowSortsComponent
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.orders.OrderAddSpecialMixRowSortsPresenter
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldAdapter
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldSortAdapter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.google.android.material.chip.Chip
import icepick.Icepick
import icepick.State

/**
 * Acts as the view for DFiltersDoc content and TApiError errors, so showLoading, showContent and
 * showError are the only ways its visible state changes.
 */
class OrderAddSpecialMixRowSortsFragment : MvpBaseFragment<OrderAddSpecialMixRowSortsComponent,
        OrderAddSpecialMixRowSortsPresenter>(R.layout.fragment_market_filter_items_2), MvpViewLUE<DFiltersDoc, TApiError> {
    private val binding by viewBinding(FragmentMarketFilterItems2Binding::bind)
    /**
     * Assigned in onActivityCreated, so showLoading, showError and showContent must not run before
     * that point.
     */
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Both lateinit fields are read by createComponent, so onCreate has to assign them before the
     * component is used for injection.
     */
    private lateinit var flowerType: TFlowerType
    private lateinit var flowerSpecialMix: TFlowerSort
    private var plantation: TPlantation? = null
    /**
     * Stays null until the first showContent, and every use is null-safe, so typing, clearing or
     * confirming before content arrives changes nothing in the list.
     */
    private var sortAdapter: MarketFilterFieldSortAdapter? = null

    @State
    @JvmField
    var sFlowerSorts: ArrayList<DFlowerSort> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // On first creation the starting selection comes from arguments, or an empty list if
            // none was passed; after recreation the saved list is restored instead, so the
            // selection is kept.
            if (savedInstanceState == null) {
                sFlowerSorts = args.getParcelableArrayList(ARG_FLOWER_SORTS)
                    ?: ArrayList()
            } else {
                Icepick.restoreInstanceState(this, savedInstanceState)
            }

            // Throws if either argument is missing; newInstance always puts both. If arguments are
            // null, these lateinit fields stay unset.
            flowerType = args.getParcelable(ARG_FLOWER_TYPE)!!
            flowerSpecialMix = args.getParcelable(ARG_MIX)!!
            plantation = args.getParcelable(ARG_PLANTATION)
        }

        component.injectOrderAddSpecialMixRowSortsFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingView = LoadingViewContainer(view)
        // The retry action on the loading or error panel calls onLoadingRetryClicked.
        loadingView.setActionListener(this::onLoadingRetryClicked)

        with(binding) {
            textLabel3.text = resources.getString(R.string.select_sorts_title)
            textLabel2.text = resources.getString(R.string.confirm)
            textLabel1.text = resources.getString(R.string.clear)

            textLabel2.setOnClickListener(this@OrderAddSpecialMixRowSortsFragment::onConfirmClicked)
            textLabel1.setOnClickListener { v -> onClearClicked(this, v) }

            // Items of view type 0 take the whole row
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = sortAdapter
                    // With 2 columns, an item of view type 0 returns 2 and fills its row, while
                    // other items return 1 and sit two per row. Before an adapter exists, every
                    // position gets 1.
                    return if (adapter != null && adapter.getItemViewType(position) == 0) 2 else 1
                }
            }
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = spanSizeLookup
            recyclerView.layoutManager = layoutManager

            searchInput.setHint(R.string.search_hint)
            searchInput.setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(this, v, actionId, event)
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Filters on every edit, and null text becomes an empty query, which the adapter
                // receives as the filter string.
                override fun afterTextChanged(s: Editable?) {
                    sortAdapter?.filter(s?.toString() ?: "")
                }
            })

            searchInput.setOnKeyListener { v, keyCode, event ->
                onSearchKey(this, v, keyCode, event)
            }

            // Makes the root focusable and focuses it so its key listener can see back presses
            // while the search input has no focus.
            view?.isFocusableInTouchMode = true
            view?.requestFocus()
            view?.setOnKeyListener { v, keyCode, event -> onRootKey(v, keyCode, event) }
        }
    }

    override fun createComponent(): OrderAddSpecialMixRowSortsComponent {
        return TalneTroApplication.getAppComponent().createOrderAddSpecialMixRowSortsComponent(
            OrderAddSpecialMixRowSortsModule(
                flowerType,
                flowerSpecialMix,
                plantation
            )
        )
    }

    /**
     * Builds a new adapter on each call and seeds it with sFlowerSorts as the selection, so a
     * reload keeps what was picked.
     */
    override fun showContent(content: DFiltersDoc) {
        val safeBinding = binding
        val sortAdapter = MarketFilterFieldSortAdapter(
            { item -> item.flowerSort.name.trim { it <= ' ' } },
            content.flowerSorts ?: emptyList(),
            false,
            sFlowerSorts,
            object : MarketFilterFieldAdapter.Listener<DFlowerSort> {
                override fun onDeselected(item: DFlowerSort) {
                    // Chips are tagged with the lowercased name, so removal must use the same
                    // label function as addChip or findViewWithTag will miss.
                    safeBinding.removeChip(item) { dSort -> dSort.flowerSort.name.lowercase() }
                }

                override fun onSelected(item: DFlowerSort) {
                    safeBinding.addChip(item) { dSort -> dSort.flowerSort.name.lowercase() }
                }
            }
        )
        this.sortAdapter = sortAdapter
        safeBinding.recyclerView.adapter = sortAdapter
        // Reapplies the text already in the search box, so a reload keeps the current filter.
        sortAdapter.filter(safeBinding.searchInput.text.toString())

        // Clears the chips before rebuilding them from the adapter's selection, so repeated
        // showContent calls do not duplicate chips.
        safeBinding.chipGroup.removeAllViews()
        sortAdapter.selectedItems?.forEach { safeBinding.addChip(it) { s -> s.flowerSort.name.lowercase() } }

        binding.searchInput.visibility = View.VISIBLE
        binding.chipGroup.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        loadingView.hide()
    }

    override fun showLoading() {
        with(binding) {
            searchInput.visibility = View.GONE
            recyclerView.visibility = View.GONE
            chipGroup.visibility = View.GONE
            loadingView.showLoadingMessage()
        }
    }

    override fun showError(errorInfo: TApiError?) {
        with(binding) {
            searchInput.visibility = View.GONE
            recyclerView.visibility = View.GONE
            chipGroup.visibility = View.GONE
            loadingView.showApiError(errorInfo)
        }
    }

    /**
     * The chip's tag is set to the same label, so removeChip can find it later by recomputing the
     * label from the item.
     */
    private fun <T> FragmentMarketFilterItems2Binding.addChip(
        item: T,
        labelProducer: (T) -> String
    ) {
        val label = labelProducer(item)

        val chip = Chip(context)
        chip.text = label
        chip.isCloseIconVisible = true
        chip.isClickable = false
        chip.setChipBackgroundColorResource(R.color.colorFillMuted)
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.colorOnFillRegular))
        chip.setCloseIconTintResource(R.color.colorOnFillRegular)
        chipGroup.addView(chip)
        chip.tag = label

        // Removes the chip view first and then deselects the matching sort in the list. The
        // deselect step applies only to DFlowerSort items.
        chip.setOnCloseIconClickListener { v: View ->
            chipGroup.removeView(v)
            // Closing a sort chip also deselects the sort in the list
            if (item is DFlowerSort) {
                sortAdapter?.deselect(item)
            }
        }
    }

    private fun <T> FragmentMarketFilterItems2Binding.removeChip(
        item: T,
        labelProducer: (T) -> String
    ) {
        // Looks up the chip by the label used as its tag in addChip.
        val label = labelProducer(item)
        val chip = chipGroup.findViewWithTag<Chip>(label)
        chipGroup.removeView(chip)
    }

    private fun onLoadingRetryClicked(v: View) {
        // Retry only asks the presenter to show loading again.
        presenter?.showLoading()
    }

    private fun onConfirmClicked(v: View) {
        // If no adapter exists yet, an empty list is handed on.
        val types = sortAdapter?.selectedItems ?: emptyList()

        // Hand the selected sorts to the add-row dialog found in the fragment stack
        val navigation = bottomTabsNavigation
        if (navigation != null) {
            val stack = navigation.fragmentStack
            if (stack != null) {
                // Checks the child fragment manager of each fragment in the stack and keeps the
                // first dialog found under that tag. If none is found, nothing is handed over, but
                // the back stack is still cleared.
                val candidateDialogs = stack
                    .mapNotNull {
                        it.childFragmentManager.findFragmentByTag("tg_add_row_dialog") as? OrderAddSpecialMixRowDialog
                    }

                val dialog = candidateDialogs.firstOrNull()

                dialog?.setSelectedSorts(types)
            }
        }

        // Runs whether or not a dialog received the sorts, so leaving this screen always follows a
        // confirm.
        bottomTabsNavigation?.clearBackStack()
    }

    /**
     * Clears both the adapter selection and every chip in one step, so the two views stay in
     * agreement.
     */
    private fun onClearClicked(binding: FragmentMarketFilterItems2Binding, v: View) {
        sortAdapter?.clearSelection()
        binding.chipGroup.removeAllViews()
    }

    private fun onSearchEditorAction(binding: FragmentMarketFilterItems2Binding, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is consumed. Other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Search pressed: filter, hide keyboard and clear focus from input
            sortAdapter?.filter(binding.searchInput.text.toString())
            ViewUtils.hideKeyboard(activity)
            binding.searchInput.clearFocus()
            return true
        }
        return false
    }

    private fun onSearchKey(binding: FragmentMarketFilterItems2Binding, v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is consumed here. Other keys, and the back key's up
        // event, go to default handling.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key confirms the selection
            binding.textLabel2.callOnClick()
            return true
        }
        return false
    }

    private fun onRootKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Events other than down and up are not consumed.
        if (event.action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_UP) return false

        // Both the down and up events of the back key are consumed, so default back handling never
        // runs and confirm fires once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key confirms the selection, once per press on the down event
            if (event.action == KeyEvent.ACTION_DOWN) binding.textLabel2.callOnClick()
            return true
        }
        return false
    }

    companion object {
        private const val ARG_FLOWER_SORTS = "ex_OrderAddSpecialMixRowSortsFragment_arg_flower_sorts"
        private const val ARG_MIX = "ex_OrderAddSpecialMixRowSortsFragment_arg_mix"
        private const val ARG_FLOWER_TYPE = "ex_OrderAddSpecialMixRowSortsFragment_arg_flower_type"
        private const val ARG_PLANTATION = "ex_OrderAddSpecialMixRowSortsFragment_arg_plantation"

        /**
         * Null sorts or a null plantation are left out of the bundle. onCreate then turns missing
         * sorts into an empty list, and the plantation stays null.
         */
        fun newInstance(
            flowerSorts: List<DFlowerSort>?,
            mixType: TFlowerSort,
            flowerType: TFlowerType,
            plantation: TPlantation?
        ): OrderAddSpecialMixRowSortsFragment {
            val args = Bundle()
            if (flowerSorts != null) {
                // Copies the list into an ArrayList because putParcelableArrayList takes only that
                // type.
                args.putParcelableArrayList(ARG_FLOWER_SORTS, ArrayList(flowerSorts))
            }
            args.putParcelable(ARG_MIX, mixType)
            args.putParcelable(ARG_FLOWER_TYPE, flowerType)
            if (plantation != null) {
                args.putParcelable(ARG_PLANTATION, plantation)
            }

            val fragment = OrderAddSpecialMixRowSortsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
