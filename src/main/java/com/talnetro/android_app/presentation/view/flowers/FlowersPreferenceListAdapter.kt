/*
 * Shows a list of flower-sort preference rows in a RecyclerView and reports taps on a row's sort
 * or like button to a Listener. updateItems sorts the incoming list and stores it twice: once as
 * the full set and once as the displayed set. filterItems then rebuilds the displayed set from the
 * full set. updateItem swaps a changed row into both lists. Every adapter position indexes
 * visibleItems, so allItems is only read when the displayed set is rebuilt.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import java.math.BigDecimal

class FlowersPreferenceListAdapter(
    private var listener: Listener?,
    private val showAbbr: Boolean,
    private var actionsHidden: Boolean
) : RecyclerView.Adapter<FlowersPreferenceListAdapter.ViewHolder>() {

    /**
     * Full sorted list from the last updateItems call, kept so a new filter can start from
     * everything again.
     */
    private val allItems = mutableListOf<BaseLike>()
    /**
     * Subset currently shown; item count and binding positions refer to this list only.
     */
    private val visibleItems = mutableListOf<BaseLike>()
    /**
     * Formatter used only for the purchase percent label.
     */
    private val percentFormat = BigDecimalUtils.createFormat(2)

    interface Listener {
        fun onLikeClicked(like: BaseLike)
        fun onSortClicked(sort: TFlowerSort)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun getItemCount() = visibleItems.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flower_preference, parent, false))
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Precondition: every bound item must have a flowerSort, or the !! on the next line
        // throws.
        val item = visibleItems[position]
        val sort = item.flowerSort!!
        // A missing purchase percent counts as zero, so the label is hidden for it.
        val percent = (sort.purchasePercent ?: BigDecimal.ZERO).toDouble()

        with (holder.itemView) {
            val photo = findViewById<ImageView>(R.id.flower_photo)
            val name = findViewById<TextView>(R.id.flower_name)
            val size = findViewById<TextView>(R.id.flower_size)
            val abbr = findViewById<TextView>(R.id.flower_abbr)
            val percentView = findViewById<TextView>(R.id.purchase_percent)
            val status = findViewById<ImageView>(R.id.preference_status)
            val marketButton = findViewById<View>(R.id.sort_button)
            val likeButton = findViewById<View>(R.id.like_button)
            Glide.with(photo.context)
                .load(sort.imgUrl)
                .into(photo)

            // With showAbbr set, the type abbreviation goes before the name; a null abbreviation
            // prints as "null".
            name.text = if (showAbbr) "${item.flowerType?.abr} ${sort.name.capitalize()}" else sort.name.capitalize()
            // For sizes "60" and "70" this reads "<label> 60 - 70". With no sizeTo, a trailing
            // space is left, and a missing sizeFrom shows "?".
            size.text = "${resources.getString(R.string.size_label)} ${sort.sizeFrom?.name ?: "?"} ${sort.sizeTo?.let { "- ${it.name}" } ?: ""}"
            // A null abbreviation or the literal "n/a" gives an empty label; otherwise it is
            // wrapped in parentheses.
            abbr.text = sort.abr.takeIf { it != null && it != "n/a" }?.let { "($it)" } ?: ""
            if (percent > 0) {
                percentView.text = "${percentFormat.format(sort.purchasePercent)} %"
                percentView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not a
                // percent is shown.
                percentView.visibility = View.INVISIBLE
            }

            // An active item always shows the active icon, whatever its preference. Values other
            // than "negative" or "positive" fall back to neutral.
            status.setImageResource(
                if (item.isActive) R.drawable.ic_preference_active
                else if (item.preference == "negative") R.drawable.ic_preference_negative
                else if (item.preference == "positive") R.drawable.ic_preference_positive
                else R.drawable.ic_preference_neutral
            )

            marketButton.setOnClickListener { this@FlowersPreferenceListAdapter.onSortButtonClick(sort, it) }


            // The like listener is attached only while actions are shown; a hidden button keeps
            // any listener from an earlier bind.
            if (!actionsHidden) {
                likeButton.setOnClickListener { this@FlowersPreferenceListAdapter.onLikeButtonClick(item, it) }
                likeButton.visibility = View.VISIBLE
            } else {
                likeButton.visibility = View.GONE
            }
        }
    }

    private fun onSortButtonClick(sort: TFlowerSort, view: View) { listener?.onSortClicked(sort) }

    private fun onLikeButtonClick(like: BaseLike, view: View) { listener?.onLikeClicked(like) }

    /**
     * Both conditions must hold. A null color matches all colors, and an empty name matches all
     * names. For example, "ros" matches the name "Rose" or the abbreviation "ROS"
     * case-insensitively.
     */
    fun filterItems(name: String, color: TFlowerColor?) {
        visibleItems.clear()
        visibleItems.addAll(allItems
            .filter {
                (color == null || color.id == it.flowerSort?.flowerColorId) &&
                        (name.isEmpty() || (it.flowerSort?.name ?: "").lowercase()
                            .contains(name.lowercase())
                                || (it.flowerSort?.abr ?: "").lowercase()
                            .contains(name.lowercase()))
            })
        notifyDataSetChanged()
    }

    fun setActionsHidden(hidden: Boolean) {
        // Rebinds all rows only when the value actually changes.
        if (hidden != this.actionsHidden) {
            this.actionsHidden = hidden
            notifyDataSetChanged()
        }
    }

    /**
     * Items are looked up with equals in each list separately. Only a change to a displayed row
     * triggers a rebind, at its position in visibleItems.
     */
    fun updateItem(item: BaseLike) {
        val allIdx = allItems.indexOf(item)
        if (allIdx != -1) {
            allItems[allIdx] = item
        }
        val visibleIdx = visibleItems.indexOf(item)
        if (visibleIdx != -1) {
            visibleItems[visibleIdx] = item
            notifyItemChanged(visibleIdx)
        }
    }

    /**
     * A null active flag or null percent sorts after non-null values, because the descending
     * comparator reverses Kotlin's nulls-first order.
     */
    fun updateItems(list: List<BaseLike>) {
        // Active sorts first, then by purchase percent (highest first), then by name
        val sorted = list
            .sortedWith(
                compareByDescending<BaseLike> { it.flowerSort?.active }
                    .thenByDescending { it.flowerSort?.purchasePercent }
                    .thenBy { it.flowerSort?.name?.lowercase() }
            )

        allItems.clear()
        allItems.addAll(sorted)
        // Any filter applied earlier is dropped, so every sorted item becomes visible again.
        visibleItems.clear()
        visibleItems.addAll(sorted)
   }

}
