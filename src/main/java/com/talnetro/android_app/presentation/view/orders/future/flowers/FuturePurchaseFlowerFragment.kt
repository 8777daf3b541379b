/*
 * Shows future flower purchases for one flower type, with a spinner to pick the type, a search
 * field and a filter dialog to narrow the list, and loading and error states. The presenter drives
 * the screen through showLoading, showContent and showError. showContent keeps the bundle, picks a
 * default type, fills the spinner and adapter, and reapplies the current search text and filter.
 * Typing, the keyboard search action and an applied filter all call adapter.filter with the same
 * three arguments. flowerType and filter are kept across recreation by Icepick, and picking
 * another type clears the filter and calls the presenter's showLoading.
 */
package com.talnetro.android_app.presentation.view.orders.future.flowers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.databinding.FragmentPricesFlowersBinding
import com.talnetro.android_app.di.modules.FuturePurchaseModule
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.orders.FuturePurchase
import com.talnetro.android_app.presentation.model.orders.FuturePurchaseBundle
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchaseFlowerPresenter
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFilterDialog
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.talnetro.android_app.di.components.FuturePurchaseFlowerComponent
import icepick.Icepick
import icepick.State

class FuturePurchaseFlowerFragment : MvpBaseFragment<FuturePurchaseFlowerComponent,
        FuturePurchaseFlowerPresenter>(R.layout.fragment_prices_flowers), FuturePurchaseFlowerView,
    FuturePurchaseFilterDialog.Callback, FuturePurchaseFlowersAdapter.Listener {

    private val binding: FragmentPricesFlowersBinding by viewBinding(FragmentPricesFlowersBinding::bind)

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: FuturePurchaseFlowersAdapter

    /**
     * Last content passed to showContent; it stays null until the first content arrives, and until
     * then showFilterDialog returns null and onFlowerClick does nothing.
     */
    private var bundle: FuturePurchaseBundle? = null

    /**
     * Saved by Icepick so a recreated fragment keeps its selection; showContent only picks a
     * default when this is still null.
     */
    @JvmField
    @State
    var flowerType: TFlowerType? = null

    /**
     * Colour and size chosen in the filter dialog, with null meaning no filter; it is cleared
     * whenever another flower type is selected.
     */
    @JvmField
    @State
    var filter: FuturePurchaseFilterDialog.SelectedValues? = null

    override fun createComponent(): FuturePurchaseFlowerComponent {
        return TalneTroApplication.getAppComponent().createFuturePurchaseFlowerComponent(FuturePurchaseModule())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Replaces the container built in onCreateView, which runs earlier, so the retry action in
        // use is onLoadingRetryClick.
        loadingView = createLoadingView { onLoadingRetryClick() }

        adapter = FuturePurchaseFlowersAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // On the keyboard search action this filters, hides the keyboard and drops focus;
        // returning true consumes the action, while false leaves other actions to default
        // handling.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val filterQuery = binding.inputEditText.text?.toString() ?: ""
                adapter.filter(filterQuery, filter?.flowerColor, filter?.flowerSize)

                ViewUtils.hideKeyboard(activity)
                binding.inputEditText.clearFocus()

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.inputEditText.setupClearButton(icon = R.drawable.ic_cancel)
        // Filters on every edit, so the list follows the text while the user types.
        binding.inputEditText.addTextChangedListener(SimpleTextWatcher {
            val filterQuery = binding.inputEditText.text?.toString() ?: ""
            adapter.filter(filterQuery, filter?.flowerColor, filter?.flowerSize)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wraps the inflated view in a LoadingViewContainer whose retry calls the presenter's
        // showLoading.
        val view = inflater.inflate(R.layout.fragment_prices_flowers, container, false)
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { onViewRetryClick() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before injection, so flowerType and filter are already set when
        // content is later shown.
        Icepick.restoreInstanceState(this, savedInstanceState)

        component.injectFuturePurchaseFlowerFragment(this)
    }

    private fun onLoadingRetryClick() {
        presenter?.showLoading()
    }

    private fun onViewRetryClick() {
        presenter?.showLoading()
    }


    override fun showContent(content: FuturePurchaseBundle?) {
        // A null bundle is reported through the normal error view instead of showing an empty
        // list.
        if (content == null) {
            showError(TApiError("content cannot be null!"))
            return
        }

        bundle = content

        // A restored or earlier choice is kept; otherwise the first type is used, and first()
        // throws NoSuchElementException if flowerTypes is empty.
        if (flowerType == null) {
            flowerType = content.flowerTypes.first()
        }

        binding.spinner.fillSpinnerWithoutGapOptional(
            context,
            null,
            R.layout.item_spinner_small_flower_type,
            R.layout.item_spinner_small_flower_type_dropdown,
            content.flowerTypes,
            ::flowerTypeLabel,
            flowerType,
            onItemSelected = { onFlowerTypeSelected(it) },
        )
        // After new data arrives, the current search text and filter are reapplied so the list
        // matches what the inputs show.
        adapter.updateFlowers(content.purchasesGroupByFlower)

        val filterQuery = binding.inputEditText.text?.toString() ?: ""
        adapter.filter(filterQuery, filter?.flowerColor, filter?.flowerSize)

        val visible = View.VISIBLE
        binding.inputEditText.visibility = visible
        binding.divider.visibility = visible
        binding.spinner.visibility = visible
        binding.recyclerView.visibility = visible
        loadingView.hide()
    }

    override fun showLoading() {
        // Content views are hidden so that only the loading container shows; showError does the
        // same before showing the error.
        val gone = View.GONE
        binding.inputEditText.visibility = gone
        binding.divider.visibility = gone
        binding.spinner.visibility = gone
        binding.recyclerView.visibility = gone

        loadingView.showLoadingMessage()
    }

    override fun showError(error: TApiError) {
        val gone = View.GONE
        binding.inputEditText.visibility = gone
        binding.divider.visibility = gone
        binding.spinner.visibility = gone
        binding.recyclerView.visibility = gone

        loadingView.showApiError(error)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showFilterDialog(): DialogFragment? {
        // Returns null until content has arrived and a type is chosen; the check on flowerType is
        // what lets the later flowerType!! pass.
        val bundle = bundle ?: return null
        if (flowerType == null) return null

        return FuturePurchaseFilterDialog.newInstance(
            flowerType!!,
            bundle.purchases ?: emptyList(),
            filter,
            false
        )
    }

    /**
     * This returns the type's id, not its position in the spinner's list.
     */
    override fun getSelectedPosition(): Int? {
        return flowerType?.id
    }

    override fun onFilterApplied(data: FuturePurchaseFilterDialog.SelectedValues) {
        filter = data

        val filterQuery = binding.inputEditText.text?.toString() ?: ""
        adapter.filter(filterQuery, filter?.flowerColor, filter?.flowerSize)

        // The filter icon is shown as active when either size or colour is set; for example,
        // colour only with size null gives true.
        val isFilterPresent = filter?.flowerSize != null || filter?.flowerColor != null
        (bottomTabsNavigation.currentFragment as? FuturePurchaseFragment)?.updateFilterIcon(isFilterPresent)
    }

    private fun flowerTypeLabel(type: TFlowerType): String {
        // The short name is preferred when it is present, and the label is trimmed of surrounding
        // whitespace.
        return (type.shortName ?: type.name).trim()
    }

    private fun onFlowerTypeSelected(type: TFlowerType) {
        // Selecting the type already current is ignored, so the filter is kept and showLoading is
        // not called again.
        if (type != flowerType) {
            flowerType = type
            filter = null
            presenter?.showLoading()

            (bottomTabsNavigation.currentFragment as? FuturePurchaseFragment)?.updateFilterIcon(false)
        }
    }

    override fun onFlowerClick(flowerSort: DFlowerSort, purchases: FuturePurchase) {
        // The list is built by equality on flower, in the bundle's order; for example, if two of
        // five purchases have flower equal to flowerSort, the details screen gets those two.
        val bundle = bundle ?: return

        val purchasesForFlower = mutableListOf<DFuturePurchase>()
        for (purchase in bundle.purchases) {
            if (purchase.flower == flowerSort) {
                purchasesForFlower.add(purchase)
            }
        }

        bottomTabsNavigation?.pushFragment(
            FuturePurchaseFlowerDetailsFragment.newInstance(flowerSort, purchasesForFlower)
        )
    }

}
