/*
 * Shows market propositions in a RecyclerView. The constructor sorts the supplied list in place
 * and copies it into a separate visible list. filter rebuilds that visible list from the sorted
 * list, and binding reads rows from it by position. Each row is filled by the inner ViewHolder,
 * which formats prices with one shared formatter and passes row clicks to the Listener.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.ItemMarketProposition3Binding
import com.talnetro.android_app.presentation.model.market.Proposition
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The list passed in is sorted in place during construction, so the caller's own list is reordered
 * too.
 */
class MarketPropositionsAdapter(
    private val propositions: MutableList<Proposition>,
    private val listener: Listener
) :
    RecyclerView.Adapter<MarketPropositionsAdapter.ViewHolder>() {

    private var lastPosition = 0

    /**
     * Holds the rows currently shown, while propositions keeps the full sorted set that filter
     * rebuilds from.
     */
    private val visibleItems = mutableListOf<Proposition>()

    /**
     * Fixes the separators regardless of device locale, so 1234.5 is shown as "1 234.5".
     */
    private val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ' '
    }

    private val formatter = DecimalFormat().apply {
        maximumFractionDigits = 2 // Set the maximum number of fractional digits to 2
        minimumFractionDigits = 0 // Set the minimum number of fractional digits to 0
        // With at most two digits, 1.001 becomes "1.01" rather than "1". Because the minimum is
        // zero, 2.50 is shown as "2.5".
        roundingMode = RoundingMode.UP // Round away from zero
        decimalFormatSymbols = symbols
    }

    init {
        // Sorting must happen before the copy so both lists share the same order.
        propositions.sortWith { p1, p2 -> comparePropositions(p1, p2) }
        visibleItems.addAll(propositions)
    }

    /**
     * Special offers come first, because true compares above false and the result is negated. Ties
     * are broken by plantation name, then flower sort name, then size position ascending. A
     * missing position counts as 99999, so among otherwise equal items, position 3 comes before a
     * null size.
     */
    private fun comparePropositions(mp1: Proposition, mp2: Proposition): Int {
        val c1 = (mp1.proposition.specialOffer ?: false).compareTo(
            mp2.proposition.specialOffer ?: false
        )
        if (c1 != 0) {
            return -1 * c1
        }
        val c2 = (mp1.proposition.plantation?.name ?: "?").compareTo(
            mp2.proposition.plantation?.name ?: "?"
        )
        if (c2 != 0) {
            return c2
        }

        val c3 = (mp1.proposition.flowerSort?.name ?: "?").compareTo(
            mp2.proposition.flowerSort?.name ?: "?"
        )
        return if (c3 != 0) {
            c3
        } else (mp1.proposition.flowerSize?.position ?: 99999).compareTo(
            mp2.proposition.flowerSize?.position ?: 99999
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast is true only for the final row, which is the only row that shows the top
        // separator.
        holder.bind(visibleItems[position], position + 1 == visibleItems.size)
        lastPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMarketProposition3Binding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Queries of two characters or fewer restore the full list. Longer queries keep items whose
     * flower sort name contains the query, ignoring case, so "ros" matches "Rose". Items with no
     * sort name never match a longer query. The whole data set is signalled as changed because
     * every row may differ.
     */
    fun filter(abr: String) {
        visibleItems.clear()
        if (abr.length <= 2) {
            visibleItems.addAll(propositions)
        } else
            visibleItems.addAll(propositions.filter {
                (it.proposition.flowerSort?.name?.lowercase() ?: "")
                    .contains(abr.lowercase())
            })
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemMarketProposition3Binding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(
            proposition: Proposition,
            isLast: Boolean
        ) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
            binding.icon.visibility =
                if (proposition.proposition.specialOffer == true) View.VISIBLE else View.INVISIBLE
            binding.dateText.text = (proposition.proposition.plantation?.name ?: "???").trim()
            binding.statusText.text =
                (proposition.proposition.country?.abr ?: proposition.proposition.country?.name ?: "")
                    .uppercase(Locale.getDefault())

            val sizeText = proposition.proposition.flowerSize?.name ?: ""
            val noteText = proposition.proposition.flowerSort?.name ?: "???"
            val dopText = sizeText

            binding.noteText.text = noteText.trim() + " " + dopText

            // The picture appears when either an embargo or a dislike is present.
            binding.picture.visibility =
                if (proposition.embargo != null || proposition.dislike != null) View.VISIBLE else View.INVISIBLE
            binding.priceText.text = proposition.proposition.formattedFb()


            // With bunches, the title gets one line per bunch. The count gets the prices of every
            // bunch in sequence, and a bunch without prices adds an empty line.
            val bunches = proposition.proposition.bunches
            if (bunches != null) {
                binding.titleText.text =
                    bunches.joinToString("\n") { "${it.flowerSize?.name ?: "???"} - ${it.bunchesAmount}" }
                binding.countText.text =
                    bunches.joinToString("\n") {
                        it.prices?.joinToString("\n") { finalPrice ->
                            "${finalPrice.flowerSize?.name ?: "???"} - ${
                                formatter.format(
                                    finalPrice.customerPrice
                                )
                            } $"
                        } ?: ""
                    }
            } else {
                // Without bunches, amounts appear only when withPrices is true; otherwise each
                // line reads like "M - ? $".
                val isMono = proposition.proposition.withPrices
                val monoSize = proposition.proposition.bunchesSummary()
                binding.titleText.text = monoSize.uppercase(Locale.getDefault())
                binding.countText.text = proposition.proposition.prices?.joinToString("\n") {
                    "${it.flowerSize?.name ?: "???"} - ${
                        if (isMono) {
                            formatter.format(it.customerPrice)
                        } else "?"
                    } $"
                }

            }

            binding.separatorTop.visibility = if (isLast) View.VISIBLE else View.GONE
            // Setting the listener on every bind means a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                listener.onPropositionClick(proposition)
            }
            // The background is set in both cases so a recycled view does not keep a previous
            // row's highlight.
            val color =
                if (proposition.proposition.specialOffer == true) R.color.highlighted_background else R.color.default_background

            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    color
                )
            )

        }
    }

    interface Listener {
        fun onPropositionClick(proposition: Proposition)
    }
}
