/*
 * Lists one flower sort's per-plantation price details in a RecyclerView, narrowed by a text and
 * size filter. setDetails only stores the full list. filterDetails derives the displayed list from
 * it and refreshes, so rows appear only after filterDetails has run. Each row shows the point
 * short name chosen by the last filter call and loads the plantation image with Glide, switching
 * between the image and a loading text.
 */
package com.talnetro.android_app.presentation.view.prices.flowers

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.domain.model.prices.DFlowerSortDetails
import java.util.Locale

class PricesFlowerDetailsAdapter : RecyclerView.Adapter<PricesFlowerDetailsAdapter.ViewHolder>() {

    private val itemLayout = R.layout.item_price_flower_details
    /**
     * Shown on every row; "?" when the last filter call had no point.
     */
    private var pointShortName = "?"

    /**
     * Unfiltered source list, replaced only by setDetails.
     */
    private var allDetails = emptyList<DFlowerSortDetails>()

    /**
     * The list the adapter shows; positions in onBindViewHolder and getItemCount refer to it.
     */
    private var filteredDetails = emptyList<DFlowerSortDetails>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(filteredDetails[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int = filteredDetails.size

    /**
     * Words of up to two characters skip the text filter. Example: "ro" keeps all details, while
     * "ros" keeps those whose plantation name or brand contains it, ignoring case; a null brand
     * never matches. A null size keeps every size, otherwise sizes are matched by id.
     */
    fun filterDetails(word: String, size: TFlowerSize?, point: TPoint?) {

        filteredDetails = (
                if (word.length <= 2) {
                    allDetails
                } else {
                    allDetails.filter {
                        it.plantation.name.contains(word, true)
                                || it.plantation.brand?.contains(word, true) ?: false
                    }
                }
                ).filter {
            size == null || it.flowerSize.id == size.id
        }.toList()
        pointShortName = point?.shortName ?: "?"
        // The list is replaced as a whole, so the full set of rows is refreshed.
        notifyDataSetChanged()
    }

    /**
     * No refresh here; the rows change only on the next filterDetails call.
     */
    fun setDetails(details: List<DFlowerSortDetails>) {
        this.allDetails = details
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(details: DFlowerSortDetails, position: Int) {
            itemView.run {

                val tvDetailsLabel = findViewById<View>(R.id.ko)
                val tvCountry = findViewById<TextView>(R.id.yc)
                val tvFlowerName = findViewById<TextView>(R.id.bg)
                val tvFlowerSize = findViewById<TextView>(R.id.mh)
                val tvPoint = findViewById<TextView>(R.id.lg)
                val tvPrice = findViewById<TextView>(R.id.vg)
                val loadingTv = findViewById<TextView>(R.id.mf)
                val ivImage = findViewById<ImageView>(R.id.z4)

                // The label is visible on the first row only and hidden on all others.
                tvDetailsLabel.isVisible = (position == 0)
                // Prefers the country abbreviation, falls back to the name, and uppercases it with
                // the default locale.
                tvCountry.text = (details.country.abr ?: details.country.name).uppercase(Locale.getDefault())
                tvFlowerName.text = details.plantation.name.capitalize()
                tvFlowerSize.text = "${resources.getString(R.string.size)} ${details.flowerSize.name}"
                tvPoint.text = pointShortName
                // The price is followed by a dollar sign.
                tvPrice.text = "${details.customerPrice} $"
                // Visibility is reset before each load because holders are reused between rows.
                loadingTv.isVisible = false
                ivImage.isVisible = true

                Glide.with(itemView.context)
                    .load(details.plantation.imgUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingTv.visibility = View.INVISIBLE
                            ivImage.visibility = View.VISIBLE
                            // Returning false lets Glide put the drawable into ivImage itself.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingTv.visibility = View.VISIBLE
                            ivImage.visibility = View.INVISIBLE
                            // Returning false leaves the failure handling of the target to Glide,
                            // while the loading text stays visible.
                            return false
                        }
                    })
                    .into(ivImage)
            }
        }
    }
}
