/*
 * Renders one collapsible group of checkbox filter options for a sectioned RecyclerView adapter,
 * and keeps the set of checked ids. The header row toggles expansion. When there are more options
 * than limit, a trailing toggle row switches between showing the first limit options and showing
 * all of them. getContentItemsTotal and onBindItemViewHolder must agree on where that toggle row
 * sits. Header and toggle clicks never change expanded or showAll here; they go to the
 * ClickListener, which flips the flags and notifies the adapter, while a selection click updates
 * selectedIds first and then reports it.
 */
package com.talnetro.android_app.presentation.view.main.filter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class FilterSection<T : FilterSection.SectionItem>(
    private val header: HeaderItem,
    private val items: List<T>,
    selectedIds: List<Int>?,
    private val limit: Int?,
    private val listener: ClickListener<T>?,
    var expanded: Boolean,
    var showAll: Boolean
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_filter_section)
        .headerResourceId(R.layout.item_filter_section_header)
        .build()
) {

    /**
     * Own mutable copy of the initial selection, so toggles never write into the caller's list; a
     * null selection starts empty.
     */
    private val selectedIds: MutableList<Int> = selectedIds?.toMutableList() ?: mutableListOf()
    /**
     * True only when a limit is set and the items exceed it, so 5 items with limit 5 get no toggle
     * row.
     */
    private val limited get() = limit != null && items.size > limit

    // A limited section gets one extra row for the show-more / show-less toggle
    override fun getContentItemsTotal(): Int = if (expanded) {
        // Example: with 10 items and limit 5 there are 6 rows (five items plus the toggle), or 11
        // when showAll is set; limited guarantees limit is non-null for the !! here.
        if (limited) {
            if (showAll) items.size + 1 else limit!! + 1
        } else {
            items.size
        }
    } else {
        0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = HeaderViewHolder(view)

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val title = view.findViewById<TextView>(R.id.tv_section_title)
        val icon = view.findViewById<ImageView>(R.id.iv_section_arrow)
        title.text = view.resources.getString(header.resTitle)
        icon.setImageResource(
            if (expanded) {
                R.drawable.ic_collapse
            } else {
                R.drawable.ic_expand
            }
        )
        view.setOnClickListener {
            listener?.onExpandToggled(this)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The toggle row is always last, at index items.size when all are shown and at index limit
        // otherwise, matching the counts in getContentItemsTotal; every other position indexes
        // items directly.
        if (
            limited &&
            (
                (showAll && position == items.size) ||
                    (!showAll && position == limit)
                )
        ) {
            bindToggleRow(holder)
        } else {
            bindItem(holder, position)
        }
    }

    private fun bindToggleRow(holder: RecyclerView.ViewHolder) {
        val textRes = if (showAll) R.string.filter_show_less else R.string.filter_show_more
        val iconRes = if (showAll) {
            R.drawable.ic_collapse
        } else {
            R.drawable.ic_expand
        }

        val view = holder.itemView
        val title = view.findViewById<TextView>(R.id.tv_filter_title)
        val checkBox = view.findViewById<CheckBox>(R.id.cb_filter_selected)
        val icon = view.findViewById<ImageView>(R.id.iv_filter_icon)

        title.text = view.resources.getString(textRes)
        title.setTextColor(ContextCompat.getColor(view.context, R.color.filter_toggle_text))
        // Item rows and toggle rows share one layout, so each bind sets both the checkbox and the
        // icon visibility to undo what a recycled view showed before.
        checkBox.visibility = View.GONE
        icon.visibility = View.VISIBLE
        icon.setImageResource(iconRes)

        view.setOnClickListener {
            listener?.onShowAllToggled(this)
        }
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = items[position]
        val itemId = item.toSectionItemId()
        val itemSelected = selectedIds.contains(itemId)

        val title = view.findViewById<TextView>(R.id.tv_filter_title)
        val icon = view.findViewById<ImageView>(R.id.iv_filter_icon)
        val checkBox = view.findViewById<CheckBox>(R.id.cb_filter_selected)

        title.text = item.toSectionItemTitle().trim()
        title.setTextColor(ContextCompat.getColor(view.context, R.color.filter_item_text))
        icon.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        // Detaching the old listener before setting isChecked keeps that programmatic change from
        // firing toggleSelection.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = itemSelected

        // The row click and the checkbox share one toggle that uses itemSelected as captured at
        // bind time, so the row must be re-bound after each change to carry the new state.
        view.setOnClickListener {
            toggleSelection(itemId, itemSelected, item, position)
        }
        checkBox.setOnCheckedChangeListener { _, _ ->
            toggleSelection(itemId, itemSelected, item, position)
        }
    }

    private fun toggleSelection(
        itemId: Int,
        itemSelected: Boolean,
        item: T,
        position: Int
    ) {
        if (itemSelected) {
            selectedIds.remove(itemId)
        } else {
            selectedIds.add(itemId)
        }
        // The listener gets a copy of the selection, or null once nothing is selected.
        listener?.onSelectionChanged(
            selectedIds.takeIf { it.isNotEmpty() }?.toList(),
            position,
            this
        )
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    data class HeaderItem(
        val resTitle: Int
    )

    interface SectionItem {
        fun toSectionItemId(): Int
        fun toSectionItemTitle(): String
    }

    interface ClickListener<T: SectionItem> {
        fun onSelectionChanged(selectedIds: List<Int>?, position: Int, section: FilterSection<T>)
        fun onExpandToggled(section: FilterSection<T>)
        fun onShowAllToggled(section: FilterSection<T>)
    }
}
