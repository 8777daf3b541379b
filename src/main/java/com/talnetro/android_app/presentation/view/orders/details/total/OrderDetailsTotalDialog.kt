/*
 * Shows an order's overall ordered, confirmed and difference amounts in a bottom sheet, above a
 * list of per-flower-type totals from OrderDetailsTotalAdapter. newInstance packs the rows and
 * amounts into the fragment arguments, and onCreate reads the amounts back into fields.
 * onActivityCreated then fills the views and attaches an adapter built from the saved rows.
 * setDetails later overwrites the amount fields and, when the view exists, the texts and the
 * adapter rows. For web orders only the ordered amount is shown.
 */
package com.talnetro.android_app.presentation.view.orders.details.total

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The dialog displays the order totals grouped by flower type. When the order rows
 * have been updated, [setDetails] must be called so the totals and the list are refreshed.
 * */
class OrderDetailsTotalDialog: BottomSheetDialogFragment() {

    companion object {
        fun newInstance(details: DOrderDetails?, webOrder: Boolean): OrderDetailsTotalDialog {
            val dialog = OrderDetailsTotalDialog()
            val args = Bundle()
            // The rows are copied into an ArrayList so they can be stored in the Bundle as
            // Serializable. A null details object gives an empty list and zero amounts.
            args.putSerializable(EX_ORDER_DETAILS_TOTALS_ROWS, ArrayList(details?.rows.orEmpty()))
            args.putSerializable(EX_ORDER_DETAILS_TOTALS_FB_O, details?.totalOrderedFb ?: BigDecimal.ZERO)
            args.putSerializable(EX_ORDER_DETAILS_TOTALS_FB_C, details?.totalDistributedFb ?: BigDecimal.ZERO)
            args.putSerializable(EX_ORDER_DETAILS_TOTALS_FB_D, details?.commonDifference ?: BigDecimal.ZERO)
            args.putBoolean(EX_IS_WEB_ORDER, webOrder)
            dialog.arguments = args
            return dialog
        }

        private const val EX_ORDER_DETAILS_TOTALS_ROWS = "ex_order_details_totals_rows"
        private const val EX_ORDER_DETAILS_TOTALS_FB_O = "ex_order_details_totals_fb_o"
        private const val EX_ORDER_DETAILS_TOTALS_FB_C = "ex_order_details_totals_fb_c"
        private const val EX_ORDER_DETAILS_TOTALS_FB_D = "ex_order_details_totals_fb_d"
        private const val EX_IS_WEB_ORDER = "ex_is_web_order"
    }

    private lateinit var orderedAmount: BigDecimal
    private lateinit var confirmedAmount: BigDecimal
    private lateinit var differentAmount: BigDecimal
    private var webOrder: Boolean = false
    private lateinit var adapter: OrderDetailsTotalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each amount falls back to zero when there are no arguments or the stored value is not a
        // BigDecimal.
        orderedAmount = arguments?.getSerializable(EX_ORDER_DETAILS_TOTALS_FB_O) as? BigDecimal ?: BigDecimal.ZERO
        confirmedAmount = arguments?.getSerializable(EX_ORDER_DETAILS_TOTALS_FB_C) as? BigDecimal ?: BigDecimal.ZERO
        differentAmount = arguments?.getSerializable(EX_ORDER_DETAILS_TOTALS_FB_D) as? BigDecimal ?: BigDecimal.ZERO
        // getBoolean already returns false for a missing key; the elvis operator only covers null
        // arguments.
        webOrder = arguments?.getBoolean(EX_IS_WEB_ORDER) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_order_details_total, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.let {
            val fbO = it.findViewById<TextView>(R.id.tv_fb_o)
            val fbC = it.findViewById<TextView>(R.id.tv_fb_c)
            val fbD = it.findViewById<TextView>(R.id.tv_fb_d)
            val rows = it.findViewById<RecyclerView>(R.id.rv_rows)
            val close = it.findViewById<View>(R.id.btn_close)
            val labelFbC = it.findViewById<TextView>(R.id.tv_label_fb_c)
            val labelFbD = it.findViewById<TextView>(R.id.tv_label_fb_d)

            close.setOnClickListener { dismiss() }

            val formatter = BigDecimalUtils.createFormat(3)
            fbO.text = formatter.format(orderedAmount)

            // Web orders hide both the values and their labels. webOrder is set only in onCreate,
            // so this choice holds for the fragment instance.
            if (webOrder) {
                fbC.visibility = View.GONE
                fbD.visibility = View.GONE
                labelFbC.visibility = View.GONE
                labelFbD.visibility = View.GONE
            } else {
                fbC.text = formatter.format(confirmedAmount)
                fbD.text = formatter.format(differentAmount)
                fbD.setTextColorRes(R.color.negative)
            }

            // The adapter is built only once per fragment instance. When the view is rebuilt, the
            // same adapter is reattached with the rows it already holds, including any set through
            // setDetails, instead of going back to the argument rows.
            if (!::adapter.isInitialized) {
                // A missing or differently typed rows value becomes null, which the adapter treats
                // as no rows, leaving only the footer.
                adapter = OrderDetailsTotalAdapter(
                    webOrder,
                    arguments
                        ?.getSerializable(EX_ORDER_DETAILS_TOTALS_ROWS)
                        as? ArrayList<DOrderDetails.Row>
                )
            }

            rows.layoutManager = LinearLayoutManager(requireContext())
            rows.adapter = adapter
        }
    }

    /**
     * A null details object is ignored. The amount fields are stored even when there is no view,
     * so a later onActivityCreated displays the new values.
     */
    fun setDetails(details: DOrderDetails?) {
        if (details != null) {
            orderedAmount = details.totalOrderedFb
            confirmedAmount = details.totalDistributedFb
            differentAmount = details.commonDifference
            view?.let {
                val fbO = it.findViewById<TextView>(R.id.tv_fb_o)
                val fbC = it.findViewById<TextView>(R.id.tv_fb_c)
                val fbD = it.findViewById<TextView>(R.id.tv_fb_d)

                val formatter = DecimalFormat()
                fbO.text = formatter.format(orderedAmount)
                fbC.text = formatter.format(confirmedAmount)
                fbD.text = formatter.format(differentAmount)

                // Regroups the new rows into per-type totals and redraws the whole list.
                adapter.updateRows(details.rows)
            }
        }
    }
}
