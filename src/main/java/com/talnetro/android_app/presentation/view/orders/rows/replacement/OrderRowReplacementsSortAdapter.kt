/*
 * RecyclerView adapter that lists an order row's sort replacements, one line per replacement
 * showing a formatted amount and the joined sort names. Taps on a line or its remove icon go to
 * ReplacementsSortListener only when editable is true, and the icons are hidden otherwise. setRow
 * swaps the whole list and rebinds every item.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DOrderDetails.Row.SortReplacement
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import java.text.DecimalFormat

class OrderRowReplacementsSortAdapter(
    row: DOrderDetails.Row,
    context: Context,
    private val listener: ReplacementsSortListener,
    private val editable: Boolean
) : RecyclerView.Adapter<OrderRowReplacementsSortAdapter.ViewHolder>() {

    private val decimalFormat: DecimalFormat = BigDecimalUtils.createFormat(3)
    /**
     * A row without sort replacements shows an empty list.
     */
    private var sorts: List<SortReplacement> = row.sortReplacements ?: emptyList()
    /**
     * The prefix text is read once at construction and reused on every bind.
     */
    private val emptyText: String = context.resources.getString(R.string.replacement_sorts_prefix)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) =
        viewHolder.bind(sorts[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.layoutId2131493278,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * A null row empties the list; notifyDataSetChanged rebinds everything, since there is no
     * diffing.
     */
    fun setRow(newRow: DOrderDetails.Row?) {
        sorts = newRow?.sortReplacements ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sorts.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val contentText = itemView.findViewById<TextView>(R.id.replacement_sort_text)
        private val addButton = itemView.findViewById<ImageView>(R.id.replacement_sort_add_icon)
        private val removeButton = itemView.findViewById<ImageView>(R.id.replacement_sort_remove_icon)

        fun bind(sortReplacement: SortReplacement) {
            with(sortReplacement) {
                val amountFormatted = decimalFormat.format(fb)
                // The prefix is added even when there are no names. For amount text "2" and names
                // A and B this gives "<prefix> A, B", and with no names just "<prefix> ".
                val sortNames = sorts.joinToString(", ", "$emptyText ") { it.name }

                val contentString =
                    "$amountFormatted $sortNames"

                contentText.text = contentString

                // Listeners are reattached on every bind because view holders are recycled for
                // other items; the editable check keeps read-only lists inert.
                itemView.setOnClickListener {
                    if (editable) {
                        listener.onSortSelected(sortReplacement)
                    }
                }

                removeButton.setOnClickListener {
                    if (editable) {
                        listener.onSortRemoved(sortReplacement)
                    }
                }

                // Both icons are shown only when the list is editable.
                addButton.isVisible = editable
                removeButton.isVisible = editable
            }
        }
    }

    /**
     * Implemented by the adapter's owner, which decides what selecting or removing a replacement
     * does.
     */
    interface ReplacementsSortListener {
        fun onSortRemoved(sortReplacement: SortReplacement)
        fun onSortSelected(sortReplacement: SortReplacement)
    }
}
