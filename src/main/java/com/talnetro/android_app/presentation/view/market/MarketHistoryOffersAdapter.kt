/*
 * Feeds a sticky-header list of market offers: each row shows one DOffer, and rows are grouped
 * under headers keyed by the offer's arrival day. The adapter keeps its own mutable copy of the
 * offers, and setOffers refills that copy and asks the list to redraw. Both getView and
 * getHeaderView go through Utils.inflateAdapterViewAndFillViewHolder with a holder factory and a
 * bind function, so all per-row work happens in bindItem and bindHeader. Taps on a row go to the
 * Listener, chosen by the offer's status, deletion reason and history flag.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.domain.model.market.DOffer
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.view.utils.Utils
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list passed in is copied with toMutableList, so later changes to the caller's list do not
 * reach the adapter until setOffers is called.
 */
class MarketHistoryOffersAdapter(boxes: List<DOffer>, context: Context, private var listener: Listener) :
    BaseAdapter(), StickyListHeadersAdapter {
    private val decimalFormat by lazy {
        BigDecimalUtils.createFormat(2)
    }

    /**
     * Prices round up to at most two decimals and drop trailing zeros, with '.' as the decimal
     * separator and a space for grouping: 12.341 becomes 12.35 and 12.50 becomes 12.5.
     */
    private val decimalFormatPrice by lazy {
        val format = DecimalFormat()
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        otherSymbols.groupingSeparator = ' '
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 0
        format.roundingMode = RoundingMode.UP
        format.decimalFormatSymbols = otherSymbols
        format
    }

    private val dateFormat by lazy {
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    }

    private var offers = boxes.toMutableList()

    private val activeColor = ContextCompat.getColor(context, R.color.mtrl_navigation_item_text_color)

    private val inactiveColor = ContextCompat.getColor(context, R.color.mtrl_navigation_bar_ripple_color)

    /**
     * Every row whose arrival time truncates to the same day returns the same id, and the sticky
     * header library uses this id to decide which rows share a header. Rows of one day must be
     * adjacent in offers to appear under a single header.
     */
    override fun getHeaderId(position: Int): Long {
        return ApiUtils.truncateToDay(offers[position].arrived).time
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
        return Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent,
            R.layout.offer_item_head,
            { HeadViewHolder(it) },
            { holder, offer -> bindHeader(holder, offer, position) },
            offers[position]
        )
    }

    data class HeadViewHolder(val headView: View)

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun bindHeader(holder: HeadViewHolder, offer: DOffer, position: Int) = with(holder.headView) {
        findViewById<TextView>(R.id.mi).text = offer.truck?.masterName ?: offer.truck?.name ?: "???"
        findViewById<TextView>(R.id.lg).text = "${offer.point?.name?.trim()}   " +
                formatDate(offer.arrived, "dd-MM-yyyy")
        /**
         * Rm is hidden only on the header at position 0 and shown on every other header. Both
         * states are set because header views are reused.
         */
        findViewById<View>(R.id.Rm).visibility =
            if (position == 0) View.GONE else View.VISIBLE
    }

    override fun getItem(position: Int): DOffer {
        return offers[position]
    }

    override fun getCount(): Int {
        return offers.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    data class ItemViewHolder(val view: View)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent,
            R.layout.offer_item,
            { ItemViewHolder(it) },
            { holder, offer -> bindItem(holder, offer) },
            offers[position]
        )
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun bindItem(holder: ItemViewHolder, offer: DOffer) = with(holder.view) {
        // Falls back from the short type name to the full name, then to an empty string. The empty
        // case is checked below so that no leading space is printed.
        val flowerTypePrefix = offer.flowerType?.shortName?.trim() ?: offer.flowerType?.name?.trim() ?: ""
        // A missing update time shows as ???. Otherwise the time uses the dd-MM-yyyy pattern in
        // the device locale.
        val updateTime = offer.updateAt?.let {
            dateFormat.format(it)
        } ?: "???"
        findViewById<TextView>(R.id.Hc).text = offer.customer?.name?.trim() ?: "???"
        findViewById<TextView>(R.id.ri).text = updateTime
        findViewById<TextView>(R.id.Ge).text = "ID ${offer.id}"
        findViewById<TextView>(R.id.Fh).text =
            "[${offer.status?.shortName ?: offer.status?.name}]"
        findViewById<TextView>(R.id.bg).text = offer.plantation?.name?.trim() ?: ""
        findViewById<TextView>(R.id.yc).text =
            "${offer.country?.abr?.uppercase(Locale.getDefault()) ?: offer.country?.name ?: "?"}"
        // With prefix X, sort A and size 50 the text is "X A: 50". With no prefix it is "A: 50".
        findViewById<TextView>(R.id.ee).text =
            "$flowerTypePrefix${if (flowerTypePrefix.isNotEmpty()) " " else ""}" +
                    "${offer.flowerSort?.name ?: "???"}: ${offer.flowerSize?.name}"
        findViewById<TextView>(R.id.Jb).text =
            "${offer.boxAmount} ${offer.boxType?.uppercase(Locale.getDefault()) ?: ""}"
        findViewById<TextView>(R.id.Bd).text = "${decimalFormat.format(offer.fb)} FB"
        // Writes one line per price entry: the size name, the rounded-up customer price and a
        // dollar sign.
        findViewById<TextView>(R.id.vg).text =
            offer.prices?.joinToString("\n") {
                "${it.flowerSize.name ?: "???"} - ${
                    decimalFormatPrice.format(
                        it.customerPrice
                    )
                } $"
            }

        val isOfferDeleted = offer.deletionReason != null
        // Only status ids 10 and 11 count as active, and a null status counts as inactive.
        val isOfferActive = offer.status?.id == 10 ||
                offer.status?.id == 11

        findViewById<TextView>(R.id.Fh).setTextColor(
            if (isOfferActive) activeColor else inactiveColor
        )

        // This image shows under the same condition that makes a tap open the editor below.
        findViewById<ImageView>(R.id.O3).visibility =
            if (!isOfferActive && !offer.isHistory) View.VISIBLE else View.GONE

        // The text is set even when the view is hidden, so a reused row drops an earlier offer's
        // reason (null clears it).
        with(findViewById<TextView>(R.id.Sc)) {
            visibility = if (!isOfferDeleted) View.GONE else View.VISIBLE
            text = offer.deletionReason?.name
        }

        // Without a flower type, the placeholder falls back to the drawable for type id 1.
        val flowerTypeImgId = FlowerTypesDefImages.drawableForType(offer.flowerType?.id ?: 1)
        Glide
            .with(findViewById<ImageView>(R.id.C3).context)
            .load(offer.flowerSort?.imgUrl ?: "")
            .apply {
                placeholder(
                    AppCompatResources.getDrawable(
                        findViewById<ImageView>(R.id.C3).context,
                        flowerTypeImgId
                    )
                )
            }
            .centerCrop()
            .into(findViewById(R.id.C3))

        // The branches are checked in order. An active deleted offer opens the deletion reasons
        // even if it is history, and an active offer that is neither deleted nor history gets no
        // listener. Passing null removes any listener a reused row still carries from an earlier
        // offer.
        this.setOnClickListener(
            when {
                isOfferActive && isOfferDeleted ->
                    View.OnClickListener {
                        listener.showDeletionReasons(offer)
                    }

                !isOfferActive && !offer.isHistory ->
                    View.OnClickListener {
                        listener.onEditOffer(offer)
                    }

                offer.isHistory ->
                    View.OnClickListener {
                        listener.onOfferDetails(offer)
                    }

                else -> null
            }
        )
    }

    fun setOffers(nItems: List<DOffer>) {
        // If the contents are equal element by element, the redraw is skipped. Otherwise the
        // adapter's own list is refilled in place, and notifyDataSetChanged makes the list rebind
        // its visible rows.
        if (offers == nItems.toMutableList()) { return }

        offers.clear()
        offers.addAll(nItems)
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped row's offer. bindItem decides which of the three methods is called.
     */
    interface Listener {
        fun showDeletionReasons(offer: DOffer)
        fun onEditOffer(offer: DOffer)
        fun onOfferDetails(offer: DOffer)
    }
}
