/*
 * Feeds a RecyclerView with a checkbox list of filter values split into sections by header rows,
 * and tracks which values are checked. The constructor flattens the input into allItems once,
 * choosing the header layout from the runtime type of the first element. applyFilter rebuilds
 * visibleItems from that snapshot, and the row count, view types and binding all read
 * visibleItems. Checkbox changes write into selectedItems, which the caller may pass in, and
 * report to the optional Listener. selectItem, deselectItem and clearSelection change the
 * selection from outside and redraw every row.
 */
package com.talnetro.android_app.presentation.view.market.filter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.Searchable
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.ItemFilterFieldHeadBinding
import com.talnetro.android_app.databinding.ItemMultiField1Binding
import java.math.BigDecimal

/**
 * transform supplies both the row label and the grouping key, which is the label's first
 * character. activityTransform picks the separator colour, with null meaning no information. A
 * null context makes the three typed headers use their built-in fallback texts.
 */
class MarketFilterFieldAdapter<T: Searchable>(
    private val transform: (T) -> String = { it.toString() },
    private val activityTransform: (T) -> Boolean? = { null },
    items: List<T> = listOf(),
    context: Context?,
    private val singleSelect: Boolean = false,
    private val selectedItems: MutableList<T> = mutableListOf(),
    private val listener: Listener<T>? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Every instance built here sets exactly one of the two fields: a header row has only header,
    // and a value row has only item.
    data class AdapterItem<T>(val item: T?, val header: String?)

    // Full flattened list with headers, fixed after init. applyFilter always starts from it, so
    // successive filters never narrow each other.
    private val allItems: List<AdapterItem<T>>
    // Rows currently shown; every position RecyclerView passes in indexes into this list.
    private val visibleItems: MutableList<AdapterItem<T>>
    private val viewTypeHeader = 0
    private val viewTypeItem = 1

    init {
        // The branch depends only on the first element, so the whole list is treated as sharing
        // its type. An empty list gives null, takes the else branch and yields no rows at all.
        val sample = items.firstOrNull()
        val result = mutableListOf<AdapterItem<T>>()
        when (sample) {
            is TFlowerSize -> {
                val thisItems = items
                val headerText = context?.getString(R.string.sizes) ?: "Размеры"
                result.add(AdapterItem(null, headerText))
                thisItems.forEach { result.add(AdapterItem(it, null)) }
            }
            is TFlowerColor -> {
                val thisItems = items
                val headerText = context?.getString(R.string.colors) ?: "Цвета"
                result.add(AdapterItem(null, headerText))
                thisItems.forEach { result.add(AdapterItem(it, null)) }
            }
            is TCountry -> {
                val thisItems = items
                val headerText = context?.getString(R.string.countries) ?: "Страны"
                result.add(AdapterItem(null, headerText))
                thisItems.forEach { result.add(AdapterItem(it, null)) }
            }
            is TPlantation -> {
                val thisItems = items
                // groupBy keeps keys in first-appearance order, so group order follows the input.
                // Items with an empty label fall into a group keyed by an empty string.
                val map = thisItems.groupBy { transform(it).firstOrNull()?.toString() ?: "" }
                // Группы в порядке появления, внутри группы — по purchasePercent DESC
                val rows = mutableListOf<AdapterItem<T>>()
                map.entries.forEach { e ->
                    rows.add(AdapterItem(null, e.key))
                    // A null purchasePercent sorts as zero, so 12, null, 30 become 30, 12, null.
                    // sortedByDescending is stable, so ties keep their input order.
                    e.value.sortedByDescending { (it as TPlantation).purchasePercent ?: BigDecimal.ZERO }
                        .forEach { v -> rows.add(AdapterItem(v, null)) }
                }
                result.addAll(rows)
            }
            else -> {
                // алфавитные заголовки для прочих
                val thisItems = items
                val map = thisItems.groupBy { (transform(it).firstOrNull()?.toString() ?: "") }
                // Группы упорядочены через compareKeys, элементы внутри группы — в исходном порядке
                val rows = mutableListOf<AdapterItem<T>>()
                // For example, first characters B, A, 7 give the header order A, B, 7 (see
                // compareKeys).
                val sorted = map.entries.sortedWith(Comparator { a, b -> compareKeys(a.key, b.key) })
                sorted.forEach { e ->
                    rows.add(AdapterItem(null, e.key))
                    e.value.forEach { v -> rows.add(AdapterItem(v, null)) }
                }
                result.addAll(rows)
            }
        }
        // allItems is a read-only copy and visibleItems a separate mutable one, so clearing
        // visibleItems in applyFilter leaves the full list intact.
        allItems = result.toList()
        visibleItems = result.toMutableList()
    }

    fun selectItem(item: T) {
        // No duplicate check is made, and deselectItem removes only the first equal entry.
        // Membership is decided by equals, as in bind.
        selectedItems.add(item)
        notifyDataSetChanged()
    }

    fun getSelected(): List<T> {
        // Returns the same list the adapter mutates, not a snapshot, so callers see later changes.
        return selectedItems
    }

    fun clearSelection() {
        selectedItems.clear()

        notifyDataSetChanged()
    }

    fun deselectItem(item: T) {
        selectedItems.remove(item)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    // region Search

    fun applyFilter(word: String) {
        visibleItems.clear()
        // Headers are dropped here and rebuilt below, since a group may lose all of its values.
        val itemsNoHeaders = allItems.filter { it.item != null }.map { it.item!! }
        // An empty word keeps every value; otherwise each value's own isSearch decides the match.
        val filtered = itemsNoHeaders.filter { item -> if (word.isNotEmpty()) item.isSearch(word) else true }

        val filteredSorted = filtered

        // The branch again depends on the first surviving value. If nothing matches, the else
        // branch sees no groups and the list ends up empty, with no header.
        when (filteredSorted.firstOrNull()) {
            is TFlowerSize -> {
                if (filteredSorted.isNotEmpty()) {
                    // Reuses the first header text built in init, which for these three types is
                    // their single header.
                    val headerText = allItems.filter { it.header != null }.map { it.header!! }.firstOrNull() ?: "Размеры"
                    visibleItems.add(AdapterItem(null, headerText))
                    filteredSorted.forEach { visibleItems.add(AdapterItem(it, null)) }
                }
            }
            is TFlowerColor -> {
                if (filteredSorted.isNotEmpty()) {
                    val headerText = allItems.filter { it.header != null }.map { it.header!! }.firstOrNull() ?: "Цвета"
                    visibleItems.add(AdapterItem(null, headerText))
                    filteredSorted.forEach { visibleItems.add(AdapterItem(it, null)) }
                }
            }
            is TCountry -> {
                if (filteredSorted.isNotEmpty()) {
                    val headerText = allItems.filter { it.header != null }.map { it.header!! }.firstOrNull() ?: "Страны"
                    visibleItems.add(AdapterItem(null, headerText))
                    filteredSorted.forEach { visibleItems.add(AdapterItem(it, null)) }
                }
            }
            else -> {
                // TPlantation values also land here. Groups are not re-sorted: groupBy follows the
                // order of allItems, which already holds init's group order and the in-group
                // purchasePercent order.
                val groups = filteredSorted.groupBy { transform(it).firstOrNull()?.toString() ?: "" }
                groups.forEach { (letter, list) ->
                    visibleItems.add(AdapterItem(null, letter))
                    list.forEach { visibleItems.add(AdapterItem(it, null)) }
                }
            }
        }
        notifyDataSetChanged()
    }

    // endregion

    override fun getItemViewType(position: Int): Int {
        // Header rows are recognised by a non-null header, matching the AdapterItem rule.
        return if (visibleItems[position].header != null) viewTypeHeader else viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = visibleItems[position]
        if (current.item != null) {
            (holder as? MarketFilterFieldAdapter<T>.ViewHolder)?.bind(current.item, position)
        } else if (current.header != null) {
            (holder as? HeaderViewHolder)?.bindTitle(current.header)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == viewTypeHeader) {
            val binding = ItemFilterFieldHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemMultiField1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    inner class ViewHolder(
        private val binding: ItemMultiField1Binding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T, position: Int) {
            with(binding) {
                // detach the listener so setting the state below does not trigger it
                checkBox.setOnCheckedChangeListener(null)
                // Selection state is read fresh on every bind, because holders are reused across
                // positions.
                val selected = selectedItems.contains(item)
                checkBox.isChecked = selected

                label.text = transform(item)
                label.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

                // Divider видим только если элемент НЕ последний в списке
                divider.visibility = if (position != visibleItems.size - 1) View.VISIBLE else View.GONE

                val act = activityTransform(item)

                // The separator colour encodes three states, so null is a distinct case rather
                // than being treated as false.
                when (act) {
                    null -> { // no activity info
                        val greyColor = ContextCompat.getColor(root.context, R.color.activity_unknown)
                        separator.setBackgroundColor(greyColor)
                    }
                    true -> { // active
                        val purpleColor = ContextCompat.getColor(root.context, R.color.activity_active)
                        separator.setBackgroundColor(purpleColor)
                    }
                    false -> { // inactive
                        val darkColor = ContextCompat.getColor(root.context, R.color.activity_inactive)
                        separator.setBackgroundColor(darkColor)
                    }
                }

                // When singleSelect is set, checking an item replaces the whole selection. The
                // other checkboxes are then refreshed.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (singleSelect) {
                        // Each previously selected value is reported as deselected before the list
                        // is cleared, then the new value is reported as selected. The full redraw
                        // unchecks the other rows, whose listeners are detached during bind, so no
                        // further callbacks fire.
                        if (isChecked) {
                            selectedItems.forEach { listener?.onDeselected(it) }
                            selectedItems.clear()
                            selectedItems.add(item)
                            listener?.onSelected(item)

                            label.typeface = Typeface.DEFAULT_BOLD
                            notifyDataSetChanged()
                        } else {
                            // Unchecking in single-select mode only removes this value, which can
                            // leave the selection empty.
                            selectedItems.remove(item)
                            listener?.onDeselected(item)

                            label.typeface = Typeface.DEFAULT
                        }
                    } else {
                        // In multi-select mode only this row changes, so the label is updated in
                        // place without a redraw.
                        if (isChecked) {
                            selectedItems.add(item)
                            listener?.onSelected(item)

                            label.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            selectedItems.remove(item)
                            listener?.onDeselected(item)

                            label.typeface = Typeface.DEFAULT
                        }
                    }
                }

                container.setOnClickListener {
                    // Tapping anywhere on the row toggles the box, which runs the change listener
                    // above.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
        }

    }

    class HeaderViewHolder(private val binding: ItemFilterFieldHeadBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(title: String) {
            // Whitespace is trimmed only for display; the header stored in visibleItems keeps it.
            binding.titleText.text = title.trim()
        }
    }

    interface Listener<T> {
        fun onSelected(item: T)
        fun onDeselected(item: T)
    }

    companion object {
        // Keys made only of letters go before keys containing other characters
        private fun compareKeys(a: String, b: String): Int {
            // any on an empty string is false, so an empty key counts as letters-only and,
            // comparing lowest, comes first.
            val aNonLetter = a.any { !it.isLetter() }
            val bNonLetter = b.any { !it.isLetter() }
            if (aNonLetter != bNonLetter) return if (aNonLetter) 1 else -1
            // String compareTo is case-sensitive and compares by UTF-16 code unit, so Z sorts
            // before a.
            return a.compareTo(b)
        }
    }
}
