/*
 * Shows future flower purchases as a RecyclerView list: each row gets the buyer count, flower
 * size, price, a styled plantation title and a plantation image loaded with Glide. The adapter
 * keeps a sorted source list and a separate visible list that rows are bound from. updateFlowers
 * only replaces and sorts the source list, and only filter rebuilds the visible list and notifies
 * the view, so new data appears only after filter is called.
 */
package com.talnetro.android_app.presentation.view.orders.future.flowers

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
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
import com.talnetro.android_app.domain.model.orders.DFuturePurchase
import java.math.BigDecimal
import java.math.RoundingMode

class FuturePurchaseFlowerDetailsAdapter :
    RecyclerView.Adapter<FuturePurchaseFlowerDetailsAdapter.ViewHolder>() {

    private val itemLayoutId = R.layout.f3

    /**
     * Sorted source list set by updateFlowers and narrowed by filter; rows never read it directly.
     */
    private var purchases = listOf<DFuturePurchase>()
    /**
     * Rows are bound from this list, and getItemCount reads its size, so it must change only
     * together with a notify call.
     */
    private var visiblePurchases = listOf<DFuturePurchase>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visiblePurchases[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
    )

    /**
     * Searching starts at three characters: "ro" keeps every purchase, while "ros" keeps those
     * whose plantation name or brand contains it, ignoring case. A null size keeps all sizes;
     * otherwise sizes are matched by id. Both steps keep the sorted order.
     */
    fun filter(word: String, size: TFlowerSize?) {
        visiblePurchases = (
                if (word.length > 2) purchases.filter {
                    it.plantation.name.contains(
                        word,
                        ignoreCase = true
                    ) || it.plantation.brand?.contains(
                        word,
                        ignoreCase = true
                    ) == true
                } else purchases
                ).filter {
            size == null || it.flowerSize.id == size.id
        }.toList()
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    fun updateFlowers(details: List<DFuturePurchase>) {
        // Highest purchasePercent comes first, with null counted as zero, so 12.5 sorts before a
        // missing value. Ties are broken by lowercase plantation name, then by size position,
        // falling back to the size id.
        purchases = details.sortedWith(
            compareByDescending<DFuturePurchase> {
                it.plantation.purchasePercent ?: BigDecimal.ZERO
            }
                .thenBy { it.plantation.name.lowercase() }
                .thenBy { it.flowerSize.position ?: it.flowerSize.id }
        )
    }

    override fun getItemCount(): Int = visiblePurchases.size

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        @SuppressLint("SetTextI18n")
        fun bind(purchase: DFuturePurchase, position: Int) {
            val ivFirstBadge = rootView.findViewById<View>(R.id.ko)
            val tvCustomers = rootView.findViewById<TextView>(R.id.Db)
            val tvSizes = rootView.findViewById<TextView>(R.id.mh)
            val tvPrice = rootView.findViewById<TextView>(R.id.vg)
            val tvTitle = rootView.findViewById<TextView>(R.id.bg)
            val tvImgPlaceholder = rootView.findViewById<TextView>(R.id.mf)
            val ivImg = rootView.findViewById<ImageView>(R.id.z4)

            // Set in both directions because recycled views keep the previous row's visibility.
            // The badge appears only on the first visible row, which is the top-ranked purchase
            // left after filtering.
            ivFirstBadge.visibility = if(position == 0) View.VISIBLE else View.GONE

            tvCustomers.text = rootView.resources.getString(R.string.L5) + "  " + purchase.customersBought
            tvSizes.text = rootView.resources.getString(R.string.B1) + " " + purchase.flowerSize.name
            // Rounded to two decimals, half up, so 2.345 shows as "2.35 $".
            tvPrice.text = "${purchase.price.setScale(2, RoundingMode.HALF_UP)} $"

            // The country abbreviation is used when present, otherwise the full country name.
            val text = "${purchase.plantation.name.trim()} (${purchase.country.abr ?: purchase.country.name})"
            val flowerNameLength = purchase.plantation.name.length
            val spannableStringBuilder = SpannableString(text)
            // Colour and size spans cover only the plantation name, leaving the country part in
            // the default style.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        rootView.context, R.color.C
                    )
                ), 0, flowerNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.15f),
                0,
                flowerNameLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = spannableStringBuilder
            // Resets the image state because a recycled row may still show the placeholder from an
            // earlier failed load.
            tvImgPlaceholder.visibility = View.GONE
            ivImg.visibility = View.VISIBLE

            Glide.with(rootView.context).load(purchase.plantation.imgUrl).listener(
                object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // INVISIBLE keeps the image's layout space. Returning false lets Glide
                        // carry on with its own failure handling.
                        tvImgPlaceholder.visibility = View.VISIBLE
                        ivImg.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the drawable into ivImg itself.
                        tvImgPlaceholder.visibility = View.INVISIBLE
                        ivImg.visibility = View.VISIBLE
                        return false
                    }
                }
            ).into(ivImg)
        }
    }
}
