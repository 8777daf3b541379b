/*
 * Shows a list of flower sorts in a RecyclerView, keeping a full list and a visible subset that
 * the filter methods rebuild from the full list. updateItems loads new data, and updateSortMode
 * reorders both lists by the chosen mode before redrawing the whole list. onBindViewHolder reads
 * the visible list by position, fills each row, tints it by purchase percent and sends row clicks
 * to the optional Listener. The sort code given at construction picks the starting mode, which
 * later updateItems calls keep until updateSortMode changes it.
 */
package com.talnetro.android_app.presentation.view.flowers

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
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import java.text.DecimalFormat
import java.util.Locale

class FlowersListAdapter(
    private var listener: Listener?,
    private val includeFlowerType: Boolean,
    sortCode: Int
) : RecyclerView.Adapter<FlowersListAdapter.ViewHolder>() {

    // ---------- ViewHolder ----------
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val flower = visibleSorts[position]

        /**
         * Rows with zero or negative purchasePercent get the neutral color and others the active
         * color; the same color tints the marker view and the name below.
         */
        val color = ContextCompat.getColor(
            holder.itemView.context,
            if (flower.purchasePercent <= 0.0) R.color.colorNeutralLight else R.color.colorActive
        )

        val image: ImageView = holder.itemView.findViewById(R.id.n4)
        val nameTv: TextView = holder.itemView.findViewById(R.id.he)
        val sizeTv: TextView = holder.itemView.findViewById(R.id.ge)
        val abrTv: TextView = holder.itemView.findViewById(R.id.Wa)
        val percentTv: TextView = holder.itemView.findViewById(R.id.Xf)
        val colorView: View = holder.itemView.findViewById(R.id.so)

        Glide.with(image.context)
            .load(flower.imgUrl)
            .into(image)

        /**
         * With includeFlowerType the flower type's abr goes in front, so name " Rose " with type
         * abr "R" shows "R Rose".
         */
        nameTv.text = if (includeFlowerType)
            "${flower.flowerType.abr} ${flower.name.trim()}"
        else
            flower.name.trim()

        // ---- Size ----
        val sizeLabel = holder.itemView.resources.getString(R.string.B1)

        /**
         * A missing lower bound shows as "?"; with both bounds missing the text is the label, "?"
         * and a trailing space.
         */
        val fromName = flower.sizeFrom?.name ?: "?"
        val sizeTo = flower.sizeTo

        // the upper bound is appended only when it is present
        val sizeText = if (sizeTo != null) {
            "$sizeLabel $fromName - ${sizeTo.name}"
        } else {
            "$sizeLabel $fromName "
        }

        sizeTv.text = sizeText

        // abbreviation
        abrTv.text = if (flower.abr == null || flower.abr == "n/a")
            ""
        else
            "(${flower.abr})"

        // purchase percent
        if (flower.purchasePercent > 0.0) {
            // Only positive percents are formatted with priceFormat and shown with a percent sign.
            val textPercent = priceFormat.format(flower.purchasePercent)
            percentTv.text = "$textPercent %"
            percentTv.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because row views are reused; INVISIBLE keeps the
            // percent's space in the row.
            percentTv.visibility = View.INVISIBLE
        }

        // tint elements
        colorView.setBackgroundColor(color)
        nameTv.setTextColor(color)

        /**
         * The listener is set on every bind so it captures the flower now at this position; with a
         * null listener clicks do nothing.
         */
        holder.itemView.setOnClickListener {
            listener?.onFlowerClicked(flower)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.X2, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count follows the filtered list, not allSorts.
     */
    override fun getItemCount(): Int = visibleSorts.size

    // ---------- Listener ----------
    interface Listener { fun onFlowerClicked(flower: TFlowerSort) }

    // ---------- State ----------
    private val allSorts = mutableListOf<TFlowerSort>()
    /**
     * The adapter shows visibleSorts; the filter methods rebuild it from allSorts, and
     * updateSortMode orders both lists alike.
     */
    private val visibleSorts = mutableListOf<TFlowerSort>()

    /**
     * Unknown codes fall back to the default mode, so code 1 gives ASSORTMENT_FB_LAST_MONTH and
     * code 5 gives ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME.
     */
    private var sortMode: SortMode = when (sortCode) {
        SortMode.ASSORTMENT_BY_NAME.code -> SortMode.ASSORTMENT_BY_NAME
        SortMode.ASSORTMENT_FB_LAST_MONTH.code -> SortMode.ASSORTMENT_FB_LAST_MONTH
        else -> SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME
    }

    private val priceFormat: DecimalFormat = BigDecimalUtils.createFormat(2)

    /**
     * A null id shows every sort. Each filter method starts again from allSorts, so calling it
     * drops an earlier name or color filter, while the order of allSorts is kept.
     */
    fun filterByFlowerType(flowerTypeId: Int?) {
        visibleSorts.clear()
        visibleSorts.addAll(
            allSorts.filter { sort -> flowerTypeId == null || flowerTypeId == sort.flowerType.id }
        )
        notifyDataSetChanged()
    }

    fun filterByNameAndColor(name: String, color: TFlowerColor? = null) {
        visibleSorts.clear()
        visibleSorts.addAll(
            allSorts.filter { sort ->
                val byColor = color == null || color.id == sort.color.id
                // Matching ignores case and checks both name and abr, so "ro" finds a sort named
                // "Rose" or one with abr "RO"; an empty name matches all.
                val byName = name.isEmpty() ||
                        (sort.name ?: "").lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault())) ||
                        ((sort.abr ?: "").lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault())))
                byColor && byName
            }
        )
        notifyDataSetChanged()
    }

    fun updateItems(flowerSorts: List<TFlowerSort>) {
        // New items are first ordered by active, then purchase percent, then name; updateSortMode
        // below reorders them if another mode is current.
        val sorted = flowerSorts.sortedWith(
            compareByDescending<TFlowerSort> { it.active }
                .thenByDescending { it.purchasePercent }
                .thenBy { it.name.lowercase(Locale.getDefault()) },
        )
        // Both lists get the full set, so any earlier filter is cleared.
        allSorts.clear(); allSorts.addAll(sorted)
        visibleSorts.clear(); visibleSorts.addAll(sorted)
        // Re-applies the current mode, which also triggers the redraw.
        updateSortMode(sortMode)
    }

    /**
     * Both lists are sorted the same way, so later filtering, which copies from allSorts, keeps
     * this order.
     */
    fun updateSortMode(sortMode: SortMode) {
        this.sortMode = sortMode
        when (sortMode) {
            // Active sorts come first, then higher purchasePercent, then name ignoring case.
            SortMode.ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME -> {
                allSorts.sortWith(
                    compareByDescending<TFlowerSort> { it.active }
                        .thenByDescending { it.purchasePercent }
                        .thenBy { it.name.lowercase(Locale.getDefault()) },
                )
                visibleSorts.sortWith(
                    compareByDescending<TFlowerSort> { it.active }
                        .thenByDescending { it.purchasePercent }
                        .thenBy { it.name.lowercase(Locale.getDefault()) },
                )
            }

            SortMode.ASSORTMENT_BY_NAME -> {
                if (allSorts.size > 1) allSorts.sortWith(compareBy { it.name.lowercase(Locale.getDefault()) })
                if (visibleSorts.size > 1) visibleSorts.sortWith(compareBy { it.name.lowercase(Locale.getDefault()) })
            }

            // Higher invoicesDone comes first, with ties broken by name ignoring case.
            SortMode.ASSORTMENT_FB_LAST_MONTH -> {
                allSorts.sortWith(
                    compareByDescending<TFlowerSort> { it.invoicesDone }.thenBy { it.name.lowercase(Locale.getDefault()) },
                )
                visibleSorts.sortWith(
                    compareByDescending<TFlowerSort> { it.invoicesDone }.thenBy { it.name.lowercase(Locale.getDefault()) },
                )
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The constructor's sortCode is matched against code.
     */
    enum class SortMode(val code: Int) {
        ASSORTMENT_BY_ACTIVE_AND_PURCHASES_AND_NAME(0),
        ASSORTMENT_FB_LAST_MONTH(1),
        ASSORTMENT_BY_NAME(2)
    }
}
