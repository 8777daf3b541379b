/*
 * Shows a filterable list of flower sorts, each row with its countries, size range, purchase
 * percent, a styled name and an image. The full list passed to setAllSorts is only stored; nothing
 * is shown until filterSorts builds the visible list from it and refreshes the whole RecyclerView.
 * Because of that, setAllSorts must be called before filterSorts, and every later change to the
 * text or filters calls filterSorts again. Tapping a row passes its DFlowerSort to the Listener.
 */
package com.talnetro.android_app.presentation.view.prices.flowers

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.domain.model.prices.DFlowerSort
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages

class PricesFlowersAdapter(val listener: Listener) : RecyclerView.Adapter<PricesFlowersAdapter.ViewHolder>() {
    @LayoutRes
    private val layoutId = R.layout.Y3
    /**
     * Complete list from the last setAllSorts call, which is the source for every filter pass.
     */
    private var allSorts: List<DFlowerSort> = emptyList()
    /**
     * Result of the last filterSorts call, which getItemCount and onBindViewHolder read.
     */
    private var filteredSorts: List<DFlowerSort> = emptyList()

    fun setAllSorts(summaries: List<DFlowerSort>) {
        allSorts = summaries
    }

    // Queries of up to two characters don't filter by name
    fun filterSorts(query: String, color: TFlowerColor?, flowerSize: TFlowerSize?) {
        // A name pass runs first and is case-insensitive, matching either the sort name or its
        // optional abr. For example, "ros" keeps "Rose" and "ro" keeps everything. The color and
        // size pass then runs on what remains.
        val filtered = (
                if (query.length > 2) allSorts.filter {
                    it.flower.flowerSort.name.contains(query, ignoreCase = true) || it.flower.flowerSort.abr?.contains(query, ignoreCase = true) == true
                }
                else allSorts
                ).filter {
            // A null color or size skips that check. A size matches only when it equals the
            // minimum or maximum size id, so a size that falls strictly between them is excluded.
            if (color != null && it.flower.flowerColor != color) false
            else if (flowerSize != null &&
                    it.minFlowerSize.id != flowerSize.id &&
                    it.maxFlowerSize.id != flowerSize.id) false
            else true
        }.toMutableList()
        filteredSorts = filtered
        // Refreshes the whole list, because the new result is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredSorts.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredSorts[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    interface Listener {
        fun onSortSelected(flowerSort: DFlowerSort)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(flowerSort: DFlowerSort, position: Int) {
            // Views are looked up again on each bind, and nothing is cached in the holder.
            val topDecor: View = itemView.findViewById(R.id.ko)
            val countriesTextView: TextView = itemView.findViewById(R.id.tc)
            val flowerSizeTextView: TextView = itemView.findViewById(R.id.mh)
            val purchasePercentTextView: TextView = itemView.findViewById(R.id.Pg)
            val flowerNameTextView: TextView = itemView.findViewById(R.id.ee)
            val flowerImage: ImageView = itemView.findViewById(R.id.C3)

            // Only the first row shows this view, so position is passed in explicitly.
            topDecor.visibility = if (position == 0) View.VISIBLE else View.GONE
            // Uses each country's abr, or its name when abr is null, then joins and uppercases
            // them. For example, abr "ec" and "co" give "EC, CO".
            countriesTextView.text = flowerSort.countries.joinToString(", ") { it.abr ?: it.name }.uppercase()

            // Shows a single size name when min equals max, and "min - max" otherwise.
            flowerSizeTextView.text = itemView.resources.getString(R.string.a4) + ": " +
                    if (flowerSort.minFlowerSize == flowerSort.maxFlowerSize)
                        flowerSort.maxFlowerSize.name
                    else
                        flowerSort.minFlowerSize.name + " - " + flowerSort.maxFlowerSize.name

            purchasePercentTextView.text = itemView.resources.getString(R.string.M6) + " " + flowerSort.purchasePercent + " %"

            // A null color is shown as "(?)" after the name.
            val name = flowerSort.flower.flowerSort.name.capitalize() + " (${flowerSort.flower.flowerColor?.name ?: "?"})"
            // capitalize keeps the length unchanged, so spans from 0 to this index cover only the
            // sort name and leave the color suffix in its default style.
            val redEndPos = flowerSort.flower.flowerSort.name.length
            val s = SpannableString(name).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.C)), 0, redEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(1.15f), 0, redEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            flowerNameTextView.text = s

            // Uses -1 when the flower type is missing, so the placeholder comes from
            // FlowerTypesDefImages for that value.
            val defImageId = FlowerTypesDefImages.drawableForType(flowerSort.flower.flowerType?.id ?: -1)
            Glide.with(itemView.context)
                    .load(flowerSort.flower.flowerSort.imgUrl)
                    .centerCrop()
                    .placeholder(AppCompatResources.getDrawable(flowerImage.context, defImageId))
                    .into(flowerImage)

            // The listener is set again on every bind, so a recycled row always reports the sort
            // it currently shows.
            itemView.setOnClickListener { listener.onSortSelected(flowerSort) }
        }
    }
}
