/*
 * Reacts to FilterSection clicks by changing the section's flags and telling the sectioned adapter
 * which rows changed. A selection change redraws one row, and expansion inserts or removes all
 * content rows. Show-all redraws everything, because the toggle row moves and the row count
 * changes.
 */
package com.talnetro.android_app.presentation.view.main.filter

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

open class FilterSectionClickListener<T : FilterSection.SectionItem>(
    private val sectionedAdapter: SectionedRecyclerViewAdapter
) : FilterSection.ClickListener<T> {

    override fun onSelectionChanged(
        selectedIds: List<Int>?,
        position: Int,
        section: FilterSection<T>
    ) {
        // Re-binding the clicked row refreshes its checkbox and the selection flag its click
        // handlers capture.
        sectionedAdapter.getAdapterForSection(section).notifyItemChanged(position)
    }

    override fun onExpandToggled(section: FilterSection<T>) {
        val holder = sectionedAdapter.getAdapterForSection(section)
        val wasExpanded = section.expanded
        // The row count is read before expanded flips, because once collapsed
        // getContentItemsTotal() returns 0 and the old count of rows is what must go.
        val oldItemCount = section.getContentItemsTotal()
        section.expanded = !wasExpanded
        holder.notifyHeaderChanged()

        if (wasExpanded) {
            holder.notifyItemRangeRemoved(0, oldItemCount)
        } else {
            holder.notifyAllItemsInserted()
        }
    }

    override fun onShowAllToggled(section: FilterSection<T>) {
        section.showAll = !section.showAll
        sectionedAdapter.notifyDataSetChanged()
    }
}
