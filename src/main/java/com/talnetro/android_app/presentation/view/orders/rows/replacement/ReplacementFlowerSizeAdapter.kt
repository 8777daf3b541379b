/*
 * Shows flower sizes as checkable rows and keeps a caller-owned set of chosen sizes in step with
 * taps. Each bind reads membership from that shared set, and a tap on the row or its checkbox
 * flips membership, reports the change to the optional listener and rebinds every row.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize

class ReplacementFlowerSizeAdapter(
    private val sizes: List<TFlowerSize>,
    private val selectedSizes: HashSet<TFlowerSize>,
    private val listener: Listener?) : RecyclerView.Adapter<ReplacementFlowerSizeAdapter.ViewHolder>() {

    /**
     * isSelected is the state captured when the row was last bound: true removes the size and
     * fires onSizeDeselected, false adds it and fires onSizeSelected. notifyDataSetChanged then
     * rebinds every row, so each row captures fresh state.
     */
    private fun toggleSize(size: TFlowerSize, isSelected: Boolean) {
        if (isSelected) {
            selectedSizes.remove(size)
            listener?.onSizeDeselected(size)
        } else {
            selectedSizes.add(size)
            listener?.onSizeSelected(size)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.X3, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        val size = sizes[position]

        val isSelected = selectedSizes.contains(size)

        val nameTextView = view.findViewById<TextView>(R.id.He)
        val selectionCheckBox = view.findViewById<AppCompatCheckBox>(R.id.s)

        nameTextView.text = size.name
        selectionCheckBox.run {
            // The listener is removed before isChecked is set, so a recycled checkbox does not
            // call toggleSize during binding and change the set.
            setOnCheckedChangeListener(null)
            isChecked = isSelected
            setOnCheckedChangeListener { _, _ -> toggleSize(size, isSelected) }
        }

        view.setOnClickListener { toggleSize(size, isSelected) }
    }

    override fun getItemCount(): Int {
        return sizes.size
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView)

    interface Listener {
        fun onSizeSelected(size: TFlowerSize)

        fun onSizeDeselected(size: TFlowerSize)
    }
}
