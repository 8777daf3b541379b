/*
 * Shows one row per plantation, listing its future-purchase sizes, buyer count, price range and
 * countries. updateFlowers stores the purchases keyed by plantation and a buyer-sorted plantation
 * list, while filterPlantations derives the visible subset from that list and refreshes the view.
 * updateFlowers does not change the visible list, so rows appear only after filterPlantations
 * runs. Binding looks up each plantation's purchase, formats the text, loads the image with Glide
 * and forwards clicks to the Listener.
 */
package com.talnetro.android_app.presentation.view.orders.future.plantations

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.presentation.model.orders.FuturePurchase

class FuturePurchasePlantationsAdapter(private val listener: Listener) :
    RecyclerView.Adapter<FuturePurchasePlantationsAdapter.ViewHolder>() {
    private val layoutRes = R.layout.g3

    /**
     * Lookup used both by the size filter and by binding; it is replaced as a whole by
     * updateFlowers.
     */
    private var purchasesByPlantation = mapOf<TPlantation, FuturePurchase>()
    private var allPlantations = listOf<TPlantation>()
    private var visiblePlantations = listOf<TPlantation>()

    /**
     * The text filter applies only from three characters on and matches name or brand, ignoring
     * case: "ro" keeps every plantation, while "ros" keeps those whose name or brand contains it.
     * A null size skips the size check; otherwise the plantation must have a purchase whose sizes
     * include that size.
     */
    fun filterPlantations(word: String, filterBySize: TFlowerSize?) {
        visiblePlantations = if (word.length <= 2) {
            allPlantations
        } else {
            allPlantations.filter {
                it.name.contains(word, true) || (it.brand?.contains(word, true) ?: false)
            }
        }.filter {
            filterBySize ?: return@filter true
            purchasesByPlantation[it]?.sizes?.contains(filterBySize) ?: false
        }
        notifyDataSetChanged()
    }

    fun updateFlowers(
        purchasesGroupByPlantation: Map<TPlantation, FuturePurchase>,
    ) {
        purchasesByPlantation = purchasesGroupByPlantation
        // Sorted by buyer count, highest first; when the lookup gives no count, 999 is used, which
        // puts that plantation ahead of any with fewer buyers.
        allPlantations =
            purchasesGroupByPlantation.keys.sortedByDescending { purchasesGroupByPlantation[it]?.customersBought ?: 999 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            layoutRes, parent, false
        ).let { ViewHolder(it) }
    }

    override fun getItemCount(): Int = visiblePlantations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visiblePlantations[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: TPlantation, position: Int) {
            val cl = itemView.findViewById<View>(R.id.ko)
            val tvDetails = itemView.findViewById<TextView>(R.id.mh)
            val tvPurchases = itemView.findViewById<TextView>(R.id.Db)
            val tvPrices = itemView.findViewById<TextView>(R.id.Pg)
            val tvNameFormatted = itemView.findViewById<TextView>(R.id.bg)
            val tvImage = itemView.findViewById<TextView>(R.id.mf)
            val ivImage = itemView.findViewById<ImageView>(R.id.z4)
            // Both branches are needed because holders are recycled: a view shown for the first
            // row would otherwise stay visible in a reused row.
            if (position == 0) {
                cl.visibility = View.VISIBLE
            } else {
                cl.visibility = View.GONE
            }
            // With no entry, an empty purchase with zero buyers is used, so the labels show "?"
            // and the click still receives a purchase.
            val purchase = purchasesByPlantation[item]
                ?: FuturePurchase(emptyList(), emptyList(), 0, emptyList())

            val sizeLabel = itemView.resources.getString(R.string.a4)
            val firstSize = purchase.sizes.firstOrNull()
            val lastSize = purchase.sizes.lastOrNull()
            // Uses the first and last sizes as the range ends: sizes [S, M, L] give "label: S -
            // L", a single size gives "label: S", and an empty list gives "label: ?".
            val sizesInfoLabel = if (firstSize == lastSize) {
                "$sizeLabel: ${lastSize?.name ?: "?"}"
            } else {
                "$sizeLabel: ${firstSize?.name ?: "?"} - ${lastSize?.name ?: "?"}"
            }
            tvDetails.text = sizesInfoLabel

            val buyersLabel = itemView.resources.getString(R.string.L5)
            tvPurchases.text = "$buyersLabel  ${purchase.customersBought}"

            val firstPrice = purchase.prices.firstOrNull()
            val lastPrice = purchase.prices.lastOrNull()
            // Same first/last scheme as the sizes: prices [10, 15, 20] give "10 - 20 $".
            val priceInfoLabel = if (firstPrice == lastPrice) {
                "${(firstPrice ?: "?")}"
            } else {
                "${(firstPrice ?: "?")} - ${(lastPrice ?: "?")}"
            }
            tvPrices.text = priceInfoLabel + " $"

            // Each country contributes its abbreviation, or its name when the abbreviation is
            // null.
            val countries = purchase.countries.joinToString(", ") { it.abr ?: it.name }
            tvNameFormatted.text = SpannableString("${item.name.trim()} ($countries)").apply {
                // Highlight only the (trimmed) plantation name part
                val lineLength = item.name.trim().length
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context, R.color.exports_red
                        )
                    ), 0, lineLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(1.15f), 0, lineLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The listener switches between the image and the text fallback on success or failure;
            // returning false lets Glide still handle the target itself.
            Glide.with(itemView.context).load(item.imgUrl).listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    tvImage.visibility = View.INVISIBLE
                    ivImage.visibility = View.VISIBLE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    tvImage.visibility = View.VISIBLE
                    ivImage.visibility = View.INVISIBLE
                    return false
                }
            }).into(ivImage)
            // The purchase passed here is the one used for binding, including the empty fallback.
            itemView.setOnClickListener { listener.onPlantationClick(item, purchase) }
        }
    }

    /**
     * Implemented by the owner of the adapter to react to a tapped row.
     */
    interface Listener {
        fun onPlantationClick(plantation: TPlantation, purchase: FuturePurchase)
    }
}
