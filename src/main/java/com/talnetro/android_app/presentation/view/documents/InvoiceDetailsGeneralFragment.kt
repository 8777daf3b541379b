/*
 * Shows one invoice's header and its list of detail groups, and lets the user narrow that list
 * with filters picked in a dialog. The invoice and its details come from the fragment arguments in
 * onCreate, and the current filter choices live in a serializable bundle that Icepick saves and
 * restores. The dialog gets its option lists and current selections from getFragment, then reports
 * back through applyFilters or onReset. Each of those updates the bundle and rebuilds the list
 * adapter through refreshInvoiceDetails.
 */
package com.talnetro.android_app.presentation.view.documents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentInvoiceDetailsGeneralBinding
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class InvoiceDetailsGeneralFragment : Fragment(R.layout.fragment_invoice_details_general), InvoiceDetailsFiltersDialog.Callback {
    private val binding by viewBinding(FragmentInvoiceDetailsGeneralBinding::bind)

    /**
     * Icepick needs a public, non-private field to save it, so this cannot be a private property.
     * It is non-null from the end of onCreate onward, which the !! uses below rely on.
     */
    @JvmField
    @State
    var filtersBundle: CurrentFiltersBundle? = null

    /**
     * Read again from arguments on every onCreate rather than saved by Icepick, because the
     * arguments bundle already survives recreation.
     */
    private var invoice: DInvoice? = null
    private var invoiceDetails: DInvoiceDetails? = null

    /**
     * Fills the header from the invoice and its totals. Numbers use two decimals and the default
     * locale, so a total.fb of 12.5 shows as "12.50 FB" and a price of 3 as "3.00 $".
     */
    private fun bindHeader(invoice: DInvoice, total: DInvoiceDetails.Total) {
        with(binding.header) {
            val customDateFormat = SimpleDateFormat("dd-MM-yyyy [E]", Locale.getDefault())
            customerAddressText.text = invoice.user.name
            invoiceNumberText.text = customDateFormat.format(invoice.number)
            totalAmountText.text = invoice.status

            invoiceDateText.text = String.format("%.2f FB", total.fb)
            dueDateText.text = total.stems.toString()
            currencyText.text = String.format("%.2f $", total.price)
        }
    }

    /**
     * Builds a new adapter on each call rather than updating the old one. If invoiceDetails is
     * null, or filter returns null, the unfiltered data is used, and a null result gives an empty
     * list.
     */
    private fun refreshInvoiceDetails() {
        // filters are applied only when at least one of them is set
        (filtersBundle?.takeIf { it.isEmpty.not() }?.let { filters ->
            invoiceDetails?.filter(
                filters.size,
                filters.type,
                filters.sort,
                filters.country,
                filters.plantation,
                filters.searchText
            ) ?: invoiceDetails
        } ?: invoiceDetails).let {
            binding.listView.adapter = InvoiceDetailsAdapter(it?.heads ?: emptyList(), getString(R.string.invoice_details_adapter_label))
        }
    }

    /**
     * Called from the filters dialog. Every field is overwritten, so a null argument removes that
     * criterion instead of keeping the earlier choice.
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
        refreshInvoiceDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores first and only then defaults, so filters saved before recreation are kept and
        // are not replaced by an empty bundle.
        Icepick.restoreInstanceState(this, savedInstanceState)
        filtersBundle = filtersBundle ?: CurrentFiltersBundle()
        // Throws if the fragment was not created through newInstance, because arguments would then
        // be null.
        invoice = arguments!!.getSerializable(INVOICE_EXTRA_KEY) as DInvoice?
        invoiceDetails = arguments!!.getSerializable(INVOICE_DETAILS_HS_EXTRA_KEY) as DInvoiceDetails?
    }

    /**
     * Hands the dialog both the choices available in these details and the filters selected now,
     * so it can open with them pre-set. Requires the details to be loaded.
     */
    override fun getFragment(): DialogFragment {
        return InvoiceDetailsFiltersDialog.newInstance(
            invoiceDetails!!.sizes, invoiceDetails!!.types, invoiceDetails!!.sorts,
            invoiceDetails!!.countries, invoiceDetails!!.plantations, invoiceDetails!!.awbs,
            filtersBundle!!.size, filtersBundle!!.type, filtersBundle!!.sort,
            filtersBundle!!.country, filtersBundle!!.plantation, filtersBundle!!.searchText
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values must be present, so the header cannot be bound before onCreate has read the
        // arguments.
        val invoice = invoice!!
        val ttl = invoiceDetails!!.total

        bindHeader(invoice, ttl)

        // init recycler view
        refreshInvoiceDetails()
    }

    /**
     * Clearing the filters makes isEmpty true, so the refresh that follows shows the full
     * unfiltered list.
     */
    override fun onReset() {
        filtersBundle?.clear()
        refreshInvoiceDetails()
    }

    /**
     * Serializable so Icepick can place it in the saved-state Bundle.
     */
    class CurrentFiltersBundle : Serializable {
        var size: TFlowerSize? = null
        var type: TFlowerType? = null
        var sort: TFlowerSort? = null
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
         * True only when all six fields are null. An empty searchText still counts as set, so
         * filter is still called with it.
         */
        val isEmpty: Boolean
            get() = size == null && type == null && sort == null && country == null && plantation == null && searchText == null
    }

    companion object {
        /**
         * These keys pair newInstance with the reads in onCreate, and they must match on both
         * sides.
         */
        private const val INVOICE_EXTRA_KEY = "invoice"
        private const val INVOICE_DETAILS_HS_EXTRA_KEY = "inv_det_hs"

        fun newInstance(invoice: DInvoice, invoiceDetailsBundle: DInvoiceDetails): InvoiceDetailsGeneralFragment {
            return InvoiceDetailsGeneralFragment().apply {
                arguments = Bundle().run {
                    putSerializable(INVOICE_EXTRA_KEY, invoice)
                    putSerializable(INVOICE_DETAILS_HS_EXTRA_KEY, invoiceDetailsBundle)
                    this
                }
            }
        }
    }
}
