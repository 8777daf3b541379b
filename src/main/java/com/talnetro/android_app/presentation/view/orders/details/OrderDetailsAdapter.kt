/*
 * Shows a mutable list of order-detail rows in a RecyclerView, using either a full or a compact
 * layout for every position depending on the compact flag. onCreateViewHolder inflates the layout
 * that matches getItemViewType, and onBindViewHolder passes each row to that holder's bind. bind
 * fills in text, colours, a status icon and a click callback to the Listener. Both holders share
 * setColor, four colours resolved once from the Context, and orderState; when
 * DOrderDetails.isLocked reports orderState as locked, the confirmation views are hidden. setRows
 * diffs the old rows against the new ones with OrderDetailsCallback before replacing the list. The
 * payload overload of onBindViewHolder turns the diff's Bundle into blink animations, which
 * lastAnimatedPosition gates.
 */
package com.talnetro.android_app.presentation.view.orders.details

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * rows is the caller's MutableList object itself, and setRows and setOrderState clear and refill
 * it in place, so the caller's list changes too. compact and orderState are vars that
 * toggleCompact and setOrderState rewrite, and each of those calls rebinds every item.
 */
class OrderDetailsAdapter(
    private val rows: MutableList<DOrderDetails.Row>,
    private val listener: Listener,
    private val decimalFormat: DecimalFormat,
    private var compact: Boolean,
    private var orderState: String,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Colours are resolved once here instead of on each bind. Negative marks deficits, surplus
     * marks confirmed amounts above the ordered amount, ok marks confirmed or settled values, and
     * neutral covers unconfirmed text and rows pending review.
     */
    private val negativeColor: Int = ContextCompat.getColor(context, R.color.order_row_negative)
    private val neutralColor: Int = ContextCompat.getColor(context, R.color.order_row_neutral)
    private val okColor: Int = ContextCompat.getColor(context, R.color.order_row_ok)
    private val surplusColor: Int = ContextCompat.getColor(context, R.color.order_row_surplus)

    /**
     * These are the view-type codes returned by getItemViewType; onCreateViewHolder gives any
     * value other than fullViewType the short layout.
     */
    private val fullViewType = 1
    private val shortViewType = 2

    /**
     * This is the highest position that has run the change animation since the last setRows or
     * setOrderState; starting at -1 lets position 0 animate first.
     */
    private var lastAnimatedPosition = -1

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every child view is looked up again on each bind, and each !! throws if the inflated
         * layout lacks that id. All visibilities are set explicitly on every call, so a recycled
         * view keeps nothing from the row it showed before.
         */
        fun bind(currentRow: DOrderDetails.Row) {
            val contentLayout: View = itemView.findViewById(R.id.row_state_indicator)!!
            val icon: ImageView = itemView.findViewById(R.id.flower_icon)!!
            val title: TextView = itemView.findViewById(R.id.flower_title)!!
            val orderType: TextView = itemView.findViewById(R.id.order_type)!!
            val note: TextView = itemView.findViewById(R.id.order_note)!!
            val vpr: View = itemView.findViewById<TextView>(R.id.vpr_marker)!!
            val countryName: TextView = itemView.findViewById(R.id.countries)!!
            val orderedFb: TextView = itemView.findViewById(R.id.ordered_fb)!!
            val deficitLabel: TextView = itemView.findViewById(R.id.deficit_label)!!
            val confirmed: TextView = itemView.findViewById(R.id.confirmed_fb)!!
            val orderStateImage: ImageView = itemView.findViewById(R.id.order_state_image)!!
            val plantationName: TextView = itemView.findViewById(R.id.plantations)!!

            setColor(currentRow, contentLayout)

            // Glide loads the sort's image into the icon, and the type's bundled drawable is shown
            // while it loads.
            val iconResId = FlowerTypesDefImages.drawableForType(currentRow.flowerType.id)
            Glide.with(itemView.context)
                .load(currentRow.flowerSort.imgUrl)
                .placeholder(AppCompatResources.getDrawable(itemView.context, iconResId))
                .into(icon)

            // The type short name and the sort name are joined by a space, and a null short name
            // leaves a leading space. If the result is over 25 characters, it is cut to 22
            // characters plus "...", so 30 characters become 25. The size name is appended after
            // the cut, so it is never truncated.
            val prefix = StringBuilder()
            prefix.append(currentRow.flowerType.shortName ?: "")
            prefix.append(" ")
            prefix.append(currentRow.flowerSort.name)
            var prefixString = prefix.toString()
            if (prefixString.length > 25) {
                prefixString = "${prefixString.substring(0, 22)}..."
            }
            title.text = "$prefixString ${currentRow.flowerSize.name}"

            // A null comment becomes empty text, which sets the note to GONE so it takes no space
            // in the row.
            val noteText: CharSequence = if (currentRow.comment == null) "" else currentRow.comment!!
            note.text = noteText
            note.visibility = if (noteText.isNotEmpty()) View.VISIBLE else View.GONE

            // Order Type (ADD > PSO > invisible)
            if (currentRow.added) {
                orderType.text = "ADD"
                orderType.visibility = View.VISIBLE
            } else {
                if (!currentRow.pso) {
                    // INVISIBLE, unlike GONE, keeps the label's space in the layout when the row
                    // is neither ADD nor PSO.
                    orderType.text = "   "
                    orderType.visibility = View.INVISIBLE
                } else {
                    orderType.text = "PSO"
                    orderType.visibility = View.VISIBLE
                }
            }

            // The country with id 27 is shown as a marker instead of in the country list
            val vprCountries = currentRow.countries
            // countries may be null; comparing with == true turns that null result into false, so
            // the marker is GONE.
            val isVpr = vprCountries?.any { it.id == 27 } == true
            vpr.visibility = if (isVpr) View.VISIBLE else View.GONE

            // For countries [27, A, B], the marker is shown and the text reads "A, B", using each
            // country's abr or else its name. A null list gives empty text.
            val displayCountries = vprCountries?.filter { it.id != 27 }
            val countryDisplay = displayCountries?.joinToString(", ") { it.abr ?: it.name } ?: ""
            countryName.text = countryDisplay
            countryName.setTextColor(if (currentRow.confirmed) okColor else neutralColor)

            orderedFb.text = decimalFormat.format(currentRow.orderedFb)

            // The first matching case wins. An added row still under review shows its confirmed
            // amount followed by "?". Next, a negative deficit shows the deficit itself in the
            // negative colour. Next, a confirmed amount above the ordered one shows the
            // difference, so ordered 100 and confirmed 120 give "+ " and the formatted 20. Any
            // other row shows "OK".
            val stateImage: Int
            if (currentRow.added && currentRow.needsReview) {
                deficitLabel.text = itemView.resources.getString(R.string.pendingStatus)
                confirmed.text = "${decimalFormat.format(currentRow.confirmedFb)} ?"
                confirmed.setTextColor(neutralColor)
                stateImage = R.drawable.ic_state_unconfirmed
            } else if (currentRow.deficit < BigDecimal.ZERO) {
                deficitLabel.text = itemView.resources.getString(R.string.negativeStatus)
                confirmed.text = decimalFormat.format(currentRow.deficit)
                confirmed.setTextColor(negativeColor)
                stateImage = R.drawable.ic_state_negative
            } else if (currentRow.confirmedFb > currentRow.orderedFb) {
                deficitLabel.text = itemView.resources.getString(R.string.positiveStatus)
                confirmed.text = "+ ${decimalFormat.format(currentRow.confirmedFb - currentRow.orderedFb)}"
                confirmed.setTextColor(surplusColor)
                stateImage = R.drawable.ic_state_surplus
            } else {
                deficitLabel.text = itemView.resources.getString(R.string.pendingStatus)
                confirmed.text = "OK"
                confirmed.setTextColor(okColor)
                stateImage = R.drawable.ic_state_ok
            }

            orderStateImage.setImageResource(stateImage)

            // A locked state hides the label, amount and icon with INVISIBLE, so they still take
            // their space and the values set above are kept but not seen.
            if (DOrderDetails.isLocked(orderState)) {
                deficitLabel.visibility = View.INVISIBLE
                confirmed.visibility = View.INVISIBLE
                orderStateImage.visibility = View.INVISIBLE
            } else {
                deficitLabel.visibility = View.VISIBLE
                confirmed.visibility = View.VISIBLE
                orderStateImage.visibility = View.VISIBLE
            }

            // Plantations: the first two, then the count of the rest
            if (currentRow.plantations != null && currentRow.plantations.size > 2) {
                val firstLine = currentRow.plantations.subList(0, 2).joinToString(separator = "\n") {
                    val rawString = it?.name
                    if (currentRow.confirmed) "\u2022 ${rawString ?: "???"}" else rawString ?: "???"
                }
                val remaining = itemView.resources.getString(R.string.more)
                plantationName.text = "$firstLine\n${if (currentRow.confirmed) "\u2022 " else ""}$remaining ${currentRow.plantations.size - 2}"
            } else {
                val nlPlantations = currentRow.plantations?.joinToString(separator = "\n") {
                    val rawString = it?.name
                    if (currentRow.confirmed) "\u2022 ${rawString ?: "???"}" else rawString ?: "???"
                }
                // A null plantations list makes the joined value null, which leaves the TextView
                // empty.
                plantationName.text = nlPlantations
            }
            plantationName.setTextColor(if (currentRow.confirmed) okColor else neutralColor)

            // The listener is set again on every bind so that a recycled view reports the row it
            // currently shows.
            itemView.setOnClickListener {
                listener.onRowClicked(currentRow)
            }
        }

        /**
         * Called from onViewRecycled so that a blink started for one row does not carry over to
         * the next row bound to this view.
         */
        fun clearAnimations() {
            itemView.findViewById<View>(R.id.confirmed_fb)!!.clearAnimation()
            itemView.findViewById<View>(R.id.ordered_fb)!!.clearAnimation()
        }
    }

    /**
     * This holder is the compact counterpart of ViewHolder: it has no flower icon and no deficit
     * label, uses the small unconfirmed drawable, and shows plantations on one line.
     */
    @SuppressLint("SetTextI18n")
    inner class ShortViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(currentRow: DOrderDetails.Row) {
            val contentLayout: View = itemView.findViewById(R.id.row_state_indicator_short)!!
            val title: TextView = itemView.findViewById(R.id.flower_title_short)!!
            val orderType: TextView = itemView.findViewById(R.id.order_type_short)!!
            val note: TextView = itemView.findViewById(R.id.order_note_short)!!
            val vpr: View = itemView.findViewById<TextView>(R.id.vpr_marker_short)!!
            val countryName: TextView = itemView.findViewById(R.id.countries_short)!!
            val orderedFb: TextView = itemView.findViewById(R.id.ordered_fb_short)!!
            val confirmed: TextView = itemView.findViewById(R.id.confirmed_fb_short)!!
            val orderStateImage: ImageView = itemView.findViewById(R.id.order_state_image_short)!!
            val plantationName: TextView = itemView.findViewById(R.id.plantations_short)!!

            setColor(currentRow, contentLayout)

            val prefix = StringBuilder()
            prefix.append(currentRow.flowerType.shortName ?: "")
            prefix.append(" ")
            prefix.append(currentRow.flowerSort.name)
            var prefixString = prefix.toString()
            if (prefixString.length > 25) {
                prefixString = "${prefixString.substring(0, 22)}..."
            }
            val noteText: CharSequence = if (currentRow.comment == null) "" else currentRow.comment!!
            title.text = "$prefixString ${currentRow.flowerSize.name}"
            note.text = noteText
            note.visibility = if (noteText.isNotEmpty()) View.VISIBLE else View.GONE

            // Order Type (ADD > PSO > invisible)
            if (currentRow.added) {
                orderType.text = "ADD"
                orderType.visibility = View.VISIBLE
            } else {
                if (!currentRow.pso) {
                    orderType.text = "   "
                    orderType.visibility = View.INVISIBLE
                } else {
                    orderType.text = "PSO"
                    orderType.visibility = View.VISIBLE
                }
            }

            // The country with id 27 is shown as a marker instead of in the country list
            val vprCountries = currentRow.countries
            val isVpr = vprCountries?.any { it.id == 27 } == true
            vpr.visibility = if (isVpr) View.VISIBLE else View.GONE

            val displayCountries = vprCountries?.filter { it.id != 27 }
            val countryDisplay = displayCountries?.joinToString(", ") { it.abr ?: it.name } ?: ""
            countryName.text = countryDisplay
            countryName.setTextColor(if (currentRow.confirmed) okColor else neutralColor)

            orderedFb.text = decimalFormat.format(currentRow.orderedFb)

            val stateImage: Int
            if (currentRow.added && currentRow.needsReview) {
                confirmed.text = "${decimalFormat.format(currentRow.confirmedFb)} ?"
                confirmed.setTextColor(neutralColor)
                stateImage = R.drawable.ic_state_unconfirmed_small
            } else if (currentRow.deficit < BigDecimal.ZERO) {
                confirmed.text = decimalFormat.format(currentRow.deficit)
                confirmed.setTextColor(negativeColor)
                stateImage = R.drawable.ic_state_negative
            } else if (currentRow.confirmedFb > currentRow.orderedFb) {
                confirmed.text = "+ ${decimalFormat.format(currentRow.confirmedFb - currentRow.orderedFb)}"
                confirmed.setTextColor(surplusColor)
                stateImage = R.drawable.ic_state_surplus
            } else {
                confirmed.text = "OK"
                confirmed.setTextColor(okColor)
                stateImage = R.drawable.ic_state_ok
            }

            orderStateImage.setImageResource(stateImage)

            // Only the amount and the icon exist to hide here, and INVISIBLE keeps their space as
            // in the full layout.
            if (DOrderDetails.isLocked(orderState)) {
                confirmed.visibility = View.INVISIBLE
                orderStateImage.visibility = View.INVISIBLE
            } else {
                confirmed.visibility = View.VISIBLE
                orderStateImage.visibility = View.VISIBLE
            }

            // Plantations: the first one, then the count of the rest
            if (currentRow.plantations != null && currentRow.plantations.size > 1) {
                val firstName = currentRow.plantations.firstOrNull()?.name ?: "???"
                val prefix2 = if (currentRow.confirmed) "\u2022 " else ""
                val remaining = itemView.resources.getString(R.string.more)
                plantationName.text = "$prefix2$firstName +$remaining ${currentRow.plantations.size - 1}"
            } else {
                val nlPlantations = currentRow.plantations?.joinToString(separator = "\n") {
                    val rawString = it?.name
                    if (currentRow.confirmed) "\u2022 ${rawString ?: "???"}" else rawString ?: "???"
                }
                plantationName.text = nlPlantations
            }
            plantationName.setTextColor(if (currentRow.confirmed) okColor else neutralColor)

            itemView.setOnClickListener { listener.onRowClicked(currentRow) }
        }

        fun clearAnimations() {
            itemView.findViewById<View>(R.id.confirmed_fb_short)!!.clearAnimation()
            itemView.findViewById<View>(R.id.ordered_fb_short)!!.clearAnimation()
        }
    }

    /**
     * Colours the row's state strip; the first matching state wins:
     * PSO > marked > sort/size replacement > added > deficit (unless locked) > normal (hidden).
     */
    private fun setColor(currentRow: DOrderDetails.Row, contentLayout: View) {
        when {
            currentRow.pso -> {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setBackgroundResource(R.color.row_state_pso)
            }
            currentRow.minimized -> {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setBackgroundResource(R.color.row_state_marked)
            }
            // isNullOrEmpty treats a null replacement list the same as an empty one.
            !currentRow.sortReplacements.isNullOrEmpty() || !currentRow.sizeReplacements.isNullOrEmpty() -> {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setBackgroundResource(R.color.row_state_replacement)
            }
            currentRow.added -> {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setBackgroundResource(R.color.row_state_added)
            }
            // The null check guards the comparison. Unlike bind, this case is skipped when the
            // state is locked, so a locked row with a negative deficit and no earlier flag falls
            // through to the normal case with its strip GONE.
            currentRow.deficit != null && currentRow.deficit < BigDecimal.ZERO && !DOrderDetails.isLocked(orderState) -> {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setBackgroundResource(R.color.row_state_deficit)
            }
            else -> {
                contentLayout.visibility = View.GONE
                contentLayout.setBackgroundResource(R.color.row_state_normal)
            }
        }
    }

    /**
     * Every position changes view type, so the whole list is rebound, and onCreateViewHolder
     * inflates the other layout for new holders.
     */
    fun toggleCompact() {
        compact = !compact
        notifyDataSetChanged()
    }

    /**
     * DiffUtil compares the current rows with nRows before the list is replaced, so the callback
     * sees both versions. The dispatched notify calls only schedule rebinding, and by the time
     * binding runs, rows already holds nRows. Resetting lastAnimatedPosition lets changed items
     * blink again.
     */
    fun setRows(nRows: List<DOrderDetails.Row>) {
        val callback = OrderDetailsCallback(rows, nRows)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(this)
        rows.clear()
        rows.addAll(nRows)
        lastAnimatedPosition = -1
    }

    /**
     * This changes the state read by bind and setColor, and it empties rows. The list therefore
     * shows nothing until the next setRows supplies rows, and that diff then reports them as
     * insertions.
     */
    fun setOrderState(orderState: String) {
        this.orderState = orderState
        rows.clear()
        notifyDataSetChanged()
        lastAnimatedPosition = -1
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == fullViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_details_row, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_details_row_short, parent, false)
            ShortViewHolder(view)
        }
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentRow = rows[position]
        when (holder) {
            is ShortViewHolder -> { holder.bind(currentRow) }
            is ViewHolder -> { holder.bind(currentRow) }
        }
    }

    /**
     * A full bind always runs first, and only the first payload is read; it must be a Bundle, or
     * the cast throws. ROW_CHANGED_KEY animates the ordered amount, and CN or DF changes animate
     * the confirmed amount. A missing key reads as false, so nothing animates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        this.onBindViewHolder(holder, position)
        if (payloads.isEmpty()) return
        val payloadBundle = payloads[0] as Bundle
        val isRowChanged = payloadBundle.getBoolean(OrderDetailsCallback.ROW_CHANGED_KEY)
        val isValueChanged = payloadBundle.getBoolean(OrderDetailsCallback.CN_CHANGED_KEY) || payloadBundle.getBoolean(OrderDetailsCallback.DF_CHANGED_KEY)
        animateChanges(position, holder, isRowChanged, isValueChanged)
    }

    private fun animateChanges(position: Int, holder: RecyclerView.ViewHolder, isRowChanged: Boolean, isValueChanged: Boolean) {
        // Only positions beyond the highest one already animated will blink. For example, after
        // positions 3 and 7 animate, a later payload bind of position 5 gets no animation until
        // setRows or setOrderState resets the counter.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position
            // Both flagged views start the same loaded Animation instance, so they run together.
            val animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.value_changed)
            when (holder) {
                is ShortViewHolder -> {
                    val orderedFb: View = holder.view.findViewById(R.id.ordered_fb_short)!!
                    val confirmed: View = holder.view.findViewById(R.id.confirmed_fb_short)!!
                    if (isRowChanged) orderedFb.startAnimation(animation)
                    if (isValueChanged) confirmed.startAnimation(animation)
                }
                is ViewHolder -> {
                    val orderedFb: View = holder.view.findViewById(R.id.ordered_fb)!!
                    val confirmed: View = holder.view.findViewById(R.id.confirmed_fb)!!
                    if (isRowChanged) orderedFb.startAnimation(animation)
                    if (isValueChanged) confirmed.startAnimation(animation)
                }
            }
        }
    }

    /**
     * Animations are cleared so that a view reused for another row does not keep blinking.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ShortViewHolder -> holder.clearAnimations()
            is ViewHolder -> holder.clearAnimations()
        }
    }

    /**
     * All positions share one view type, so the compact flag alone chooses the layout.
     */
    override fun getItemViewType(position: Int): Int = if (compact) shortViewType else fullViewType

    /**
     * onRowClicked receives the row whose item view was tapped; it is wired up in both holders'
     * bind.
     */
    interface Listener {
        fun onRowClicked(row: DOrderDetails.Row)
    }
}
