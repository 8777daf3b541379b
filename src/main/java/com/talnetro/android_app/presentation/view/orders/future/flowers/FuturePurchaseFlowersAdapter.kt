/*
 * Shows flower sorts planned for future purchase, each row with its size range, price range,
 * customer count, coloured name and image. updateFlowers stores the purchase map for each sort and
 * a sorted key list. filter narrows that list into filteredFlowers, which alone drives
 * getItemCount and binding, and then refreshes every row. updateFlowers does not notify, so new
 * data appears only after filter is called. A row tap sends the sort and its purchase data to the
 * Listener.
 */
package com.talnetro.android_app.presentation.view.orders.future.flowers

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.orders.FuturePurchase

class FuturePurchaseFlowersAdapter(
    val listener: Listener
) : RecyclerView.Adapter<FuturePurchaseFlowersAdapter.ViewHolder>(){

    private val layoutId = R.layout.e3

    /**
     * Purchase data for each sort: filter reads its sizes and bind reads everything else, so it
     * has to be set before either runs.
     */
    private var purchases = mapOf<DFlowerSort, FuturePurchase>()
    /**
     * Keys kept in updateFlowers order; every filter pass starts from this list rather than from
     * the last result.
     */
    private var allFlowers = listOf<DFlowerSort>()

    /**
     * What is on screen: RecyclerView positions index into this list.
     */
    private var filteredFlowers = listOf<DFlowerSort>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredFlowers[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * Search text counts only from three characters on and matches the sort name or its abr,
     * ignoring case; shorter text keeps every flower. A null color or size puts no limit on that
     * criterion. A size filter drops sorts with no entry in purchases, because the null sizes list
     * falls back to false.
     */
    fun filter(word: String, color: TFlowerColor?, size: TFlowerSize?) {
        var prefilter: List<DFlowerSort> = allFlowers

        if (word.length > 2) prefilter = allFlowers.filter {
            it.flowerSort.name.contains(word, true) ||
                    it.flowerSort.abr?.contains(word, true) ?: false
        }

        prefilter = prefilter.filter {
            (color == null || it.flowerColor == color) &&
            (size == null || purchases[it]?.sizes?.contains(size) ?: false)
        }

        filteredFlowers = prefilter.toList()

        // Refreshes the whole list because filtering can change any row.
        notifyDataSetChanged()
    }

    /**
     * Replaces the data but leaves the visible list as it is until the next filter call.
     */
    fun updateFlowers(purchasesGroupByFlower: Map<DFlowerSort, FuturePurchase>) {
        purchases = purchasesGroupByFlower
        // Most bought first; flowers without purchase data count as 999
        allFlowers = purchasesGroupByFlower.keys.toList().sortedByDescending {
            purchasesGroupByFlower[it]?.customersBought ?: 999
        }
    }

    override fun getItemCount(): Int {
        return filteredFlowers.size
    }

    inner class ViewHolder(view : View): RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bind(item: DFlowerSort, position: Int) {
            val header = itemView.findViewById<View>(R.id.ko)
            val sizes = itemView.findViewById<TextView>(R.id.mh)
            val customers = itemView.findViewById<TextView>(R.id.Db)
            val price = itemView.findViewById<TextView>(R.id.Pg)
            val nameTV = itemView.findViewById<TextView>(R.id.ee)
            val image = itemView.findViewById<ImageView>(R.id.C3)

            // Only the row at position 0 shows the header, so after filtering it moves to
            // whichever item comes first.
            header.visibility = if(position == 0) View.VISIBLE else View.GONE

            // A sort with no entry in purchases shows empty sizes and prices and zero customers,
            // and a click passes on this placeholder.
            val data = purchases[item] ?: FuturePurchase(
                emptyList(),
                emptyList(),
                0,
                emptyList()
            )

            // Shows one label when the first and last sizes are equal and a range otherwise. Sizes
            // S, M, L give "S - L" and a single M gives "M". An empty list gives "?", because null
            // equals null.
            sizes.text = ("${itemView.resources.getString(R.string.a4)}: " + when(data.sizes.firstOrNull()) {
                data.sizes.lastOrNull() -> data.sizes.lastOrNull()?.name ?: "?"
                else -> "${data.sizes.firstOrNull()?.name ?: "?"} - ${data.sizes.lastOrNull()?.name ?: "?"}"
            })

            customers.text = "${itemView.resources.getString(R.string.L5)}  " + data.customersBought

            // Same first/last rule for prices: 10, 15, 20 gives "10 - 20 $", one price shows
            // alone, and no prices give "? $".
            price.text = ("" + when(data.prices.firstOrNull()) {
                data.prices.lastOrNull() -> data.prices.firstOrNull() ?: "?"
                else -> "${data.prices.firstOrNull() ?: "?"} - ${data.prices.lastOrNull() ?: "?"}"
            }) + " $"

            // The spans cover the first name-length characters, which is the capitalized sort name
            // because capitalize keeps the length. For "rose" with color red, the text "Rose
            // (red)" gets spans on 0 to 4.
            val start = item.flowerSort.name.capitalize() + " (${item.flowerColor?.name ?: "?"})"
            val substring = item.flowerSort.name
            nameTV.text = SpannableString(start).apply {
                setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.C)),
                    0, substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(1.15f),
                    0, substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Fallback drawable chosen by flower type; Glide shows it when the image URL fails to
            // load.
            val defimage = FlowerTypesDefImages.drawableForType(item.flowerSort.flowerTypeId)

            Glide
                .with(itemView.context)
                .load(item.flowerSort.imgUrl)
                .centerCrop()
                .error(AppCompatResources.getDrawable(image.context, defimage))
                .into(image)

            itemView.setOnClickListener {
                listener.onFlowerClick(item, data)
            }
        }

    }

    interface Listener {
        fun onFlowerClick(item: DFlowerSort, purchase: FuturePurchase)
    }
}
