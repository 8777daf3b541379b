/*
 * Shows future purchases grouped by plantation, with a search box, a flower-type spinner and a
 * filter dialog. The presenter drives the screen through showLoading, showError and showContent.
 * showContent stores the bundle, picks a flower type, fills the spinner and gives the grouped
 * purchases to the adapter. Each time the search text or the filter changes, both the text and the
 * filter's flower size are applied to the adapter again. flowerType and filter survive recreation
 * through Icepick, and picking a different flower type clears the filter and asks the presenter to
 * load again.
 */
package com.talnetro.android_app.presentation.view.orders.future.plantations

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentPricesFlowersBinding
import com.talnetro.android_app.di.modules.FuturePurchaseModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.orders.FuturePurchase
import com.talnetro.android_app.presentation.model.orders.FuturePurchaseBundle
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchasePlantationPresenter
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFilterDialog
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerView
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.talnetro.android_app.di.components.FuturePurchaseFlowerComponent

import icepick.Icepick
import icepick.State

class FuturePurchasePlantationFragment : MvpBaseFragment<FuturePurchaseFlowerComponent, FuturePurchasePlantationPresenter>(R.layout.fragment_prices_flowers),
    FuturePurchaseFlowerView, FuturePurchaseFilterDialog.Callback, FuturePurchasePlantationsAdapter.Listener {
    private val binding by viewBinding(FragmentPricesFlowersBinding::bind)

    @JvmField
    @State
    var flowerType: TFlowerType? = null

    @JvmField
    @State
    var filter: FuturePurchaseFilterDialog.SelectedValues? = null

    private lateinit var adapter: FuturePurchasePlantationsAdapter
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Last content given by the presenter. While it is null, showFilterDialog returns null and
     * onPlantationClick does nothing.
     */
    private var bundle: FuturePurchaseBundle? = null

    companion object {
        private val TFlowerType.displayName: String
            get() {
                // Uses shortName when it is non-null and falls back to name, so " Rose " becomes
                // "Rose". It throws if both are null.
                return (shortName ?: name)!!.trim()
            }
    }

    override fun createComponent(): FuturePurchaseFlowerComponent {
        return TalneTroApplication.getAppComponent().createFuturePurchaseFlowerComponent(
            FuturePurchaseModule()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the @State fields before anything reads them, so a recreated screen keeps its
        // flower type and filter.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectFuturePurchasePlantationFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The retry action of the loading view asks the presenter to load again.
        loadingView = createLoadingView { presenter.showLoading() }
        adapter = FuturePurchasePlantationsAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The search key filters the list, hides the keyboard and drops focus. Returning true
        // consumes the action, and false leaves other IME actions to the default handling.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter.filterPlantations(
                    binding.inputEditText.text?.toString() ?: "",
                    filter?.flowerSize
                )
                ViewUtils.hideKeyboard(requireActivity())
                binding.inputEditText.clearFocus()
                true
            } else {
                false
            }
        }
        binding.inputEditText.setupClearButton(
            icon = R.drawable.ic_close
        )
        // Filters again on every keystroke, so the search key adds only the keyboard and focus
        // handling.
        binding.inputEditText.addTextChangedListener(SimpleTextWatcher {
            adapter.filterPlantations(
                binding.inputEditText.text?.toString() ?: "",
                filter?.flowerSize
            )
        })
    }

    override fun showLoading() {
        // Hides every content view so that only the loading container is visible. showError hides
        // the same set.
        with(binding) {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        loadingView.showLoadingMessage()
    }

    override fun showError(error: TApiError) {
        with(binding) {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        loadingView.showApiError(error)
    }

    override fun showContent(content: FuturePurchaseBundle?) {
        if (content == null) {
            // Null content is shown through the normal error path instead of leaving an empty
            // list.
            showError(TApiError("content cannot be null!"))
            return
        }

        this.bundle = content

        if (flowerType == null) {
            // first() throws NoSuchElementException if flowerTypes is empty.
            flowerType = content.flowerTypes.first()
        }

        binding.spinner.fillSpinnerWithoutGapOptional(
            requireContext(),
            viewResource = R.layout.spinner_item,
            dropDownResource = R.layout.spinner_dropdown_item,
            items = content.flowerTypes,
            selectedItem = flowerType,
            stringFromItem = { it.displayName },
            onItemSelected = ::onFlowerTypeSelected
        )

        adapter.updateFlowers(content.purchasesGroupByPlantation)
        // Applies the current search text and size again after the data is replaced, so reloaded
        // data stays narrowed.
        adapter.filterPlantations(binding.inputEditText.text?.toString() ?: "", filter?.flowerSize)

        with(binding) {
            inputEditText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            spinner.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        }
        loadingView.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showFilterDialog(): DialogFragment? {
        // The dialog needs both loaded purchases and a chosen flower type, and returns null until
        // both exist.
        val bundleLocal = bundle ?: return null
        val currentFlowerType = flowerType ?: return null
        return FuturePurchaseFilterDialog.newInstance(currentFlowerType, bundleLocal.purchases, filter, true)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun getSelectedPosition(): Int? {
        // Returns the chosen flower type's id, or null before any type is chosen.
        return flowerType?.id
    }

    override fun onFilterApplied(filter: FuturePurchaseFilterDialog.SelectedValues) {
        this.filter = filter
        adapter.filterPlantations(binding.inputEditText.text?.toString() ?: "", filter?.flowerSize)
        // The list is narrowed only by size here, but the filter icon also counts as active when
        // only a color is set.
        val isFilterApplied = filter?.flowerSize != null || filter?.flowerColor != null
        val currentFragment = getBottomTabsNavigation().getCurrentFragment()
        // The icon is updated only when the current bottom tab is a FuturePurchaseFragment.
        if (currentFragment is FuturePurchaseFragment) {
            currentFragment.updateFilterIcon(isFilterApplied)
        }
    }

    override fun onPlantationClick(plantation: TPlantation, purchases: FuturePurchase) {
        val bundle = this.bundle ?: return
        // Matches purchases to the plantation with ==. It opens details with the first match and
        // every purchase of that plantation, and does nothing if none match.
        bundle.purchases.filter { it.plantation == plantation }.firstOrNull()?.let {
            getBottomTabsNavigation()?.pushFragment(
                FuturePurchasePlantationDetailsFragment.newInstance(
                    it,
                    bundle.purchases.filter { item -> item.plantation == plantation }
                )
            )
        }
    }

    private fun onFlowerTypeSelected(flowerType: TFlowerType) {
        // The spinner can report the type that is already chosen, for example right after it is
        // filled. This check stops that case from clearing the filter or reloading.
        if (flowerType != this.flowerType) {
            this.flowerType = flowerType
            // Clears the filter because the dialog is built for the previous flower type. The
            // reload then ends in showContent.
            filter = null
            presenter?.showLoading()
            val currentTab = getBottomTabsNavigation().getCurrentFragment()
            if (currentTab is FuturePurchaseFragment) {
                currentTab.updateFilterIcon(false)
            }
        }
    }
}
