/*
 * Feeds a RecyclerView with balance records, keeping a full list and a filtered visible list, plus
 * an optional trailing footer row. filterRecords rebuilds the visible list from the full one and
 * decides whether the balance text is shown. setRecords replaces both lists without notifying, so
 * the caller must trigger the refresh. Binding the footer position calls the listener's
 * onRetryClicked, and each bound record updates lastBoundPosition for callers to read. Once
 * hideFooter or an empty filter result sets the hidden flag, only setRecords can clear it.
 */
package com.talnetro.android_app.presentation.view.balance

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * showCustomerName is computed once from the initial allRecords, so later setRecords calls do not
 * recompute it. visibleRecords defaults to a copy, so filtering never changes allRecords.
 */
class RecordsRecycleAdapter(
    context: Context,
    private val allRecords: MutableList<DBalanceRecord>,
    private val visibleRecords: MutableList<DBalanceRecord> = allRecords.toMutableList(),
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()),
    private val decimalFormat: DecimalFormat = DecimalFormat(),
    // Customer names are shown only when the records belong to more than one customer
    private val showCustomerName: Boolean =
        allRecords.map { it.slaveCustomer ?: it.customer }.distinct().size > 1,
    private val listener: RecordsAdapter.RecordsOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    data class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    data class FooterViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

    // Position of the most recently bound record row, never the footer. It starts at 0.
    private var lastBoundPosition = 0
    private var footerHidden = false
    // Becomes false when a filter names an operation or a non-empty customer list, which hides the
    // balance text in every row.
    private var showSecondaryAmount = true

    private val itemViewType = 1
    private val footerViewType = 2

    // Background colors are picked in bindRecord by operation id: 10, 11, 12, or any other id.
    private val colorForType10 = ContextCompat.getColor(context, R.color.b)
    private val colorForType11 = ContextCompat.getColor(context, R.color.d)
    private val colorForType12 = ContextCompat.getColor(context, R.color.a)
    private val colorForOtherType = ContextCompat.getColor(context, R.color.c)

    fun getLastBoundPosition() = lastBoundPosition

    fun hideFooter() {
        footerHidden = true
        notifyDataSetChanged()
    }

    // Both lists get the same contents, which drops any active filter. showSecondaryAmount is left
    // as the last filter set it.
    fun setRecords(balanceRecords: List<DBalanceRecord>, footerHidden: Boolean) {
        this.allRecords.clear()
        this.visibleRecords.clear()
        allRecords.addAll(balanceRecords)
        visibleRecords.addAll(balanceRecords)
        this.footerHidden = footerHidden
    }

    fun filterRecords(
        customers: List<TCustomer>?,
        operation: TBalanceOperation?,
        dateFromInterval: Long?,
        dateToInterval: Long?
    ) {
        // For example, operation null with an empty customer list gives true, while any non-null
        // operation gives false.
        showSecondaryAmount = operation == null && (customers == null || customers.isEmpty())
        val filteredRecords =
            allRecords.filter {
                val customer = it.slaveCustomer ?: it.customer
                val date = it.date
                // A record is kept only if it passes every active criterion, and a null or empty
                // customer list skips the customer test. The date bounds are inclusive because
                // before and after are strict, so a record dated exactly dateFromInterval is kept.
                // A record with a null date is dropped whenever either bound is given.
                !(!customers.isNullOrEmpty() && !customers.contains(customer))
                        && !(operation != null && it.operation != operation)
                        && !(dateFromInterval != null && (date == null || date.before(
                    Date(
                        dateFromInterval
                    )
                )))
                        && !(dateToInterval != null && (date == null || date.after(
                    Date(
                        dateToInterval
                    )
                )))
            }.toList()
        visibleRecords.clear()
        visibleRecords.addAll(filteredRecords)
        notifyDataSetChanged()
        // An empty result hides the footer for good and reports it through
        // onSelectionChanged(true).
        if (visibleRecords.isEmpty()) {
            footerHidden = true
            listener.onSelectionChanged(true)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // The footer adds one extra row, so 5 visible records give 6 items, with the footer at
        // position 5.
        return if (footerHidden) visibleRecords.size else visibleRecords.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (footerHidden || position != visibleRecords.size) itemViewType else footerViewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        if (getItemViewType(position) == itemViewType) {
            bindRecord(holder as ItemViewHolder, visibleRecords[position])
            lastBoundPosition = position
        } else if (!footerHidden) {
            listener.onRetryClicked()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.c4, parent, false)
            ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.G3, parent, false)
            FooterViewHolder(view)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun bindRecord(holder: ItemViewHolder, record: DBalanceRecord) {
        val typeName = record.operation.shortName?.trim()?.let { "$it. " } ?: ""
        // compareTo ignores scale, so a value of 0.00 is treated as zero and the FB part is
        // omitted.
        val fb = if (record.fb != null && record.fb.compareTo(BigDecimal.ZERO) != 0) {
            "FB: ${decimalFormat.format(record.fb)}. "
        } else {
            ""
        }
        val customerName = if (record.slaveCustomer != null) {
            record.slaveCustomer.name.trim() + ". "
        } else {
            record.customer?.name?.trim() + ". "
        }
        val mueDelta = record.usdDelta
        // Non-negative deltas get an explicit plus sign: 5 gives "+5 $", 0 gives "+0 $", and -3
        // gives "-3 $".
        val mueDeltaStr =
            if (mueDelta.compareTo(BigDecimal.ZERO) >= 0) "+${decimalFormat.format(mueDelta)} $" else "${decimalFormat.format(
                mueDelta
            )} $"
        val mueBalance = record.usdBalance?.let { decimalFormat.format(it) + " $" } ?: ""
        holder.view.findViewById<View>(R.id.Jo).run {
            setBackgroundColor(
                when (record.operation.id) {
                    10 -> colorForType10
                    11 -> colorForType11
                    12 -> colorForType12
                    else -> colorForOtherType
                }
            )
        }
        holder.view.findViewById<TextView>(R.id.Tg).run {
            text = if (showCustomerName) "$customerName$fb$typeName" else "$fb$typeName"
        }
        holder.view.findViewById<TextView>(R.id.Lc).run {
            text = record.date?.let { dateFormat.format(it) } ?: ""
        }
        holder.view.findViewById<TextView>(R.id.Sg).run {
            text = mueDeltaStr
        }
        holder.view.findViewById<TextView>(R.id.Rg).run {
            text = mueBalance
            visibility = if (showSecondaryAmount) View.VISIBLE else View.GONE
        }
        // The listener is set again on every bind, so a recycled view reports the record it
        // currently shows.
        holder.view.setOnClickListener { view -> listener.onRecordClicked(record) }
    }
}
