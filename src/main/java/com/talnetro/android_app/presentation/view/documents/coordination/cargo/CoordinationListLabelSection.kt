/*
 * Binds one row per DCargoBoxByLabel in a section of a sectioned RecyclerView adapter, using
 * layout R.layout.y2. For each row, onBindItemViewHolder looks up its views by id and shows the
 * expiredUrgent view only on the first row. It shows the band and status icon only when the
 * label's delivery day equals the cached today value, then fills the label, farm and box text. The
 * colours come from the constructor context, and the today date and number format are built on
 * first bind and then reused. Clicks go to the optional ClickListener: the upper area reports the
 * document group and the whole row reports the label.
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
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabel
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup
import com.talnetro.android_app.domain.model.documents.formatLabelBoxes
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.Calendar
import java.util.Locale

class CoordinationListLabelSection(
    private val items: List<DCargoBoxByLabel>,
    private val clickListener: ClickListener?,
    context: Context
) : Section(
    SectionParameters.builder().itemResourceId(R.layout.y2).build()
) {


    /**
     * Both callbacks are optional because clickListener is nullable, and onGroupClick only fires
     * for labels that have a documentGroup.
     */
    interface ClickListener {
        fun onLabelClick(label: DCargoBoxByLabel)
        fun onGroupClick(group: DPlantDocumentGroup)
    }

    /**
     * Both colours are resolved once here, so the context itself is not kept by the section.
     */
    private val defaultTextColor = ContextCompat.getColor(context, R.color.C)
    private val highlightTextColor = ContextCompat.getColor(context, R.color.P)
    /**
     * Computed on first access and then kept, so every later bind compares against that day even
     * if the list stays open past midnight.
     */
    private val dToday by lazy { ApiUtils.truncateToDay(
        Calendar.getInstance(
            Locale.getDefault()
        ).time
    ) }

    /**
     * A single formatter is shared by every row and passed to formatLabelBoxes.
     */
    private val decimalFormat by lazy { BigDecimalUtils.createFormatWithRange(2, 2) }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun getContentItemsTotal() = items.size

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder
        val itemPosition = position
        val label = items[itemPosition]
        val expiredUrgent = viewHolder.itemView.findViewById<View>(R.id.ko)
        val expiredUrgentBand = viewHolder.itemView.findViewById<View>(R.id.Ho)
        val upperClickable = viewHolder.itemView.findViewById<View>(R.id.tm)
        val stateStatus = viewHolder.itemView.findViewById<ImageView>(R.id.c5)
        val label1 = viewHolder.itemView.findViewById<TextView>(R.id.Ne)
        val farmName = viewHolder.itemView.findViewById<TextView>(R.id.fd)
        val awbAndAmount = viewHolder.itemView.findViewById<TextView>(R.id.Bd)

        // Only index 0 of this section shows the view, and the other rows set GONE explicitly
        // because a recycled holder may still be VISIBLE from an earlier bind.
        expiredUrgent.visibility = if (itemPosition == 0) { View.VISIBLE } else { View.GONE }

        val deliveryDate = ApiUtils.truncateToDay(label.deliveryDate)
        // Both dates go through the same truncateToDay call, so only the normalised millis are
        // compared. Any difference, earlier or later, hides the band and the status icon.
        if (deliveryDate.time != dToday.time) {
            expiredUrgentBand.visibility = View.GONE
            stateStatus.visibility = View.GONE
        } else {
            expiredUrgentBand.visibility = View.VISIBLE
            stateStatus.visibility = View.VISIBLE
        }

        label1.text = label.label.trim()

        // A null group and a group with a null name both fall back to "???", and a non-null name
        // is trimmed, so an all-space name shows as empty text.
        val farm = when (label.documentGroup) {
            null -> "???"
            else -> label.documentGroup?.name?.trim() ?: "???"
        }
        farmName.text = farm

        // Both branches set a colour, so a recycled row never keeps the highlight from another
        // label.
        label1.setTextColor(if (label.isNew) highlightTextColor else defaultTextColor)

        awbAndAmount.text = label.formatLabelBoxes(decimalFormat)
        // Taps here do nothing when the label has no documentGroup or no listener is set, and
        // because this child has its own listener they do not reach the row listener.
        upperClickable.setOnClickListener { label.documentGroup?.let { clickListener?.onGroupClick(it) }}
        // Listeners are reassigned on each bind, so the captured label always matches the row
        // currently shown.
        viewHolder.itemView.setOnClickListener { clickListener?.onLabelClick(label) }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
