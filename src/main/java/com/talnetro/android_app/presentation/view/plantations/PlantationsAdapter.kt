/*
 * Shows a list of plantations in a RecyclerView, with search filtering, three sort orders and a
 * click callback. The adapter keeps the full list and a visible subset. setPlantations fills both
 * lists and re-sorts them in the current mode, and setSortMode sorts both lists in place. Because
 * the full list is sorted too, filter can rebuild the visible subset from it and still keep the
 * order.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TPlantation
import java.util.Locale

class PlantationsAdapter(
    private var listener: Listener?,
    private val showCountry: Boolean,
    sortModeCode: Int
) : RecyclerView.Adapter<PlantationsAdapter.ViewHolder>() {

    private val allPlantations: MutableList<TPlantation> = mutableListOf()
    private val visiblePlantations: MutableList<TPlantation> = mutableListOf()
    /**
     * Code 0 or 1 picks its matching mode; any other value, including 3, falls back to the active,
     * purchases, position and name order.
     */
    private var sortMode: SortMode = when (sortModeCode) {
        SortMode.ASSORTMENT_BY_NAME.code -> SortMode.ASSORTMENT_BY_NAME
        SortMode.ASSORTMENT_ACTIVE_PLANT.code -> SortMode.ASSORTMENT_ACTIVE_PLANT
        else -> SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plantation = visiblePlantations[position]

        // One colour, chosen by the active flag, is used for both the name text and the colour
        // swatch, so the two always match.
        val textColor = ContextCompat.getColor(holder.itemView.context, if (plantation.active) R.color.plantation_active else R.color.plantation_inactive)

        with(holder.itemView) {
            val image: ImageView = findViewById(R.id.plantation_image)
            Glide.with(image.context)
                    .load(plantation.imgUrl)
                    .into(image)
            val name: TextView = findViewById(R.id.plantation_name)
            val brand: TextView = findViewById(R.id.plantation_brand)
            val country: TextView = findViewById(R.id.plantation_country)
            val color: View = findViewById(R.id.plantation_color)
            // A missing name shows "???", while a missing brand or country leaves the field blank.
            name.text = plantation.name ?: "???"
            name.setTextColor(textColor)
            brand.text = plantation.brand ?: ""
            country.visibility = if (showCountry) View.VISIBLE else View.GONE
            // The abbreviation is shown in parentheses. The text is still set when showCountry is
            // false, but the view is GONE.
            country.text = plantation.countryAbr?.let { "($it)" } ?: ""
            color.setBackgroundColor(textColor)

            // The listener is replaced on every bind, so a recycled row reports the plantation it
            // currently shows and not one it showed before.
            setOnClickListener { onPlantationClick(plantation, it) }
        }
    }

    private fun onPlantationClick(plantation: TPlantation, view: View) {
        listener?.onPlantationSelected(plantation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_plantation, parent, false))

    override fun getItemCount() = visiblePlantations.size

    /**
     * An empty query brings back the whole list. Any other query keeps the items whose name or
     * brand contains it, ignoring case, so "ro" matches both "Rose" and the brand "ROMA".
     * Filtering keeps the sorted order of the full list.
     */
    fun filter(name: String) {
        visiblePlantations.clear()
        if (name.isEmpty()) {
            visiblePlantations.addAll(allPlantations)
        } else {
            // Case-insensitive match against the plantation name or its brand
            visiblePlantations.addAll(allPlantations.filter {
                (it.name ?: "")
                        .lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault())) ||
                        (it.brand ?: "").lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault()))
            })
        }
        notifyDataSetChanged()
    }

    fun setPlantations(value: List<TPlantation>) {
        allPlantations.clear()
        allPlantations.addAll(value)
        visiblePlantations.clear()
        visiblePlantations.addAll(value)
        // Re-applies the stored mode so that newly supplied data appears sorted and the
        // RecyclerView is notified.
        setSortMode(sortMode)
    }

    fun setSortMode(value: SortMode) {
        sortMode = value
        when (value) {
            SortMode.ASSORTMENT_ACTIVE_PLANT -> {
                allPlantations.sortWith(compareByDescending<TPlantation> { it.active }.thenBy { it.name!!.lowercase(Locale.getDefault()) })
                visiblePlantations.sortWith(compareByDescending<TPlantation> { it.active }.thenBy { it.name!!.lowercase(Locale.getDefault()) })
            }
            SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME -> {
                // Active items come first, then the higher purchasePercent, with null counted as
                // 0.0. Ties go to the lower position, then to the name. For example, two active
                // items with 0.5 and null put the 0.5 item first.
                allPlantations.sortWith(compareByDescending<TPlantation> { it.active }.thenByDescending { it.purchasePercent ?: 0.0 }.thenBy { it.position }.thenBy { it.name!!.lowercase(Locale.getDefault()) })
                visiblePlantations.sortWith(compareByDescending<TPlantation> { it.active }.thenByDescending { it.purchasePercent ?: 0.0 }.thenBy { it.position }.thenBy { it.name!!.lowercase(Locale.getDefault()) })
            }
            SortMode.ASSORTMENT_BY_NAME -> {
                if (allPlantations.size > 1) {
                    allPlantations.sortBy { it.name!!.lowercase(Locale.getDefault()) }
                }
                if (visiblePlantations.size > 1) {
                    visiblePlantations.sortBy { it.name!!.lowercase(Locale.getDefault()) }
                }
            }
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onPlantationSelected(plantation: TPlantation)
    }

    /**
     * The code values are the ones the constructor's sortModeCode is matched against.
     */
    enum class SortMode(val code: Int) {
        ASSORTMENT_BY_ACTIVE_AND_PURCHASES_POSITION_IN_LIST_AND_NAME(3),
        ASSORTMENT_BY_NAME(1),
        ASSORTMENT_ACTIVE_PLANT(0)
    }
}
