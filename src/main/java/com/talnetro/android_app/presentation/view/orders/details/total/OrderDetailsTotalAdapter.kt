/*
 * Turns a list of order rows into per-flower-type totals of the ordered, confirmed and deficit
 * amounts, and shows them in a RecyclerView followed by one footer view. The totals are built in
 * the constructor and rebuilt in updateRows, which refills the shared items list and redraws
 * everything. Positions below items.size are total rows, and the single position after them is the
 * footer. For web orders the confirmed and deficit cells are hidden.
 */
package com.talnetro.android_app.presentation.view.orders.details.total

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.model.orders.OrderDetailsTotal
import com.talnetro.android_app.presentation.view.utils.setTextColorRes

import java.math.BigDecimal

class OrderDetailsTotalAdapter(
    private val webOrder: Boolean,
    rows: List<DOrderDetails.Row>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type codes are returned by getItemViewType, and onCreateViewHolder uses them to
     * choose the layout.
     */
    private val footerViewType = 1
    private val rowViewType = 0

    // One total per flower type, summing the values of its rows
    private val items = ((rows?.groupBy {
        // Groups whose type or type position is null sort first, with the value -1.
        it.flowerType
    }?.map {
        // groupBy never yields an empty group, so reduce always has at least one value. Each sum
        // is cut to two decimals toward zero, so 1.237 + 0.5 = 1.737 becomes 1.73.
        OrderDetailsTotal(
            it.key,
            it.value.map {r -> r.orderedFb}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN),
            it.value.map {r -> r.confirmedFb}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN),
            it.value.map {r -> r.deficit}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN)
        )
    } ?: emptyList())
        .sortedBy { it.type?.position ?: -1 }
        .toMutableList()
    )
    private val formatter = BigDecimalUtils.createFormat(3)

    /**
     * Rebuilds the totals with the same grouping, rounding and order as the initial list; a null
     * list leaves only the footer. The list is refilled in place because items is a val, and
     * notifyDataSetChanged redraws every position, footer included.
     */
    fun updateRows(rows: List<DOrderDetails.Row>?) {
        val newRows = (rows?.groupBy {
            it.flowerType
        }?.map {
            OrderDetailsTotal(
                it.key,
                it.value.map {r -> r.orderedFb}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN),
                it.value.map {r -> r.confirmedFb}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN),
                it.value.map {r -> r.deficit}.reduce { acc, bigDecimal ->  acc.add(bigDecimal) }.setScale(2, BigDecimal.ROUND_DOWN)
            )
        }?.toMutableList() ?: mutableListOf()).sortedBy { it.type?.position ?: -1 }
        items.clear()
        items.addAll(newRows)
        notifyDataSetChanged()
    }

    /**
     * One extra position holds the footer: three flower types give four items, and position 3 is
     * the footer.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (items.size > position) rowViewType else footerViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has nothing to bind.
        if (items.size > position) {
            (holder as? ViewHolder)?.bind(items[position], webOrder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == rowViewType) {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_order_detail_total_row, parent, false)
            )
        } else {
            FooterHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_order_details_total_footer, parent, false)
            )
        }

    inner class FooterHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: OrderDetailsTotal, webOrder: Boolean) {
            val fbFlowerType = itemView.findViewById<TextView>(R.id.tv_flower_type)
            val fbO = itemView.findViewById<TextView>(R.id.tv_fb_o)
            val fbC = itemView.findViewById<TextView>(R.id.tv_fb_c)
            val fbD = itemView.findViewById<TextView>(R.id.tv_fb_d)

            val ft = item.type
            // Uses the short name, then the full name, then a placeholder when the type is null.
            fbFlowerType.text = ft?.shortName ?: ft?.name ?: "???"
            fbO.text = formatter.format(item.fbOrdered)

            // Views are recycled, so the else branch must set the two cells visible again as well
            // as filling them.
            if (webOrder) {
                fbC.visibility = View.GONE
                fbD.visibility = View.GONE
            } else {
                fbC.visibility = View.VISIBLE
                fbD.visibility = View.VISIBLE
                fbC.text = formatter.format(item.fbConfirmed)
                fbD.text = formatter.format(item.fbDifferent)
                fbD.setTextColorRes(R.color.negative)
            }
        }
    }
}
