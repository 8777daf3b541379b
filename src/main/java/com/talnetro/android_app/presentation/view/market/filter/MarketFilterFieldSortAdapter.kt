/*
 * Shows flower sorts as a checkable RecyclerView list, grouped under header rows named after each
 * sort's color. The constructor items are ordered once into allItems, and filter rebuilds
 * visibleItems from them. getItemViewType, onCreateViewHolder and onBindViewHolder all read
 * visibleItems, where an entry with no item is a header. selectedItems is supplied by the caller
 * and changed by checkbox toggles, deselect and clearSelection; only checkbox toggles are reported
 * to the optional listener. In single-select mode, checking one sort first deselects all the
 * others.
 */
package com.talnetro.android_app.presentation.view.market.filter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.ItemFilterFieldHeadBinding
import com.talnetro.android_app.databinding.ItemMultiFieldSortBinding
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import java.math.BigDecimal

/**
 * textTransform supplies each row's title, and selectedItems is public and mutable, so the caller
 * reads the current selection straight from it.
 */
class MarketFilterFieldSortAdapter(
    private val textTransform: (DFlowerSort) -> String = { it.toString() },
    items: List<DFlowerSort> = emptyList(),
    private val singleSelect: Boolean = false,
    val selectedItems: MutableList<DFlowerSort> = mutableListOf(),
    private val listener: MarketFilterFieldAdapter.Listener<DFlowerSort>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerViewType = 0
    private val itemViewType = 1
    private val headerLayoutRes = R.layout.item_filter_field_head
    private val itemLayoutRes = R.layout.item_multi_field_sort

    // Sorts grouped by color (colors without a positive id go last), each group led by a header row
    private val allItems = items
        .sortedBy { it.flowerColor?.id?.takeIf { id -> id > 0 } ?: 99999 }
        .groupBy { it.flowerColor }
        .flatMap { (color, sorts) ->
            listOf<MarketFilterFieldAdapter.AdapterItem<DFlowerSort>>(MarketFilterFieldAdapter.AdapterItem(item = null, header = color?.name)) +
                    sorts
                        .sortedByDescending { it.flowerSort.purchasePercentPerFlowerType ?: BigDecimal.ZERO }
                        .map { MarketFilterFieldAdapter.AdapterItem(item = it, header = null) }
        }

    // Starts as a copy of allItems, so before any filter call every sort is shown, ordered by
    // descending purchase percent within its color, with a missing percent counted as zero.
    private val visibleItems = allItems.toMutableList()

    // Changes selectedItems without calling the listener; the full refresh re-binds every checkbox
    // from the list.
    fun deselect(item: DFlowerSort) {
        selectedItems.remove(item)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    // Header rows are rebuilt from the matches only, so a color with no matching sort loses its
    // header. sortedBy is stable and allItems is already ordered, so sorts keep their percent
    // order within each color. For example, a color with id 3 comes before one with id 0, because
    // 0 is not positive and falls back to the large key.
    fun filter(word: String) {
        visibleItems.clear()
        visibleItems.addAll(
            allItems
                .mapNotNull { it.item }
                .filter { word.isEmpty() || it.isSearch(word) }
                .sortedBy { it.flowerColor?.id?.takeIf { id -> id > 0 } ?: 999999 }
                .groupBy { it.flowerColor }
                .flatMap { (color, sorts) ->
                    listOf<MarketFilterFieldAdapter.AdapterItem<DFlowerSort>>(MarketFilterFieldAdapter.AdapterItem(item = null, header = color?.name)) +
                            sorts.map { MarketFilterFieldAdapter.AdapterItem(item = it, header = null) }
                })
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleItems.size

    // An entry without an item is a header row; every sort row carries an item.
    override fun getItemViewType(position: Int) =
        if (visibleItems[position].item == null) headerViewType else itemViewType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val element = visibleItems[position]
        val item = element.item
        if (item != null) {
            (holder as? MarketFilterFieldSortAdapter.ViewHolder)?.bind(item)
        } else {
            // A null color name gives an empty header title; a holder of the wrong type is skipped
            // by the safe casts.
            element.header.orEmpty().let {
                (holder as? MarketFilterFieldAdapter.HeaderViewHolder)?.bindTitle(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val inflater = LayoutInflater.from(parent.context)
            MarketFilterFieldAdapter.HeaderViewHolder(
                ItemFilterFieldHeadBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {

            val inflater = LayoutInflater.from(parent.context)
            ViewHolder(
                ItemMultiFieldSortBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    inner class ViewHolder(private val binding: ItemMultiFieldSortBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DFlowerSort) {

            // Detaching the listener first stops the isChecked update below from firing the
            // previous item's handler on a recycled view, which would otherwise change the
            // selection.
            binding.checkBox.setOnCheckedChangeListener(null)


            // Membership relies on DFlowerSort equality.
            val isChecked = selectedItems.contains(item)

            with(binding) {
                checkBox.isChecked = isChecked
                title.text = textTransform(item)
                title.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            binding.value.text = "(${item.flowerColor?.name})"


            // If imgUrl fails to load, Glide shows a drawable chosen by flower type id, or by -1
            // when the type is absent.
            Glide.with(binding.root.context).load(item.flowerSort.imgUrl)
                .error(
                    AppCompatResources.getDrawable(
                        binding.icon.context,
                        FlowerTypesDefImages.drawableForType(item.flowerType?.id ?: -1)
                    )
                ).into(binding.icon)

            binding.checkBox.setOnCheckedChangeListener { _, checked ->
                handleCheckChanged(item, checked)
            }

            binding.root.setOnClickListener {
                // Toggling the checkbox fires its change listener, so a row click and a direct
                // checkbox tap take the same path through handleCheckChanged.
                handleRowClick()
            }

        }

        /**
         * Single-select check: each old selection is reported as deselected before the list is
         * cleared. The full refresh then unchecks their rows. Unchecking in either mode leaves
         * that item unselected.
         */
        private fun handleCheckChanged(item: DFlowerSort, checked: Boolean) {
            if (singleSelect) {
                if (checked) {
                    selectedItems.forEach { listener?.onDeselected(it) }
                    selectedItems.clear()
                    selectedItems.add(item)
                    listener?.onSelected(item)
                    // Sets the bold title at once, without waiting for a rebind.
                    binding.title.typeface = Typeface.DEFAULT_BOLD
                    notifyDataSetChanged()
                } else {
                    selectedItems.remove(item)
                    listener?.onDeselected(item)
                    binding.title.typeface = Typeface.DEFAULT
                }
            } else {
                if (checked) {
                    selectedItems.add(item)
                    listener?.onSelected(item)
                    binding.title.typeface = Typeface.DEFAULT_BOLD
                } else {
                    selectedItems.remove(item)
                    listener?.onDeselected(item)
                    binding.title.typeface = Typeface.DEFAULT

                }
            }
        }

        private fun handleRowClick() {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }
}
