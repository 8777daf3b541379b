/*
 * Feeds a sticky-header list with affected order rows: one item view per row and a header per
 * order. getView and getHeaderView both hand inflation to
 * Utils.inflateAdapterViewAndFillViewHolder, passing a lambda that builds a holder and one that
 * binds it. Both look up their data by position through getItem. Null fields are replaced with
 * placeholders when binding.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.domain.model.preferences.DAffectedOrder
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.presentation.view.utils.Utils
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ConflictOrderRowsAdapter(
    private val rows: List<DAffectedOrderRow>
) : BaseAdapter(), StickyListHeadersAdapter {

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val decimalFormat = DecimalFormat()

    /**
     * The bind lambda ignores the order stored in the holder and builds a fresh holder from the
     * reused view and the order at the current position. A recycled header therefore always shows
     * the current row's order, and a null parent throws before inflation.
     */
    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View =
        Utils.inflateAdapterViewAndFillViewHolder(convertView, parent ?: throw NullPointerException("Parent cannot be null"), R.layout.layoutId2131493132,
            { createdView -> HeaderViewHolder(createdView, getItem(position).order) },
            { holder, _ -> bindHeader(HeaderViewHolder(holder.headView, getItem(position).order))}, position)

    // Headers are grouped by order date and customer
    override fun getHeaderId(position: Int) = getItem(position).order.headDate.time + getItem(position).order.customer.id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        Utils.inflateAdapterViewAndFillViewHolder(convertView, parent ?: throw NullPointerException("Parent cannot be null"), R.layout.layoutId2131493131,
            { createdView -> ItemViewHolder(createdView, getItem(position)) },
            { holder, _ -> bindItem(ItemViewHolder(holder.itemView, getItem(position)))}, position)

    @SuppressLint("SetTextI18n")
    private fun bindHeader(holder: HeaderViewHolder) {
        with(holder.headView) {
            findViewById<TextView>(R.id.si).text = holder.order.customer.name ?: "???"
            findViewById<TextView>(R.id.Ge).text = "ID ${holder.order.headId}"
            // The date is printed as a two-digit day, a two-digit month and a four-digit year in
            // the default locale, and the next line adds the short weekday name in brackets.
            findViewById<TextView>(R.id.Lc).text = dateFormat.format(holder.order.headDate)
            findViewById<TextView>(R.id.Pc).text = "[${formatDate(holder.order.headDate, "EEE")}]"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemViewHolder) {
        with(holder.itemView) {
            // A null abbreviation becomes an empty string, so the label then starts with a space.
            // Null sort or size names show as ???, and a null ordered amount shows as 0.
            val abr = holder.row.flowerType.abr ?: ""
            val sortName = holder.row.flowerSort.name ?: "???"
            val sizeName = holder.row.flowerSize.name ?: "???"
            val fb = holder.row.orderedFb ?: BigDecimal.ZERO
            findViewById<TextView>(R.id.ee).text = "$abr $sortName $sizeName"
            // DecimalFormat() uses the default locale's pattern, so in an English locale 1234.5 is
            // shown as 1,234.5.
            findViewById<TextView>(R.id.Xd).text = decimalFormat.format(fb)
        }
    }

    override fun getItem(position: Int) = rows[position]

    override fun getItemId(position: Int): Long = 0L

    override fun getCount() = rows.count()

    class HeaderViewHolder(val headView: View, val order: DAffectedOrder)

    class ItemViewHolder(val itemView: View, val row: DAffectedOrderRow)
}
