/*
 * Does the same per-row binding as the label section, but for DCargoBoxByPlant items using layout
 * R.layout.z2 and with a single click target. Each bind shows the expiredUrgent view only on the
 * first row and shows the band and status icon when the delivery day equals the cached today
 * value. It also sets the plantation name, coloured by isNew, and fills the box text through
 * formatPlantBoxes. The today date and the formatter are created lazily on first bind and kept for
 * the section's lifetime.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlant
import com.talnetro.android_app.domain.model.documents.formatPlantBoxes
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.Calendar
import java.util.Locale

class CoordinationListPlantationSection(
    private val items: List<DCargoBoxByPlant>,
    private val clickListener: ClickListener?,
    context: Context
) : Section(
    SectionParameters.builder().itemResourceId(R.layout.z2).build()
) {

    interface ClickListener {
        fun onPlantClick(plant: DCargoBoxByPlant)
    }

    private val defaultTextColor = ContextCompat.getColor(context, R.color.C)
    private val highlightTextColor = ContextCompat.getColor(context, R.color.P)
    /**
     * The value is fixed at first access, so rows bound later on another day still compare against
     * the original day.
     */
    private val dToday by lazy { ApiUtils.truncateToDay(
        Calendar.getInstance(
            Locale.getDefault()
        ).time
    ) }

    private val decimalFormat by lazy { BigDecimalUtils.createFormatWithRange(2, 2) }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun getContentItemsTotal() = items.size

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder
        val itemPosition = position
        val plant = items[itemPosition]
        val expiredUrgent = viewHolder.itemView.findViewById<View>(R.id.ko)
        val expiredUrgentBand = viewHolder.itemView.findViewById<View>(R.id.Ho)
        val stateStatus = viewHolder.itemView.findViewById<ImageView>(R.id.c5)
        val label = viewHolder.itemView.findViewById<TextView>(R.id.bg)
        val awbAndAmount = viewHolder.itemView.findViewById<TextView>(R.id.Bd)

        // Every row other than index 0 sets GONE explicitly, so recycled holders never carry the
        // view over.
        expiredUrgent.visibility = if (itemPosition == 0) { View.VISIBLE } else { View.GONE }

        val deliveryDate = ApiUtils.truncateToDay(plant.deliveryDate)
        // Both sides pass through the same truncateToDay helper, so a delivery later today and
        // dToday reduce to equal millis and show the band, while any other day hides it.
        if (deliveryDate.time != dToday.time) {
            expiredUrgentBand.visibility = View.GONE
            stateStatus.visibility = View.GONE
        } else {
            expiredUrgentBand.visibility = View.VISIBLE
            stateStatus.visibility = View.VISIBLE
        }

        // The name is only trimmed, and unlike the farm text in the label section there is no
        // fallback text.
        label.text = plant.plantation.name.trim()

        // Setting the colour in both cases clears any highlight left on a recycled view.
        label.setTextColor(if (plant.isNew) highlightTextColor else defaultTextColor)
        awbAndAmount.text = plant.formatPlantBoxes(decimalFormat)
        // The listener is null-safe, so with no listener the row tap does nothing.
        viewHolder.itemView.setOnClickListener { clickListener?.onPlantClick(plant) }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
