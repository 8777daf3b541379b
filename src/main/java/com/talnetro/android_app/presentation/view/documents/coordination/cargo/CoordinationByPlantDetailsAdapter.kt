/*
 * Supplies one section of a sectioned RecyclerView that lists per-plant cargo box details, one row
 * per item. Each bind fills the label, box figures, awb and hawb, and shows the header only on the
 * first row; unlike the by-label section it has no date column.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetails
import com.talnetro.android_app.domain.model.documents.formatPlantDetailsBoxes
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CoordinationByPlantDetailsAdapter(private val items: List<DCargoBoxByPlantDetails>)
    : Section(SectionParameters.builder()
        .itemResourceId(R.layout.layoutId2131493150)
        .build()
    ) {
    /**
     * Built once on the first bind and shared by every row's formatPlantDetailsBoxes call.
     */
    private val decimalFormat by lazy { BigDecimalUtils.createFormatWithRange(2, 2) }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder
        = ItemViewHolder(view)

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        with(holder.itemView) {
            val headerLayout = findViewById<View>(R.id.ko)
            val detailLabel = findViewById<TextView>(R.id.Ne)
            val detailBoxes = findViewById<TextView>(R.id.Bd)
            val detailAwb = findViewById<TextView>(R.id.Va)
            val detailHawb = findViewById<TextView>(R.id.ue)

            // Set on every bind in both directions because recycled rows keep their previous
            // visibility.
            headerLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
            detailLabel.text = data.label.capitalize()
            detailBoxes.text = data.formatPlantDetailsBoxes(decimalFormat)
            detailAwb.text = data.awb
            detailHawb.text = data.hawb
        }
    }

    /**
     * An empty list gives no rows and so no header.
     */
    override fun getContentItemsTotal(): Int = items.size

    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view)
}
