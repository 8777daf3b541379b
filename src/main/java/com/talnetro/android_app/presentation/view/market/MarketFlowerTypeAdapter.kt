/*
 * Shows one clickable row per flower type, in the order of the given list. Each row looks up that
 * type's summary in summariesByFlowerType by type id. The summary gives the plantation count and
 * whether a special marker is shown. The listener can be replaced or cleared through setListener,
 * and a click with no listener does nothing.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.databinding.ItemMarketFlowerType2Binding

class MarketFlowerTypeAdapter(
    private val flowerTypes: List<TFlowerType>,
    private val summariesByFlowerType: Map<Int, TSummaryFlowerType>,
    private var listener: Listener?
) : RecyclerView.Adapter<MarketFlowerTypeAdapter.ViewHolder>() {

    interface Listener {
        fun onFlowerTypeClicked(type: TFlowerType)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(flowerTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMarketFlowerType2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = flowerTypes.size

    inner class ViewHolder(private val binding: ItemMarketFlowerType2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(flowerType: TFlowerType) {
            // A type with no entry in the map has a null summary, which leads to a null plantation
            // count and a hidden marker.
            val summary: TSummaryFlowerType? = summariesByFlowerType[flowerType.id]
            val plantationsCount = summary?.plantationsTotalCount
            val hasSortsWithSpecialFlowerOnOffer = summary != null && (summary.propositionsSpecialCount > 0)

            // Prefers the short name; if both the short name and the name are null, the !! throws.
            binding.subtitle.text = (flowerType.shortName ?: flowerType.name)!!.capitalize()
            binding.title.text = binding.root.resources.getString(R.string.plantations_count, plantationsCount)
            // INVISIBLE, not GONE, so the row keeps the same layout whether or not the marker is
            // shown.
            binding.image.visibility =
                if (hasSortsWithSpecialFlowerOnOffer) View.VISIBLE else View.INVISIBLE

            binding.root.setOnClickListener {
                // The listener is read at click time, so a listener set later through setListener
                // also receives clicks on rows already bound.
                listener?.onFlowerTypeClicked(flowerType)
            }
        }

    }

}
