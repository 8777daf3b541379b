/*
 * Shows one date's cargo box entries as a section of a sectioned RecyclerView adapter, with a date
 * header above detail rows and total rows. Each bind reads the shared items list, and addItems and
 * removeItems change that same list. Clicking a total row replaces its Item with a copy whose
 * isExpanded is flipped, then passes the old item to the optional listener.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.math.BigDecimal
import java.util.Date

class CoordinationWRDetailsSection(
    val header: Date,
    private val items: MutableList<Item>,
    private val clickListener: ClickListener?
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.layout_item_coordination_wr_details)
        .headerResourceId(R.layout.layout_header_wr_details)
        .build()
) {

    /**
     * Created on first use and shared by every row's fb and totalFB text.
     */
    private val decimalFormat by lazy { BigDecimalUtils.createFormatWithRange(2, 2) }

    override fun getContentItemsTotal(): Int = items.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        // The pattern gives the day, the full month name and the year.
        val s = formatDate(header, "dd MMMM yyyy")
        holder.itemView.findViewById<TextView>(R.id.tv_date).text = s
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = items[position]
        val totalContainer = itemView.findViewById<View>(R.id.layout_total)
        val itemValueView = itemView.findViewById<View>(R.id.layout_details)
        val itemNumberView = itemView.findViewById<View>(R.id.layout_number)
        val plantationView = itemView.findViewById<TextView>(R.id.tv_plantation)
        val labelView = itemView.findViewById<TextView>(R.id.tv_label)
        val documentGroupView = itemView.findViewById<TextView>(R.id.tv_document_group)
        val fbView = itemView.findViewById<TextView>(R.id.tv_fb)
        val totalTitleView = itemView.findViewById<TextView>(R.id.tv_total_title)
        val totalPlantationView = itemView.findViewById<TextView>(R.id.tv_total_plantation)
        val totalFbView = itemView.findViewById<TextView>(R.id.tv_total_fb)
        val showView = itemView.findViewById<ImageView>(R.id.show)

        val details = item.details
        val total = item.total
        // A non-null details wins even if total is also set; when both are null, no view in the
        // row is changed.
        if (details != null) {
            totalContainer.visibility = View.GONE
            itemValueView.visibility = View.VISIBLE
            // INVISIBLE keeps the number column's space on later rows, unlike GONE, so their
            // columns stay aligned with the first row.
            itemNumberView.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE

            plantationView.text = details.plantation.name.trim()
            labelView.text = details.label.trim()
            documentGroupView.text = details.documentGroup.name.trim()
            fbView.text = "${decimalFormat.format(details.fb)} FB"

            itemView.setOnClickListener { clickListener?.onItemClick(this, item, position) }
        } else if (total != null) {
            totalContainer.visibility = View.VISIBLE
            itemValueView.visibility = View.GONE
            // Upper-casing the label's current text gives the same result however many times the
            // row is bound.
            totalTitleView.text = totalTitleView.text.toString().uppercase()
            totalPlantationView.text = "(${total.plantation.name.trim()})"
            totalFbView.text = "${decimalFormat.format(total.totalFB)} FB"

            showView.setImageResource(
                if (total.isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp
                else R.drawable.ic_keyboard_arrow_down_black_24dp
            )

            // Toggles the expanded state of the total row and reports the click
            var current = item
            // indexOf matches by data-class equality, so the first equal Item in the list is the
            // one replaced.
            itemView.setOnClickListener {
                val itemPosition = items.indexOf(current)
                val previous = current
                // Only isExpanded changes, e.g. false before the click becomes true in the stored
                // Item; the arrow icon is set only during bind, so it shows the new state the next
                // time this row is bound.
                items[itemPosition] =
                    Item(
                        item.details,
                        Total(
                            total.totalFB,
                            total.plantation,
                            previous.total?.isExpanded != true
                        )
                    )
                // The stored Item no longer equals the one this listener was created with, so
                // current follows the replacement and the next click's indexOf can still find it.
                current = items[itemPosition]
                // The listener receives the item as it was before this toggle, so its
                // total.isExpanded is still the state before this toggle.
                clickListener?.onItemClick(this, previous, itemPosition)
            }
        }
    }

    /**
     * position indexes this section's items list, not adapter positions, and must lie between 0
     * and the list size.
     */
    fun addItems(position: Int, newItems: List<Item>) {
        items.addAll(position, newItems)
    }

    /**
     * Each list entry equal to any given Item is removed, matched by data-class equality.
     */
    fun removeItems(removeItems: List<Item>) {
        items.removeAll(removeItems)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Binding draws a detail row when details is set and otherwise a total row from total.
     */
    data class Item(
        val details: DCargoBoxWithoutRefDetails?,
        val total: Total?
    )

    data class Total(
        val totalFB: BigDecimal,
        val plantation: TPlantation,
        val isExpanded: Boolean
    )

    interface ClickListener {
        /**
         * position is the index within this section's items list.
         */
        fun onItemClick(section: CoordinationWRDetailsSection, item: Item, position: Int)
    }
}
