/*
 * Shows plantation price entries as cards, each with a styled flower name, size, point label,
 * price, update time and a remotely loaded background image. The caller stores the full list with
 * setAllDetails and then calls filterPlantations. That call narrows the list by name or
 * abbreviation and by size, records the point label and refreshes the view. Every bind reads the
 * filtered list and that shared label, and the adapter shows no rows until filterPlantations runs,
 * because filteredDetails starts empty.
 */
package com.talnetro.android_app.presentation.view.prices.plantations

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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.domain.model.prices.DPlantationDetails
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages

class PricesPlantationDetailsAdapter : RecyclerView.Adapter<PricesPlantationDetailsAdapter.ViewHolder>() {

    private val layoutResId: Int = R.layout.i_flower_price_target
    private var allDetails: List<DPlantationDetails> = emptyList()
    /**
     * This is the list the adapter displays: getItemCount and onBindViewHolder both read it, so
     * replacing it needs a refresh right after.
     */
    private var filteredDetails: List<DPlantationDetails> = emptyList()
    /**
     * One label shared by every row and replaced on each filter call; it stays "?" when no point
     * is given.
     */
    private var pointShortName: String = "?"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredDetails[position], position)
    }

    fun filterPlantations(word: String, size: TFlowerSize?, point: TPoint?) {
        // The text query is applied only when it is longer than two characters
        filteredDetails =
            if (word.length > 2) {
                // A row matches when the sort name or its abbreviation contains the query,
                // ignoring case; a null abbreviation counts as no match.
                allDetails.filter { details ->
                    details.flower.flowerSort.name.contains(word, ignoreCase = true) ||
                            details.flower.flowerSort.abr?.contains(word, ignoreCase = true) == true
                }
            } else {
                allDetails
            }
                .filter {
                    // A null size keeps every entry; otherwise only entries with the same size id
                    // remain, e.g. size id 3 keeps just the rows whose flowerSize.id is 3.
                    if (size != null) {
                        size.id == it.flowerSize.id
                    } else {
                        true
                    }
                }
                .toList()

        pointShortName = point?.shortName ?: "?"
        // A full refresh is used because both the list and the label on every row can change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredDetails.size
    }

    /**
     * Only stores the data; nothing is redrawn and filteredDetails is unchanged until
     * filterPlantations is called.
     */
    fun setAllDetails(details: List<DPlantationDetails>) {
        allDetails = details
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        @SuppressLint("SetTextI18n")
        fun bind(d: DPlantationDetails, position: Int) {
            // Views are looked up on every bind rather than kept in the holder.
            val bestOfferBadge: View = rootView.findViewById(R.id.best_offer_badge)
            val flowerNameTxt: TextView = rootView.findViewById(R.id.flower_name)
            val flowerSizeTxt: TextView = rootView.findViewById(R.id.flower_size)
            val pointNameTxt: TextView = rootView.findViewById(R.id.point_name)
            val flowerPriceTxt: TextView = rootView.findViewById(R.id.flower_price)
            val updatedDateTxt: TextView = rootView.findViewById(R.id.updated_date)
            val flowerBackgroundIv: ImageView = rootView.findViewById(R.id.flower_background)

            // The badge marks whichever entry comes first in the filtered list; the adapter does
            // not sort, so that order comes from the list given to setAllDetails.
            if (position == 0) bestOfferBadge.visibility = View.VISIBLE
            else bestOfferBadge.visibility = View.GONE

            val flowerFullName =
                "${d.flower.flowerSort.name.capitalize()} (${d.flower.flowerColor?.name ?: "?"})"

            val spannable = SpannableString(flowerFullName)
            // Both spans cover only the sort name, from index 0 up to its length, so the color in
            // parentheses keeps the default style; for "Rose (red)" they cover indices 0 to 4.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(rootView.context, R.color.flower_name_color)),
                0,
                d.flower.flowerSort.name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                RelativeSizeSpan(1.15f),
                0,
                d.flower.flowerSort.name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            flowerNameTxt.text = spannable
            flowerSizeTxt.text =
                "${rootView.resources.getString(R.string.size_label)} ${d.flowerSize.name}"
            pointNameTxt.text = pointShortName
            flowerPriceTxt.text = "${d.customerPrice} $"
            updatedDateTxt.text =
                "${rootView.resources.getString(R.string.updated_label)}: ${d.updatedAt}"

            // A missing flower type is passed to the lookup as -1.
            val backgroundRes =
                FlowerTypesDefImages.drawableForType(d.flower.flowerType?.id ?: -1)

            // Glide loads the sort image cropped to fill the view, and if loading fails it shows
            // the type drawable chosen above.
            Glide
                .with(rootView.context)
                .load(d.flower.flowerSort.imgUrl)
                .centerCrop()
                .error(
                    AppCompatResources.getDrawable(flowerBackgroundIv.context, backgroundRes)
                )
                .into(flowerBackgroundIv)

        }
    }
}
