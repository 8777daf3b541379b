/*
 * Shows flower sort propositions as clickable rows, each with name, color, FB value and embargo
 * markers. The constructor keeps every item in allItems, sorted by purchase percent with the
 * highest first, and shows a copy of that list in visibleItems. filterItems rebuilds visibleItems
 * from allItems by text and by color, then redraws the list. updateData replaces only allItems, so
 * the rows shown change only after the next filterItems call. Row clicks go to the listener.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.databinding.ItemFlowerSortPropositionSummaryBinding
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositions
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

class MarketFlowerSortsAdapter(
    summaries: List<FlowerSortPropositions>,
    private var listener: Listener
) : RecyclerView.Adapter<MarketFlowerSortsAdapter.ViewHolder>() {
    /**
     * A missing sort or purchase percent counts as zero, so such items go to the end.
     */
    private val allItems = summaries.sortedByDescending { it.flowerSort?.purchasePercentPerFlowerType ?: BigDecimal.ZERO }
        .toMutableList()
    private val visibleItems = allItems.toMutableList()

    /**
     * Holds the position most recently passed to onBindViewHolder.
     */
    var boundPosition: Int = 0
        get() = field
        private set

    private val decimalFormat: DecimalFormat by lazy { DecimalFormat() }

    interface Listener {
        fun onSummaryClicked(summary: FlowerSortPropositions)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visibleItems[position])
        boundPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemFlowerSortPropositionSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ItemFlowerSortPropositionSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlowerSortPropositions) {
            // Prefers the type abbreviation and falls back to the type name; with neither, the
            // name has no prefix.
            val abr = item.flowerType?.abr ?: item.flowerType?.name ?: ""
            val sortInvalid = item.flowerSort?.name == null
            val embargo = item.embargo != null
            // A row is drawn in the attention color when it has an embargo or its sort has no
            // name.
            val needRedAttention = embargo || sortInvalid
            // Example: abr "R" and sort name "Naomi" give "R Naomi"; a missing name with
            // flowerSortId 42 gives "ERROR(42)".
            val sortFullName = item.flowerSort?.name ?: "ERROR(${item.flowerSortId})"
            val combinedName = when {
                abr.isNotEmpty() -> "$abr $sortFullName"
                else -> sortFullName
            }

            val embargoColor = R.color.attention_text
            val normalColor = R.color.default_text
            val mainTextColor = ContextCompat.getColor(
                binding.root.context,
                when {
                    needRedAttention -> embargoColor
                    else -> normalColor
                }
            )
            // Items without a flower type pass -1 here.
            val flowerTypeDef = FlowerTypesDefImages.drawableForType(item.flowerType?.id ?: -1)

            val placeholder = AppCompatResources.getDrawable(
                binding.arrowIcon.context,
                flowerTypeDef
            )
            Glide.with(binding.root.context).load(item.flowerSort?.imgUrl)
                .placeholder(placeholder)
                .into(binding.arrowIcon);
            // Setting plain text here also clears the strikethrough span left by an embargoed item
            // that this recycled holder showed before.
            binding.countText.text = combinedName
            binding.countText.setTextColor(mainTextColor)
            if (embargo) {
                applyStrikethrough(binding.countText, combinedName)
            }

            val colorString = item.flowerColor?.name ?: ""
            binding.nameText.text = "($colorString)"

            val fbBigDecimal = item.fb ?: BigDecimal.ZERO
            binding.valueText.text = decimalFormat.format(fbBigDecimal) + " FB"
            // Visibility is set on every bind, so a recycled holder does not keep the icon from an
            // earlier item.
            binding.flowerIcon.visibility = if (embargo) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                listener.onSummaryClicked(item)
            }
        }

    }


    /**
     * Text matches when any space-separated word of the sort name, or the sort abbreviation,
     * equals it ignoring case. For example, "naomi" matches "Red Naomi" but "nao" does not. Null
     * or empty text keeps every item, and a null color skips the color filter.
     */
    fun filterItems(text: String?, color: TFlowerColor?) {
        visibleItems.clear()
        val filteredItems = if (text.isNullOrEmpty()) {
            allItems
        } else {
            allItems.filter { item ->
                val word = item.flowerSort?.name?.split(" ")
                val typeRes = word?.any { it.equals(text, ignoreCase = true) } ?: false
                val abrvRes = item.flowerSort?.abr?.equals(text, ignoreCase = true) ?: false
                typeRes || abrvRes
            }
        }
        // Colors are compared by id, so an item without a color passes only when no color is
        // given.
        val filteredByColor = filteredItems.filter { color == null || it.flowerColor?.id == color.id }
        visibleItems.addAll(filteredByColor)
        notifyDataSetChanged()
    }

    fun updateData(items: List<FlowerSortPropositions>) {
        allItems.clear()
        // Sorts by upper-cased sort name; items without a name sort as "???".
        allItems.addAll(items.sortedBy { it.flowerSort?.name?.uppercase(Locale.getDefault()) ?: "???" })
    }

    override fun getItemCount(): Int = visibleItems.size

    private fun applyStrikethrough(textView: TextView, text: String) {
        // The text is stored with the SPANNABLE buffer type so that the cast on the next line
        // works.
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val textToStrikethrough = textView.text as Spannable
        // The span covers the whole text, from 0 to its length.
        textToStrikethrough.setSpan(
            StrikethroughSpan(),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}
