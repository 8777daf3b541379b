/*
 * Defines one collapsible group for a sectioned RecyclerView adapter: a header row followed by
 * MainFragmentAdapter.Item rows. Collapsing works by reporting zero content items while expanded
 * is false. Here the section never changes expanded itself; it passes header taps to the
 * ClickListener, so toggling is left to the caller. Item rows report row taps and info-link taps
 * by the item's title resource.
 */
package com.talnetro.android_app.presentation.view.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The expanded flag is public and mutable so that the click listener can flip it.
 */
class MenuSection(
  val head: HeadItem,
  private val items: List<MainFragmentAdapter.Item>,
  private val listener: ClickListener? = null,
  var expanded: Boolean = true
): Section(SectionParameters.builder()
    .itemResourceId(R.layout.item_menu_item)
    .headerResourceId(R.layout.item_menu_head)
    .build()) {

    /**
     * With 4 items this gives 4 when expanded and 0 when collapsed, so the library draws only the
     * header.
     */
    override fun getContentItemsTotal(): Int {
        return if (expanded) items.size else 0
    }
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val item = head
        val rootView = holder.itemView

        rootView.findViewById<TextView>(R.id.title).text = rootView.resources.getString(item.resTitle)
        rootView.findViewById<ImageView>(R.id.icon).setImageResource(item.resIcon)
        val expand = rootView.findViewById<ImageView>(R.id.child_icon)

        // head.isExpanded decides whether the caret is shown at all, while the section's expanded
        // flag picks up or down.
        expand.setVisibility(if (item.isExpanded) View.VISIBLE else View.GONE)
        expand.setImageResource(if (expanded) R.drawable.ic_caret_up else R.drawable.ic_caret_down)

        // Passes the section itself, so the listener can change its expanded flag.
        rootView.setOnClickListener { listener?.onSectionClick(this) }
    }
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rootView = holder.itemView

        val item = items[position]
        val title = rootView.findViewById<TextView>(R.id.item_title)
        title.text = rootView.resources.getString(item.srcTitle)
        // An item that is not ready gets a disabled title, but the row click below is still set.
        title.isEnabled = item.isReady

        rootView.findViewById<ImageView>(R.id.item_icon).setImageResource(item.srcIcon)

        // Hides the divider only under the last row: with 3 items, only position 2 has none.
        rootView.findViewById<View>(R.id.delimiter).visibility = if (position != items.size - 1) View.VISIBLE else View.GONE

        val description = rootView.findViewById<TextView>(R.id.description)
        // INVISIBLE keeps the description's space in the layout, unlike GONE.
        description.visibility = if (item.isDescription) View.VISIBLE else View.INVISIBLE
        if (item.isDescription) description.setOnClickListener { listener?.onItemInfoClick(item.srcTitle) }

        rootView.setOnClickListener { listener?.onItemClick(item.srcTitle) }
    }

    /**
     * Header data; isExpanded here controls caret visibility, not the section's state.
     */
    data class HeadItem (
            @StringRes val resTitle: Int,
            @DrawableRes val resIcon: Int,
            val isExpanded: Boolean
    )

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Header taps pass the section; item callbacks pass the entry's title resource.
     */
    interface ClickListener {
        fun onSectionClick(section: MenuSection)
        fun onItemInfoClick(@StringRes title: Int)
        fun onItemClick(@StringRes title: Int)
    }
}
