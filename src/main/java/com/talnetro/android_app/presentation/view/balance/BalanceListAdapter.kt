/*
 * Shows customer balances in a RecyclerView and colours each USD amount by its sign. It narrows
 * the rows to customer names that contain a query, ignoring case. The list passed in is kept as
 * the source, and a mutable copy backs the rows. Filtering rebuilds that copy and redraws every
 * row. A tap on a row reports its bundle through the Listener.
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
import com.talnetro.android_app.data.network.model.balance.TCustomerBundle
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

class BalanceListAdapter(
    balances: List<TCustomerBundle>,
    private val listener: Listener,
    context: Context
) : RecyclerView.Adapter<BalanceListAdapter.ViewHolder>() {
    /**
     * This class only reads it, so clearing the query brings back every row.
     */
    private val allBalances: List<TCustomerBundle> = balances
    private val layoutId: Int = R.layout.item_balance
    private val positiveColor: Int = ContextCompat.getColor(context, R.color.balance_positive)
    private val negativeColor: Int = ContextCompat.getColor(context, R.color.balance_negative)
    /**
     * DecimalFormat uses the default locale, so grouping and decimal separators follow the device.
     * All holders share this one instance.
     */
    private val formatter: DecimalFormat = DecimalFormat()
    private val visibleBalances: MutableList<TCustomerBundle> = balances.toMutableList()

    interface Listener {
        fun onCustomerSelected(customer: TCustomerBundle)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view

        fun bindCustomerBundle(bundle: TCustomerBundle) {
            // Zero counts as positive, so a balance of 0 gets the positive colour.
            val isPositive = bundle.balance.usd >= BigDecimal.ZERO
            val balanceString = "${formatter.format(bundle.balance.usd)} $"
            val customerName = bundle.customer.name

            rootView.findViewById<TextView>(R.id.tv_customer_name).text = customerName

            rootView.findViewById<TextView>(R.id.tv_balance).apply {
                text = balanceString
                setTextColor(if (isPositive) positiveColor else negativeColor)
            }

            // The click handler is set again on every bind, so a recycled row reports the bundle
            // it shows now.
            rootView.setOnClickListener {
                listener.onCustomerSelected(bundle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCustomerBundle(visibleBalances[position])
    }

    override fun getItemCount(): Int {
        return visibleBalances.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterByCustomerName(name: String) {
        visibleBalances.run {
            clear()
            addAll(
                if (name.isNotEmpty()) {
                    allBalances.filter {
                        it.customer.name.uppercase(Locale.getDefault()).contains(name.uppercase(Locale.getDefault()))
                    }
                } else {
                    allBalances
                }
            )
        }
        notifyDataSetChanged()
    }
}
