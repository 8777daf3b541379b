/*
 * Shows the heads of one invoice's details as a list, with a header of totals, and lets the user
 * filter that list or open a claim for one head. The invoice arrives as a fragment argument, feeds
 * the injected component, and the presenter answers through showInvoiceDetails, which stores the
 * details and rebuilds the list. The filter dialog is built from the loaded details and the
 * current CurrentFiltersBundle, and its callbacks applyFilters and onReset change that bundle and
 * redraw. Filters and list scroll state are Icepick @State fields, so they survive recreation.
 */
package com.talnetro.android_app.presentation.view.claims

import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.view.View
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentClaimsSelectInvoiceDetailsHead1Binding
import com.talnetro.android_app.di.components.InvoiceDetailsComponent
import com.talnetro.android_app.di.modules.InvoiceDetailsModule
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFiltersDialog
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsView
import com.talnetro.android_app.presentation.view.flowers.DefaultSharedTransition
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class SelectInvoiceDetailsHeadFragment :
    MvpBaseFragment<InvoiceDetailsComponent, InvoiceDetailsPresenter>(R.layout.fragment_claims_select_invoice_details_head_1),
    InvoiceDetailsView,
    InvoiceDetailsFiltersDialog.Callback,
    InvoiceDetailsAdapter.Listener {

    /**
     * Read from arguments in onCreate. It is later used with !! in onHeadClicked and
     * showInvoiceDetails, so it must be present by then.
     */
    private var invoice: DInvoice? = null

    /**
     * Restored by Icepick when a saved state exists, otherwise created in onCreate. That makes the
     * !! accesses after onCreate hold.
     */
    @JvmField
    @State
    var filtersBundle: CurrentFiltersBundle? = null

    /**
     * Stays null until the presenter delivers details. While null, getFragment returns null and
     * the filter icon does nothing.
     */
    private var invoiceDetails: DInvoiceDetails? = null

    /**
     * Captured in onStop and applied in setupViews, so the list's scroll position survives a view
     * rebuild and, through Icepick, process recreation.
     */
    @JvmField
    @State
    var lastListState: Parcelable? = null

    private val binding by viewBinding(FragmentClaimsSelectInvoiceDetailsHead1Binding::bind)

    private lateinit var loadingView: LoadingViewContainer

    /**
     * The amounts use "%.2f" with the default locale, so a total.fb of 3.456 shows as "3.46 FB".
     */
    private fun showInvoiceHeader(invoice: DInvoice, total: DInvoiceDetails.Total) {
        val headerBinding = binding.headerBinding
        val dateFormat = SimpleDateFormat("dd-MM-yyyy [E]", Locale.getDefault())
        headerBinding.customerAddressText.text = invoice.user.name
        headerBinding.invoiceNumberText.text = dateFormat.format(invoice.number)
        headerBinding.totalAmountText.text = invoice.status
        headerBinding.invoiceDateText.text = String.format("%.2f FB", total.fb)
        headerBinding.dueDateText.text = total.stems.toString()
        headerBinding.currencyText.text = String.format("%.2f $", total.price)
    }


    /**
     * Rebuilds the whole adapter from invoiceDetails, filtering only when at least one filter is
     * set. It needs invoiceDetails loaded, because data!! fails on null.
     */
    private fun updateList() {
        var data = invoiceDetails
        if (!filtersBundle!!.isEmpty) {
            data = data
                ?.filter(
                    filtersBundle!!.size,
                    filtersBundle!!.type,
                    filtersBundle!!.sort,
                    filtersBundle!!.country,
                    filtersBundle!!.plantation,
                    filtersBundle!!.searchText
                )
        }

        binding.listView.adapter = InvoiceDetailsAdapter(data!!.heads, this)
    }

    /**
     * Picks the selected icon when any of the six filter fields is non-null, and makes the icon
     * visible at that point.
     */
    private fun updateFilterIcon() {
        val icon = if (filtersBundle!!.isEmpty) R.drawable.ic_filter else R.drawable.ic_filter_selected
        binding.rightIcon.visibility = View.VISIBLE
        binding.rightIcon.setImageResource(icon)
    }

    private fun setupViews() {
        // The loading view's action retries by asking the presenter to load the details again.
        loadingView = createLoadingView { presenter.loadDetails() }
        val binding = binding
        if (lastListState != null) {
            binding.listView.onRestoreInstanceState(lastListState)
        }
        binding.leftIcon.setOnClickListener { bottomTabsNavigation.popFragment() }
        binding.rightIcon.setOnClickListener {
            // The getFragment() result is null until the details have loaded, so taps before then
            // open no dialog.
            val dialog = fragment
            if (dialog != null) {
                dialog.show(childFragmentManager, null)
            }
        }
    }

    override fun createComponent(): InvoiceDetailsComponent =
        TalneTroApplication.getAppComponent().createInvoiceDetailsComponent(InvoiceDetailsModule(invoice))

    /**
     * showProgress lands here. It hides the header and puts the loading view in its default state
     * with the retry action.
     */
    fun hideProgress(hide: Boolean) {
        binding.headerLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    /**
     * Dialog callback. It overwrites all six fields, so a null argument clears that filter, then
     * redraws the list and the icon.
     */
    override fun applyFilters(
        size: TFlowerSize?,
        type: TFlowerType?,
        sort: TFlowerSort?,
        country: TCountry?,
        plantation: TPlantation?,
        searchText: String?
    ) {
        filtersBundle!!.size = size
        filtersBundle!!.type = type
        filtersBundle!!.sort = sort
        filtersBundle!!.country = country
        filtersBundle!!.plantation = plantation
        filtersBundle!!.searchText = searchText
        updateList()
        updateFilterIcon()
    }

    /**
     * Sets shared-element and fade transitions on the next screen and a fade exit on this one
     * before pushing it, so they apply to this navigation.
     */
    override fun onHeadClicked(head: DInvoiceDetails.Head) {
        val nextScreen = ClaimDetailsFragment
            .newInstanceForInvoice(invoice!!, head)
        nextScreen.setSharedElementEnterTransition(DefaultSharedTransition())
        nextScreen.setEnterTransition(Fade())
        nextScreen.setSharedElementReturnTransition(DefaultSharedTransition())
        setExitTransition(Fade())
        bottomTabsNavigation.pushFragment(nextScreen)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores @State fields first, so the null check below only creates a fresh bundle when
        // nothing was saved.
        Icepick.restoreInstanceState(this, savedInstanceState)
        if (filtersBundle == null) filtersBundle = CurrentFiltersBundle()
        val bundle = arguments!!
        // Read before the component is used on the next line, since createComponent passes invoice
        // into InvoiceDetailsModule.
        invoice = bundle.getParcelable("invoice")
        component.injectSelectInvoiceDetailsHeadFragment(this)
    }

    /**
     * Opens the dialog pre-filled. It passes the option lists from the loaded details together
     * with the currently chosen values.
     */
    override fun getFragment(): DialogFragment? {
        if (invoiceDetails == null) return null
        return InvoiceDetailsFiltersDialog.newInstance(
            invoiceDetails!!.sizes,
            invoiceDetails!!.types,
            invoiceDetails!!.sorts,
            invoiceDetails!!.countries,
            invoiceDetails!!.plantations,
            invoiceDetails!!.awbs,
            filtersBundle!!.size,
            filtersBundle!!.type,
            filtersBundle!!.sort,
            filtersBundle!!.country,
            filtersBundle!!.plantation,
            filtersBundle!!.searchText
        )
    }

    override fun showInvoiceDetails(invoiceDetailsBundle: DInvoiceDetailsBundle) {
        // Stored before updateList, which reads this field.
        invoiceDetails = invoiceDetailsBundle.details
        updateList()
        // The header needs the same details' total together with the invoice from the arguments.
        showInvoiceHeader(invoice!!, invoiceDetailsBundle.details.total)
        loadingView.hide()
        binding.headerLayout.visibility = View.VISIBLE
    }

    override fun showDataError() {
        binding.headerLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showProgress(show: Boolean) {
        hideProgress(show)
    }

    override fun onStop() {
        super.onStop()
        // Saved on every stop so the next setupViews can restore the scroll position.
        lastListState = binding.listView.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * After clear, isEmpty is true, so updateList shows the unfiltered heads and the icon returns
     * to the plain filter image.
     */
    override fun onReset() {
        filtersBundle!!.clear()
        updateList()
        updateFilterIcon()
    }

    /**
     * Serializable so Icepick can put it into the saved-state Bundle.
     */
    class CurrentFiltersBundle : Serializable {
        var sort: TFlowerSort? = null
        var type: TFlowerType? = null
        var size: TFlowerSize? = null
        var country: TCountry? = null
        var plantation: TPlantation? = null
        var searchText: String? = null
        fun clear() {
            size = null
            type = null
            sort = null
            country = null
            plantation = null
            searchText = null
        }

        /**
         * True only when all six fields are null.
         */
        val isEmpty: Boolean
            get() = sort == null &&
                    type == null &&
                    size == null &&
                    country == null &&
                    plantation == null &&
                    searchText == null
    }

    companion object {
        /**
         * Stores the invoice under the "invoice" key that onCreate reads back.
         */
        fun newInstance(invoice: DInvoice): SelectInvoiceDetailsHeadFragment {
            val args = Bundle()
            args.putParcelable("invoice", invoice)
            val fragment = SelectInvoiceDetailsHeadFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
