/*
 * Shows a fixed list of employees as rows of trimmed names and reports the tapped row's employee
 * to the listener given at construction. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item at that position to its holder. The holder then sets the text
 * and the click handler.
 */
package com.talnetro.android_app.presentation.view.contacts.callback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.databinding.ItemCallbackCustomerNameBinding
import com.talnetro.android_app.domain.model.profile.DEmployee

class CallbackCustomersAdapter(
        private val items: List<DEmployee>,
        private val listener: Listener
) : RecyclerView.Adapter<CallbackCustomersAdapter.ViewHolder>() {

    interface Listener {

        fun onEmployeeSelected(employee: DEmployee)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCallbackCustomerNameBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemCallbackCustomerNameBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("DefaultLocale")
        fun bind(item: DEmployee) {
            with(binding) {
                customerNameText.text = item.name.trim()
                // The click handler is set again on each bind, so a recycled row reports the
                // employee it currently shows.
                root.setOnClickListener { listener.onEmployeeSelected(item) }
            }
        }
    }
}
