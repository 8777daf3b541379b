/*
 * A plain RecyclerView adapter that lists TCargoBoxWithoutRef items, one row each, using layout D2
 * and showing each item's fb count and awb. ViewHolder.bind fills the texts, and then
 * onBindViewHolder toggles the ko view so that only row 0 shows it. Tapping the awb text passes
 * the item to the Listener.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRef
import java.text.DecimalFormat

class CoordinationListWRAdapter(
    val items: List<TCargoBoxWithoutRef>,
    private val listener: Listener
) :
    RecyclerView.Adapter<CoordinationListWRAdapter.ViewHolder>() {

    /**
     * A default DecimalFormat uses the default locale's pattern, and the same instance is shared
     * by all rows.
     */
    private val decimalFormat by lazy { DecimalFormat() }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // This is set after bind on every call, so a recycled holder moved away from position 0
        // hides the view again.
        holder.view.findViewById<View>(R.id.ko).visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.D2, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: TCargoBoxWithoutRef) {
            val buttonAdd = view.findViewById<TextView>(R.id.Va)
            // The default pattern groups thousands and keeps up to three decimals, so 1234.5
            // becomes "1,234.5 FB" in an English locale.
            view.findViewById<TextView>(R.id.Bd).text = "${decimalFormat.format(item.fb)} FB"
            buttonAdd.text = item.awb
            // Only the awb text reacts to taps, and the rest of the row has no listener.
            buttonAdd.setOnClickListener { listener.onBoxClick(item) }
        }
    }

    interface Listener {
        fun onBoxClick(box: TCargoBoxWithoutRef)
    }
}
