/*
 * Shows the plantation price list for one flower type, with a search field, a flower-type spinner
 * and a filter dialog. The presenter drives the screen through `showLoading`, `showContent` and
 * `showError`. `showContent` stores the bundle, fills the spinner and feeds the adapter, then
 * reapplies the current search text and filter size. Typing, the keyboard search action and dialog
 * results all re-run `filterPlantations` on data already loaded. Picking a different flower type
 * in the spinner or the dialog asks the presenter to load again. `flowerType` and `filter` survive
 * recreation through Icepick.
 */
package com.talnetro.android_app.presentation.view.prices.plantations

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
import com.talnetro.android_app.di.components.PricesPlantationsComponent
import com.talnetro.android_app.di.modules.PricesPlantationsModule
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.prices.DPlantation
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.prices.PlantationBundle
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationsPresenter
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

class PricesPlantationsFragment :
    MvpBaseFragment<PricesPlantationsComponent, PricesPlantationsPresenter>(R.layout.fragment_prices_flowers),
    PricesPlantationsView,
    PricesPlantationsAdapter.Listener,
    PricesFilterDialog.Callback {

    /**
     * Created in `onActivityCreated`; the `show*` methods rely on it being set before the
     * presenter calls them.
     */
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: PricesPlantationsAdapter
    /**
     * Stays null until the first successful content; `getParentDialog` offers no dialog until
     * then.
     */
    private var plantationBundle: PlantationBundle? = null
    @JvmField
    @State
    var flowerType: TFlowerType? = null
    @JvmField
    @State
    var filter: PricesFilterDialog.SelectedValues? = null
    private val binding by viewBinding(FragmentPricesFlowersBinding::bind)

    /**
     * Display label for spinner items: `shortName` if present, else `name`, with its first letter
     * lowercased.
     */
    private val TFlowerType.title
        get() = (shortName ?: name).decapitalize()

    override fun createComponent(): PricesPlantationsComponent {
        return TalneTroApplication.getAppComponent().createPricesPlantationsComponent(PricesPlantationsModule())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Retry from the loading view just asks the presenter to start loading again.
        loadingView = createLoadingView(this::onLoadingRetry)
        binding.run {
            adapter = PricesPlantationsAdapter(this@PricesPlantationsFragment)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The search key applies the same filter as typing, then hides the keyboard. The event
            // is consumed only for that action; any other action returns false.
            inputEditText.setOnEditorActionListener { view, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        adapter.filterPlantations(inputEditText.text?.toString().orEmpty(), filter?.flowerSize)
                        ViewUtils.hideKeyboard(requireActivity())
                        inputEditText.clearFocus()
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
            inputEditText.setupClearButton(icon = R.drawable.ic_clear)
            // Every text change re-filters with the current search text and the dialog's flower
            // size.
            inputEditText.addTextChangedListener(SimpleTextWatcher {
                adapter.filterPlantations(inputEditText.text?.toString().orEmpty(), filter?.flowerSize)
            })
        }
    }

    /**
     * Opens details only when a flower type is known; otherwise the tap does nothing.
     */
    override fun onPlantationClick(plantations: DPlantation) {
        flowerType?.run {
            bottomTabsNavigation?.pushFragment(
                PricesPlantationDetailsFragment.newInstance(plantations, this)
            )
        }
    }

    private fun onLoadingRetry(v: View) {
        presenter?.showLoading()
    }

    override fun showContent(content: PlantationBundle?) {
        // A null bundle is shown through the error state instead of the content.
        if (content == null) {
            showError(TApiError("content cannot be null!"))
            return
        }
        plantationBundle = content
        // A restored `flowerType` is kept; otherwise the first type is used. `first()` throws if
        // `flowerTypes` is empty.
        if (flowerType == null) {
            flowerType = content.flowerTypes.first()
        }
        binding.spinner.fillSpinnerWithoutGapOptional(
            context = requireContext(),
            viewResource = R.layout.spinner_item,
            dropDownResource = R.layout.spinner_dropdown_item,
            items = content.flowerTypes,
            stringFromItem = { it.title },
            selectedItem = flowerType,
            onItemSelected = { onFlowerTypeSelected(it) }
        )
        // The summaries are stored first, then filtered, because `setSummaries` alone does not
        // refresh the list.
        adapter.setSummaries(content.summaries)
        adapter.filterPlantations(binding.inputEditText.text?.toString().orEmpty(), filter?.flowerSize)
        binding.run {
            inputEditText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            spinner.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        }
        // The content views are shown before the loading view is hidden.
        loadingView.hide()
    }

    /**
     * The same four views that `showContent` reveals are hidden here, so only the error from the
     * loading view remains.
     */
    override fun showError(error: TApiError) {
        binding.run {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        loadingView.showApiError(error)
    }

    /**
     * Hides the content in the same way as `showError` while the loading message is shown.
     */
    override fun showLoading() {
        binding.run {
            inputEditText.visibility = View.GONE
            divider.visibility = View.GONE
            spinner.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        loadingView.showLoadingMessage()
    }

    private fun onFlowerTypeSelected(flowerType: TFlowerType) {
        // The spinner can report the type that is already selected; this check keeps that from
        // starting a reload. A real change clears `filter` and turns off the parent's filtered
        // mark.
        if (flowerType != this.flowerType) {
            this.flowerType = flowerType
            filter = null
            presenter?.showLoading()
            (bottomTabsNavigation.currentFragment as? PricesFragment)?.setFiltered(false)
        }
    }

    /**
     * The dialog starts from the current `filter` values and the loaded flower types, in
     * plantation mode.
     */
    override fun getParentDialog(): DialogFragment? {
        return if (plantationBundle != null) {
            PricesFilterDialog.newInstance(
                types = plantationBundle!!.flowerTypes,
                values = filter,
                plantationMode = true
            )
        } else {
            null
        }
    }

    /**
     * Returns an id, not a count: the dialog's flower type id if one was chosen, otherwise the
     * current type's id.
     */
    override fun getPlantationsCount(): Int? = filter?.flowerType?.id ?: this.flowerType?.id

    override fun getFlowerCatalog(): DSortsCatalog? = plantationBundle?.catalog

    /**
     * A different flower type from the dialog triggers a reload. The filter is stored even when
     * null. The parent is marked filtered only when a size or colour is chosen; a flower type
     * alone does not count.
     */
    override fun onValuesSelected(filter: PricesFilterDialog.SelectedValues?) {
        if (filter?.flowerType != null && filter.flowerType != flowerType) {
            flowerType = filter.flowerType
            presenter?.showLoading()
        }
        this.filter = filter
        adapter.filterPlantations(binding.inputEditText.text?.toString().orEmpty(), this.filter?.flowerSize)
        (bottomTabsNavigation.currentFragment as? PricesFragment)
            ?.setFiltered(filter?.flowerSize != null || filter?.flowerColor != null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before injection, so `flowerType` and `filter` are already set when
        // the views are built and content first arrives.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectPricesPlantationsFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
