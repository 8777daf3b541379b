/*
 * Shows statistics for one invoice: a header filled from the invoice and its totals, and two
 * lists, one of average prices and one of stems. Callers create it through newInstance, which
 * stores the three objects as Serializable values in the arguments bundle under fixed keys.
 * onViewCreated reads them back under the same keys, fills the header and then sets up both lists.
 */
package com.talnetro.android_app.presentation.view.documents

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentInvoiceDetailsStatistic1Binding
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import java.text.SimpleDateFormat
import java.util.Locale

class InvoiceDetailsStatisticFragment : androidx.fragment.app.Fragment(R.layout.fragment_invoice_details_statistic1) {

    private val binding by viewBinding(FragmentInvoiceDetailsStatistic1Binding::bind)

    companion object {
        // The keys written here must match the ones read in onViewCreated. Because the data
        // travels in the arguments, it comes back when the fragment is recreated, with no
        // constructor parameters needed.
        fun newInstance(
            invoice: DInvoice,
            statistic: DInvoiceDetails.Statistic,
            total : DInvoiceDetails.Total)
                : InvoiceDetailsStatisticFragment {

            val args = Bundle()
            args.putSerializable("inv_det_stat", statistic)
            args.putSerializable("inv",invoice)
            args.putSerializable("ttl",total)

            val fragment = InvoiceDetailsStatisticFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun showInvoiceHeader(invoice: DInvoice, total : DInvoiceDetails.Total) {
        val b = binding.header
        // The pattern gives day-month-year followed by the short weekday name in brackets, in the
        // device's default locale.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy [E]", Locale.getDefault())

        b.customerAddressText.text = invoice.user.name
        b.invoiceNumberText.text = dateFormat.format(invoice.number)
        b.totalAmountText.text = invoice.status
        // Uses two decimals in the default locale, so a value of 3.5 is shown as "3.50 FB".
        b.invoiceDateText.text = String.format("%.2f FB",total.fb)
        b.dueDateText.text = total.stems.toString()
        b.currencyText.text = String.format("%.2f $",total.price)
    }

    private fun setupStatisticLists(stats: DInvoiceDetails.Statistic){
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = InvoiceDetailsAveragePricesStatisticAdapter(stats.averagePrices)
        // Nested scrolling is turned off for both lists, so neither one sends its scroll gestures
        // to a nested-scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.secondRecyclerView.adapter = InvoiceDetailsStemsStatisticAdapter(stats.stems)
        binding.secondRecyclerView.isNestedScrollingEnabled = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value is cast back from the arguments. A missing key gives null, and the !! below
        // then throws, so the fragment has to be created through newInstance.
        val invoice = arguments!!.getSerializable("inv") as DInvoice?
        val totals = arguments!!.getSerializable("ttl") as DInvoiceDetails.Total?
        val stats = arguments!!.getSerializable("inv_det_stat") as DInvoiceDetails.Statistic?

        showInvoiceHeader(invoice!!, totals!!)
        setupStatisticLists(stats!!)
    }


}
