/*
 * Shows tariffs in a RecyclerView, with each row giving the airline name, a price range, the
 * arrival days as labels from a string array, and the airline logo. The adapter keeps its own
 * mutable copy of the given tariffs. replaceTariffs swaps the contents of that copy and redraws
 * every row. A tap on a row passes that row's tariff to the Listener given at construction.
 */
package com.talnetro.android_app.presentation.view.logistic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.logistic.DTariff

class LogisticTariffsAdapter(
    tariffs: List<DTariff>, private var listener: Listener, context: Context
) : RecyclerView.Adapter<LogisticTariffsAdapter.ViewHolder>() {

    private val tariffs: MutableList<DTariff> = tariffs.toMutableList()

    interface Listener {
        fun onTariffSelected(dTariff: DTariff)
    }

    /**
     * Arrival day values index this array starting from one, so each value in arriveDays must lie
     * between 1 and the array size.
     */
    private val itemLabels = context.resources.getStringArray(R.array.arrivedays)

    private val layoutId = R.layout.item_tariff

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(model: DTariff) {
            val name: TextView = rootView.findViewById(R.id.name)
            val price: TextView = rootView.findViewById(R.id.price)
            val labels: TextView = rootView.findViewById(R.id.arrivalDays)
            val image: ImageView = rootView.findViewById(R.id.thumb)

            name.text = model.airline?.name ?: "???"
            // The first and last prices are shown as the ends of the range, so prices must not be
            // empty; prices 10 and 25 give "10 - 25 USD", while equal ends give "10 USD".
            val min = model.prices.first()
            val max = model.prices.last()
            price.text = if (min != max)
                "${min} - ${max} USD"
            else
                "$min USD"

            labels.text = model.arriveDays.sorted().joinToString(" ") { itemLabels[it - 1] }
            // The logo is loaded only when its link is non-empty; otherwise the image is hidden,
            // so a recycled row does not show an earlier row's logo.
            if ((model.airline?.logo?.length ?: 0) > 0) {
                image.visibility = View.VISIBLE
                Glide.with(rootView.context)
                    .load(model.airline?.logo)
                    .into(image)
            } else
                image.visibility = View.GONE

            rootView.setOnClickListener { onItemClicked(model, it) }
        }

        private fun onItemClicked(model: DTariff, view: View) =
            listener.onTariffSelected(model)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(tariffs[position])

    override fun getItemCount(): Int = tariffs.size

    fun replaceTariffs(tariffs: List<DTariff>) {
        this.tariffs.clear()
        this.tariffs.addAll(tariffs)
        // The whole list is refreshed, since no per-item change is tracked.
        notifyDataSetChanged()
    }
}
