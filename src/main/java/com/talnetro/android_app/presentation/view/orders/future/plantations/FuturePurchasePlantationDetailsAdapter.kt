/*
 * Lists future purchase details, one row per plantation offer for a flower, with customer count,
 * size, price, coloured name and image. updateFlowers stores a sorted copy of the details. filter
 * narrows that copy into filteredDetails, which drives the row count and binding, and then
 * refreshes the list. updateFlowers does not notify, so new data shows only after filter runs.
 * Rows have no click handling.
 */
package com.talnetro.android_app.presentation.view.orders.future.plantations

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
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages

import java.math.RoundingMode

class FuturePurchasePlantationDetailsAdapter(
) : RecyclerView.Adapter<FuturePurchasePlantationDetailsAdapter.ViewHolder>(){

    private val layoutId = R.layout.h3

    /**
     * Every filter pass starts from this list.
     */
    private var allDetails = listOf<DFuturePurchase>()

    private var filteredDetails = listOf<DFuturePurchase>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredDetails[position], position)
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
     * Search text of three or more characters matches the plantation name or brand, ignoring case;
     * shorter text keeps every entry. Sizes are compared by id, so a different TFlowerSize object
     * with the same id still matches. A null size keeps all entries.
     */
    fun filter(word: String, size: TFlowerSize?) {
        var prefilter: List<DFuturePurchase> = allDetails
        if (word.length > 2) prefilter = allDetails.filter {
            it.plantation.name.contains(word, true) ||
                    it.plantation.brand?.contains(word, true) ?: false
        }

        prefilter = prefilter.filter {
            (size == null || it.flowerSize.id == size.id)
        }

        filteredDetails = prefilter.toList()

        notifyDataSetChanged()
    }

    /**
     * Sorts by the lowercased flower sort name, then by size position, or by size id when position
     * is null. For two "rose" entries, one with position 2 and one with no position and id 1, the
     * id-1 entry comes first (key 1 before key 2).
     */
    fun updateFlowers(details: List<DFuturePurchase>) {
        allDetails = details.sortedWith(compareBy(
            {it.flower.flowerSort.name.lowercase()},
            {it.flowerSize.position ?: it.flowerSize.id}))
    }

    override fun getItemCount(): Int {
        return filteredDetails.size
    }

    inner class ViewHolder(view : View): RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bind(item: DFuturePurchase, position: Int) {
            val header = itemView.findViewById<View>(R.id.ko)
            val customers = itemView.findViewById<TextView>(R.id.Db)
            val size = itemView.findViewById<TextView>(R.id.mh)
            val price = itemView.findViewById<TextView>(R.id.vg)
            val nameTV = itemView.findViewById<TextView>(R.id.ee)
            val image = itemView.findViewById<ImageView>(R.id.C3)

            // Header shown only on the row at position 0.
            header.visibility = if(position == 0) View.VISIBLE else View.GONE

            customers.text = "${itemView.resources.getString(R.string.L5)}  " + item.customersBought

            size.text = itemView.resources.getString(R.string.B1) + " " + item.flowerSize.name

            // Price rounded half-up to two decimals, so 12.345 shows as "12.35 $" and 7 as "7.00
            // $".
            price.text = item.price.setScale(2, RoundingMode.HALF_UP).toString() + " $"

            // The spans cover the sort name's length at the start of the capitalized text, the
            // same highlighting as in the flowers list.
            val start = item.flower.flowerSort.name.capitalize() + " (${item.flower.flowerColor?.name ?: "?"})"
            val substring = item.flower.flowerSort.name
            nameTV.text = SpannableString(start).apply {
                setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.C)),
                    0, substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(1.15f),
                    0, substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // A missing flower type passes -1 when choosing the fallback drawable, which is shown
            // if the image fails to load.
            val defimage = FlowerTypesDefImages.drawableForType(
                item.flower.flowerType?.id ?: -1
            )

            Glide
                .with(itemView.context)
                .load(item.flower.flowerSort.imgUrl)
                .centerCrop()
                .error(AppCompatResources.getDrawable(image.context, defimage))
                .into(image)

        }

    }

}
