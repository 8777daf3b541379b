/*
 * Shows an invoice header and an order statistic list, all taken from the fragment arguments. The
 * header is filled the same way as in the general details screen, from the invoice and its totals.
 * The list receives the statistic and four theme colours that the adapter uses for positive or
 * negative values and for subtotal and total rows. The fragment holds no state of its own, so each
 * new view reads the arguments again.
 */
package com.talnetro.android_app.presentation.view.documents

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentInvoiceDetailsOrderStatisticBinding
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import java.text.SimpleDateFormat
import java.util.Locale

class InvoiceDetailsOrderStatisticFragment : Fragment(R.layout.fragment_invoice_details_order_statistic) {
    private val binding by viewBinding(FragmentInvoiceDetailsOrderStatisticBinding::bind)

    /**
     * Number formatting uses the default locale, so a total.price of 7.5 shows as "7.50 $" and the
     * decimal separator can change with the device locale.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value is cast back from Serializable. A missing key gives null and then fails at
        // the !! checks below.
        val invoice = arguments!!.getSerializable(INVOICE_EXTRA_KEY) as DInvoice?
        val ttl = arguments!!.getSerializable(TOTAL_EXTRA_KEY) as DInvoiceDetails.Total?
        val ordStat = arguments!!.getSerializable(ORDER_STATISTIC_EXTRA_KEY) as DInvoiceDetails.OrderStatistic?

        bindHeader(invoice!!, ttl!!)

        // init recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        val statistic = ordStat!!

        // prepare colors
        val positiveTextColor = ContextCompat.getColor(requireContext(), R.color.positive_text)
        // The adapter chooses between the positive and negative text colours. The fragment only
        // resolves them once from resources.
        val negativeTextColor = ContextCompat.getColor(requireContext(), R.color.negative_text)

        // Subtotal and total rows get their own backgrounds, which are resolved here against the
        // current context.
        val subtotalBgColor = ContextCompat.getColor(requireContext(), R.color.subtotal_background)
        val totalBgColor = ContextCompat.getColor(requireContext(), R.color.total_background)
        binding.recyclerView.adapter =
            InvoiceDetailsOrderStatisticAdapter(
                statistic,
                positiveTextColor,
                negativeTextColor,
                subtotalBgColor,
                totalBgColor
            )
    }

    companion object {
        private const val INVOICE_EXTRA_KEY = "inv"
        private const val TOTAL_EXTRA_KEY = "ttl"
        private const val ORDER_STATISTIC_EXTRA_KEY = "inv_det_ord_stat"

        /**
         * Put order in the Bundle does not matter, since each value is read back by its own key.
         */
        fun newInstance(
            invoice: DInvoice,
            orderStatistic: DInvoiceDetails.OrderStatistic,
            total: DInvoiceDetails.Total
        ): InvoiceDetailsOrderStatisticFragment {
            return InvoiceDetailsOrderStatisticFragment().apply {
                arguments = Bundle().run {
                    putSerializable(ORDER_STATISTIC_EXTRA_KEY, orderStatistic)
                    putSerializable(INVOICE_EXTRA_KEY, invoice)
                    putSerializable(TOTAL_EXTRA_KEY, total)
                    this
                }
            }
        }
    }
}
