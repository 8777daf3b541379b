/*
 * Lists business names as tappable rows, each with a check mark that shows whether it is picked.
 * The picked names are kept in the mutable list given to the constructor, and the adapter changes
 * that list in place on every tap. After each tap the row is redrawn and the Listener receives the
 * new number of picked names. copyPickedBusinesses gives callers a snapshot to save or pass on.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R

class RegistrationBusinessAdapter(
    private val businesses: List<String>,
    private val pickedBusinesses: MutableList<String>,
    private val listener: Listener
) : RecyclerView.Adapter<RegistrationBusinessAdapter.ViewHolder>() {

    interface Listener {
        fun onSelectionChanged(selectedCount: Int)
    }

    private val layoutResId: Int = R.layout.item_registration_business

    /**
     * Returning a new list means later taps do not change what the caller has already stored.
     */
    fun copyPickedBusinesses(): ArrayList<String> {
        return ArrayList(pickedBusinesses)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutResId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return businesses.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val businessName = businesses[position]

            val topSpace = itemView.findViewById<View>(R.id.top_space)
            // Only the first row shows the spacer above it.
            topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE

            val textView = itemView.findViewById<TextView>(R.id.business_name)
            textView.text = businessName

            val checkBox = itemView.findViewById<View>(R.id.check_box)
            // INVISIBLE rather than GONE keeps the check mark's space, so the text does not shift
            // when a row is toggled.
            checkBox.visibility = if (pickedBusinesses.contains(businessName)) View.VISIBLE else View.INVISIBLE

            itemView.setOnClickListener { v ->
                if (pickedBusinesses.contains(businessName)) {
                    pickedBusinesses.remove(businessName)
                } else {
                    pickedBusinesses.add(businessName)
                }
                // Rebinding this row refreshes its check mark from the updated list.
                notifyItemChanged(position)
                listener.onSelectionChanged(pickedBusinesses.size)
            }
        }
    }
}
