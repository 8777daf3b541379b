/*
 * Shows a list of DOrder rows in a RecyclerView. The constructor sorts the given mutable list in
 * place, available orders first and then by date. Each ViewHolder.bind fills one row from the
 * order, the shared user, the colors and the number format. bind also reads the next order in the
 * sorted list to decide which separators appear, so the list must keep this order while it is
 * shown. Tapping an available row stores it as selected, calls the listener and rebinds every row.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.market.TOrderAvailability
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.ItemOrder3Binding
import com.talnetro.android_app.domain.model.market.DOrder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

/**
 * Адаптер списка заказов.
 */
class MarketOrderListAdapter(
    private val orders: MutableList<DOrder>,
    private val user: TUser?,
    private val listener: Listener,
    private var selectedOrder: DOrder?,
    context: Context,
) : RecyclerView.Adapter<MarketOrderListAdapter.ViewHolder>() {

    /**
     * One formatter shared by all rows, using the default locale pattern, formats both the ordered
     * and the difference amounts.
     */
    private val decFormat = DecimalFormat()
    private val positiveColor: Int
    private val negativeColor: Int
    private val zeroColor: Int
    private val textBlackColor: Int

    /**
     * Colors are resolved once here, so bind does not look them up for each row.
     */
    init {
        positiveColor = ContextCompat.getColor(context, R.color.colorId2131099949)
        negativeColor = ContextCompat.getColor(context, R.color.colorId2131099954)
        zeroColor = ContextCompat.getColor(context, R.color.colorId2131099953)
        textBlackColor = ContextCompat.getColor(context, R.color.colorId2131099951)

        // Boolean.compareTo puts false before true, so an available d1 against an unavailable d2
        // compares as false against true, gives -1, and d1 goes first.
        fun compareByAvailability(d1: DOrder, d2: DOrder): Int {
            // Доступные заказы - сначала. Недоступные - вниз.
            return (d1.availability != TOrderAvailability.AVAILABLE.value).compareTo(
                d2.availability != TOrderAvailability.AVAILABLE.value
            )
        }

        // Orders without a date are sorted as if dated now
        val comparator = Comparator(::compareByAvailability).thenBy { it.orderDate ?: Date() }
        // This sorts the caller's own list, because the adapter keeps the same reference rather
        // than a copy.
        orders.sortWith(comparator)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the list as sorted in init.
        return holder.bind(orders[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val b = ItemOrder3Binding.inflate(inflater, parent, false)
        return ViewHolder(b)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /** Interface for perform click events */
    interface Listener {
        fun onOrderSelected(item: DOrder)
    }

    /** Inner class creating a view with item data */
    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ItemOrder3Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(n: DOrder, pos: Int) {
            val status = n.state

            // Any other state, including null, falls to the last color.
            val statusColor = when (status) {
                "Current",
                "Coming" -> R.color.colorId2131099893
                "Completed" -> R.color.colorId2131099894
                else -> R.color.colorId2131099960
            }

            binding.view5.setBackgroundResource(statusColor)

            val day = n.orderDate?.formatDate("EEE")
            binding.textView3.text = "[$day]"

            val date = n.orderDate?.formatDate("dd-MM-yyyy")
            binding.textView2.text = date

            // Every row shows the same user's name rather than a value from the order, and a null
            // user shows "???".
            val manager = user?.name ?: "???"
            binding.textView8.text = manager

            val name = n.name

            val id = "ID ${n.orderId}"
            binding.textView1.text = if (null != name) "$id   $name" else id

            val truck = n.truck

            // The truck's masterName is preferred, then its name, then "???".
            val transport = truck?.let { it.masterName ?: it.name } ?: "???"
            binding.textView12.text = transport

            val posPoint = n.outPoint
            val position = posPoint?.let { it.shortName ?: it.name } ?: "???"
            binding.textView11.text = position

            val targetDecimal = n.orderedFb
            val target = targetDecimal?.let { decFormat.format(it) } ?: "-"

            val actualDecimal = n.differenceFb
            val actual = actualDecimal?.let { decFormat.format(it) } ?: "-"

            binding.textView7.text = target
            binding.textView5.text = actual

            // A missing difference counts as zero for the icon and colors. BigDecimal.compareTo
            // ignores scale, so 0.00 also takes the zero branch.
            val differenceDecimal = actualDecimal ?: BigDecimal.ZERO
            val (icon, amountTextColor) = when (differenceDecimal.compareTo(BigDecimal.ZERO)) {
                1 -> Pair(R.drawable.drawableId2131230992, positiveColor)
                -1 -> Pair(R.drawable.drawableId2131230996, negativeColor)
                else -> Pair(R.drawable.drawableId2131230993, zeroColor)
            }

            // The label dims only at zero, while the amount color follows the sign. For example,
            // -2.5 gives the negative icon, a negativeColor amount and a textBlackColor label.
            val labelTextColor = when (differenceDecimal.compareTo(BigDecimal.ZERO)) {
                0 -> zeroColor
                else -> textBlackColor
            }

            binding.imageView2.setImageResource(icon)
            binding.textView4.setTextColor(labelTextColor)
            binding.textView5.setTextColor(amountTextColor)

            // The last row has no next order, so it compares with its own availability and never
            // shows a boundary.
            val next = pos + 1
            val nextAvailability = when (next < orders.size) {
                true -> orders[next].availability
                false -> n.availability
            }

            when {
                // A change in availability marks the edge between the available and unavailable
                // groups. For example, with orders [A, A, U], row 1 sees U next and shows both
                // views.
                nextAvailability != n.availability -> {
                    binding.view4.visibility = View.VISIBLE
                    binding.view3.visibility = View.VISIBLE
                }
                // A list with one row shows only view3.
                pos == 0 && orders.size == 1 -> {
                    binding.view4.visibility = View.GONE
                    binding.view3.visibility = View.VISIBLE
                }
                else -> {
                    binding.view4.visibility = View.GONE
                    // Otherwise view3 appears only on the last row.
                    binding.view3.visibility = if (next == orders.size) View.VISIBLE else View.GONE
                }
            }

            // Without an ordered amount, a color chosen by availability replaces the state color
            // set earlier.
            if (targetDecimal == null) {
                binding.view5.setBackgroundResource(
                    when (n.availability != TOrderAvailability.AVAILABLE.value) {
                        true -> R.color.colorId2131099954
                        false -> R.color.colorId2131099893
                    }
                )
            }

            // Taps on unavailable rows do nothing. notifyDataSetChanged rebinds all rows after a
            // selection.
            binding.root.setOnClickListener {
                if (TOrderAvailability.AVAILABLE.value == n.availability) {
                    selectedOrder = n
                    listener.onOrderSelected(n)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
