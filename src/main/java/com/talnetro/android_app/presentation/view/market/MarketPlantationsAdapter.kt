/*
 * Shows plantation propositions as RecyclerView rows, keeping a full list and a separate visible
 * list that the rows are drawn from. Both start sorted with the higher specialOffer first, then by
 * newest createdAt. filter re-sorts the full list, rebuilds the visible list from it by a name
 * search, and redraws. updateData replaces only the full list, so the rows change after the next
 * filter call.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.ItemPlantationProposition1Binding
import com.talnetro.android_app.presentation.model.market.SummaryPlantationProposition
import java.math.BigDecimal

class MarketPlantationsAdapter(
    propositions: List<SummaryPlantationProposition>,
    private var listener: Listener,
    context: Context
) : RecyclerView.Adapter<MarketPlantationsAdapter.ViewHolder>() {
    /**
     * With Kotlin's compareValues, a null specialOffer or createdAt sorts below any value, so
     * under descending order those entries go to the end of their group.
     */
    private val allItems: MutableList<SummaryPlantationProposition> = propositions.sortedWith(
        compareByDescending<SummaryPlantationProposition> { it.specialOffer }
            .thenByDescending { it.createdAt }
    ).toMutableList()
    /**
     * A separate copy, so clearing and refilling it in filter leaves allItems whole.
     */
    private val visibleItems = allItems.toMutableList()
    private val activeColor = ContextCompat.getColor(context, R.color.plantation_embargo)
    private val inactiveColor = ContextCompat.getColor(context, R.color.plantation_regular)
    private val label = "FB"

    /**
     * Replaces the view's text with s and strikes through all of it, from index 0 to s.length.
     */
    private fun setStrikethroughText(view: TextView, s: String) {
        view.setText(s, TextView.BufferType.SPANNABLE)
        (view.text as Spannable).setSpan(
            StrikethroughSpan(),
            0,
            s.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    
    interface Listener {
        fun onPlantationClick(proposition: SummaryPlantationProposition)
    }
    
    /**
     * Holds the index of the row bound most recently, which under recycling is not always the one
     * in view.
     */
    var position = 0
        private set

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visibleItems[position])
        this.position = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlantationProposition1Binding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The chosen order is stored back into allItems, so it is also what any later filter starts
     * from.
     */
    fun filter(query: String?, sortBySpecialOffer: Boolean) {
        visibleItems.clear()
        val sortedItems = if (sortBySpecialOffer) {
            allItems.sortedWith(
                compareByDescending<SummaryPlantationProposition> { it.specialOffer }
                    .thenByDescending { it.createdAt }
            )
        } else {
            allItems.sortedByDescending { it.createdAt }
        }
        allItems.clear()
        allItems.addAll(sortedItems)
        
        // Matches a whole word only, ignoring case: the query "rose" matches the name "Red Rose
        // Farm", but "rose farm" or "ros" do not. Items with no plantation or name never match,
        // and a null or empty query keeps every item.
        val filteredItems = if (query != null && query.isNotEmpty()) {
            allItems.filter {
                val plantationName = it.plantation?.name?.split(" ")
                plantationName?.any { name -> name.equals(query, ignoreCase = true) } ?: false
            }
        } else {
            allItems
        }
        visibleItems.addAll(filteredItems)
        // The whole list is redrawn because the filter can change any number of rows.
        notifyDataSetChanged()
    }


    fun updateData(items: List<SummaryPlantationProposition>) {
        allItems.clear()
        allItems.addAll(items.sortedWith(
            compareByDescending<SummaryPlantationProposition> { it.specialOffer }
                .thenByDescending { it.createdAt }
        ))
    }
    
    override fun getItemCount(): Int = visibleItems.size

    inner class ViewHolder(
        private val binding: ItemPlantationProposition1Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(proposition: SummaryPlantationProposition) {
            val isEmbargo = proposition.embargo != null
            // Embargo badge
            binding.embargoIcon.isVisible = isEmbargo
            binding.tvPlantation.setTextColor(if (isEmbargo) activeColor else inactiveColor)

            // Plantation name
            binding.tvPlantation.text = "${proposition.plantation?.name?.capitalize() ?: "???"}"
            // The struck-through text is the name as stored, without the capitalize call from the
            // line above.
            if (isEmbargo) {
                setStrikethroughText(binding.tvPlantation, "${proposition.plantation?.name ?: "???"}")
            }
            
            // Plantation details
            binding.tvCountry.text = proposition.country?.abr?.uppercase() ?: proposition.country?.name?.capitalize() ?: "???"
            binding.tvBoxTypes.text = proposition.boxTypes?.joinToString(", ") { it.orEmpty().uppercase() }
            binding.tvFbLabel.text = label
            // A null total shows as 0.
            binding.tvFb.text = "${proposition.fbTotal ?: BigDecimal.ZERO}"
            // Time and Date
            binding.tvTime.text = proposition.createdAt?.formatDate("HH:mm:ss")
            binding.tvDate.text = proposition.createdAt?.formatDate("dd-MM-yyyy")
            // Special Offer
            val fbSpecial = proposition.fbSpecial ?: BigDecimal.ZERO
            // The badge shows only for a value strictly above zero, so a null, zero or negative
            // value hides both the icon and the amount.
            if (fbSpecial > BigDecimal.ZERO) {
                binding.specialOfferIcon.visibility = View.VISIBLE
                binding.tvFbSpecial.isVisible = true
                binding.tvFbSpecial.text = "$fbSpecial"
            } else {
                binding.specialOfferIcon.visibility = View.GONE
                binding.tvFbSpecial.isVisible = false
            }
            
            // Set again on every bind so that a recycled row reports the proposition it now shows.
            binding.root.setOnClickListener {
                listener.onPlantationClick(proposition)
            }
        }
    }
}
