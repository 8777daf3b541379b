/*
 * Shows a list of plantations and narrows it by search text and flower size. The adapter keeps two
 * lists: `summaries` holds everything passed to `setSummaries`, and `filteredSummaries` holds what
 * the RecyclerView actually shows. `filterPlantations` rebuilds the shown list from the full one
 * and refreshes the view, so it must run after `setSummaries` before new data appears. Each row
 * shows the name, country, size range, sort count and an image loaded with Glide, and a tap is
 * forwarded to `Listener`.
 */
package com.talnetro.android_app.presentation.view.prices.plantations

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.domain.model.prices.DPlantation

class PricesPlantationsAdapter(
    val listener: Listener
) : RecyclerView.Adapter<PricesPlantationsAdapter.ViewHolder>() {
    @LayoutRes
    private val layoutId = R.layout.item_prices_plantation
    /**
     * Full list from the last `setSummaries` call; it is never shown directly, only filtered into
     * `filteredSummaries`.
     */
    private var summaries = listOf<DPlantation>()
    /**
     * Starts empty, so the list shows no rows until `filterPlantations` has run once.
     */
    private var filteredSummaries = listOf<DPlantation>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DPlantation, position: Int) {
            val ivFirstSeparator: View = itemView.findViewById(R.id.ivFirstSeparator)
            val tvName: TextView = itemView.findViewById(R.id.tvName)
            val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
            val tvProducts: TextView = itemView.findViewById(R.id.tvProducts)
            val tvSorts: TextView = itemView.findViewById(R.id.tvSorts)
            val tvLoading: TextView = itemView.findViewById(R.id.tvLoading)
            val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
            // Only the first row shows the top separator, so it appears once above the list.
            ivFirstSeparator.visibility = if (position == 0) View.VISIBLE else View.GONE
            tvName.text = item.plantation.name.decapitalize()
            // The abbreviation is preferred; the full country name is used only when `abr` is
            // null.
            tvCountry.text = (item.country.abr ?: item.country.name).uppercase()
            val firstWord = itemView.resources.getString(R.string.prices_sizes)
            // When min and max are equal, for example both named 60, the text is the sizes label,
            // a colon and 60. Otherwise it becomes a range such as the label, a colon and "40 -
            // 70".
            val secondWord = if (item.minFlowerSize == item.maxFlowerSize) {
                "${firstWord}: ${item.maxFlowerSize.name}"
            } else {
                "${firstWord}: ${item.minFlowerSize.name} - ${item.maxFlowerSize.name}"
            }
            tvProducts.text = secondWord
            tvSorts.text = "${itemView.resources.getString(R.string.prices_sorts)} ${item.flowerSortsCount}"
            // Holders are recycled, so visibility is reset here in case an earlier failed load
            // left the image hidden.
            tvLoading.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(item.plantation.imgUrl ?: "")
                .listener(object : RequestListener<Drawable> {
                    // On failure the loading text takes the image's place. Returning false lets
                    // Glide still apply its normal handling to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        tvLoading.visibility = View.VISIBLE
                        ivImage.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        tvLoading.visibility = View.INVISIBLE
                        ivImage.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(ivImage)
            // The listener is set again on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener { onItemClick(item) }
        }

        private fun onItemClick(item: DPlantation) {
            listener.onPlantationClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows index into the filtered list, which matches the count from `getItemCount`.
        holder.bind(filteredSummaries[position], position)
    }

    override fun getItemCount(): Int {
        return filteredSummaries.size
    }

    /**
     * Only stores the list; the display changes only on the next `filterPlantations` call.
     */
    fun setSummaries(summaries: List<DPlantation>) {
        this.summaries = summaries
    }

    fun filterPlantations(word: String, size: TFlowerSize?) {
        // Name and brand search only applies from three characters on
        val newFilteredSummaries = if (word.length > 2) {
            summaries.filter {
                it.plantation.name.contains(word, true) || it.plantation.brand?.contains(word, true) == true
            }
        } else {
            summaries
        }
        // Size matches only by id against the min or max end. With min 40, max 70 and filter 50,
        // the plantation is dropped. A null size keeps every item.
        this.filteredSummaries = newFilteredSummaries.filter {
            size == null || it.minFlowerSize.id == size.id || it.maxFlowerSize.id == size.id
        }
        // The whole list is redrawn after each filter, with no per-row diff.
        notifyDataSetChanged()
    }

    interface Listener {
        fun onPlantationClick(plantations: DPlantation)
    }
}
