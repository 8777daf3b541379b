/*
 * Shows items as text rows followed by one footer row. Tapping a row removes that item, and
 * tapping the footer reports a click. The items are copied into an internal mutable list, which
 * drives the row count, the view type of each position and the binding. The caller's transform
 * turns each item into its row text. An item is removed from the list before the listener hears of
 * it, so the listener receives an item that is already gone.
 */
package com.talnetro.android_app.presentation.view.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R

class EmployeeDetailsAdapter<T>(
    items: List<T>,
    val transform: (T) -> String,
    val footerTitle: String,
    val listener: Listener<T>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemViewType = 0
    private val footerViewType = 1

    /**
     * This is a new list, so removals and replacements leave the caller's list untouched.
     */
    private val data = items.toMutableList()

    fun replaceItems(list: List<T>) {
        data.clear()
        data.addAll(list)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The footer always takes the last position, so an empty list still gives one row. Three
        // items give a count of 4, with the footer at position 3.
        return data.size + 1 // +1 to accommodate space for the footer view
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past data.size is the footer. With 3 items, positions 0 to 2 are
        // items and position 3 is the footer.
        return if (data.size > position) {
            itemViewType
        } else {
            footerViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts mean a holder of the wrong type is skipped silently rather than throwing.
        if (data.size > position) {
            (holder as? EmployeeDetailsAdapter<*>.ViewHolder)?.bind(position)
        } else {
            (holder as? EmployeeDetailsAdapter<*>.FooterHolder)?.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val layout = R.layout.item_employee_details
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            ViewHolder(view)
        } else {
            val layout = R.layout.item_employee_details_footer
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            FooterHolder(view)
        }
    }

    interface Listener<T> {
        fun onItemRemoved(item: T)

        fun onFooterClick()
    }

    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            val textView = itemView.findViewById<TextView>(R.id.footer_title)
            textView.text = footerTitle
            itemView.setOnClickListener {
                listener?.onFooterClick()
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val item = data[position]
            val textView = itemView.findViewById<TextView>(R.id.item_title)
            textView.text = transform(item)
            itemView.setOnClickListener {
                // MutableList.remove drops the first element equal to item, so with equal
                // duplicates an earlier copy may go instead of this row's.
                data.remove(item)
                notifyDataSetChanged()
                listener?.onItemRemoved(item)
            }
        }
    }
}
