/*
 * Shows a read-only summary of one order in a dialog: the highlighted order number, header fields,
 * a state badge, and orderedFb totals per flower type, for PSO rows, and overall, plus a count of
 * rows with a positive amount. newInstance stores the order head and details in the arguments
 * bundle, and onActivityCreated reads them back, so the dialog must be built through newInstance
 * or the non-null assertions throw. onCreateView returns the lazily inflated binding, and
 * onActivityCreated fills it, calling bindHeader for the header fields. onStart stretches the
 * window to full width on screens whose smallest width is under 600dp.
 */
package com.talnetro.android_app.presentation.view.orders.update.info

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.DialogOrderUpdateInfoBinding
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode

class UpdateInfoDialog : DialogFragment(R.layout.dialog_order_update_info) {

    /**
     * Inflated on first access, which happens in onCreateView; NONE skips synchronization because
     * the binding is used from the UI callbacks of this fragment.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogOrderUpdateInfoBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onActivityCreated before bindHeader reads it; any earlier access throws.
     */
    private lateinit var head: DOrder

    private lateinit var details: DOrderDetails

    companion object {

        /**
         * The keys here must match the ones read in onActivityCreated.
         */
        fun newInstance(head: DOrder, details: DOrderDetails) = UpdateInfoDialog().apply {
            arguments = Bundle().apply {
                putParcelable("ex_details", details)
                putParcelable("ex_head", head)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The assertion throws if the dialog was created without newInstance and so has no
        // arguments.
        head = arguments?.getParcelable<DOrder>("ex_head")!!

        details = arguments?.getParcelable<DOrderDetails>("ex_details")!!

        // One formatter is shared by every amount shown below.
        val obundle = BigDecimalUtils.createFormat(3)

        with(binding) {

            // Built as label, space, id so that highlightParts can locate both parts inside it.
            val sextext = "${getString(R.string.orderLabel)} ${head.orderId}"

            textOne.text = textOne.context.highlightParts(
                sextext,
                "${getString(R.string.orderLabel)} ",
                "${head.orderId}"
            )

            bindHeader()

            // Non-PSO rows are grouped by flower type; groupBy keeps the types in order of first
            // appearance, so rows A:2, B:1, A:3 give the lines "A: 5 FB" and "B: 1 FB" in the
            // formatter's style.
            val list = details.rows.filter { !it.pso }

            list.groupBy { it.flowerType }.let {
                if (it.isEmpty()) {
                    textNine.visibility = View.GONE
                    viewOne.visibility = View.GONE
                } else {
                    // Indexing into keys lines up with the mapped sums because both follow the
                    // map's entry order; reduce needs no seed because every group holds at least
                    // one row.
                    textNine.text = it
                        .map { group -> group.value.map { row -> row.orderedFb } }
                        .map { bigDecimalList -> bigDecimalList.reduce { acc, el -> acc + el } }
                        .mapIndexed { index, bigDecimal -> "${it.keys.toList()[index].name.trim()}: ${obundle.format(bigDecimal)} FB" }
                        .joinToString("\n")
                    textNine.visibility = View.VISIBLE
                    viewOne.visibility = View.VISIBLE
                }
            }

            val psoList = details.rows.filter { it.pso }

            psoList.let {
                // The fold starts from ZERO, so with no PSO rows the sum is zero and the PSO line
                // and its divider stay hidden.
                if (it.map { bd -> bd.orderedFb }.fold(BigDecimal.ZERO) { acc, el -> acc + el } == BigDecimal.ZERO) {
                    textTen.visibility = View.GONE
                    viewTwo.visibility = View.GONE
                } else {
                    textTen.visibility = View.VISIBLE
                    viewTwo.visibility = View.VISIBLE
                    textTen.text = "PSO: ${obundle.format(it.map { row -> row.orderedFb }.fold(
                        BigDecimal.ZERO
                    ) { acc, el -> acc + el })} FB"
                }
            }

            // The grand total sums every row, PSO rows included.
            textEleven.text = "${getString(R.string.totalLabel)}: ${obundle.format(details.rows.map { row -> row.orderedFb }.fold(
                BigDecimal.ZERO
            ) { acc, el -> acc + el })} FB"

            // Counts the rows with a positive amount, not their sum, so rows at zero or below are
            // left out.
            textTwelve.text = "${getString(R.string.itemCountLabel)}: ${details.rows.filter { row -> row.orderedFb > BigDecimal.ZERO }.size}"

            textThirteen.setOnClickListener { dismiss() }
        }
    }

    // Makes the label part bold black and paints the order number in the highlight color
    private fun Context.highlightParts(text: String, labelPart: String, numberPart: String): SpannableString {
        val spannable = SpannableString(text)
        // The label is the prefix of the text, so for "Order 42" it spans 0 to 6 and the number
        // spans 6 to 8.
        val labelStart = text.indexOf(labelPart)
        val labelEnd = labelPart.length + labelStart
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), labelStart, labelEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), labelStart, labelEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val numberStart = text.indexOf(numberPart)
        val numberEnd = numberPart.length + numberStart
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.orderNumberText)),
            numberStart,
            numberEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Keeps the number in regular weight while only its color changes.
        spannable.setSpan(StyleSpan(Typeface.NORMAL), numberStart, numberEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader() {
        with(binding) {
            // A null user name is shown as "???".
            textThree.text = head.user.name ?: "???"

            // Abbreviated day of the week, shown in brackets next to the full date on the
            // following line.
            textFour.text = "[${head.date.formatDate("EEE")}]"

            textFive.text = head.date.formatDate("dd-MM-yyyy")

            // The truck's masterName is preferred, and name is used only when it is null.
            textSix.text = head.truck.masterName ?: head.truck.name

            textSeven.text = head.point.shortName ?: head.point.name

            textEight.text = head.description ?: ""

            // The note string picks the badge text and colors; "Coming" and "Current" share the
            // active look, and any other value, null included, falls to the unknown badge.
            when (head.note) {
                "Sent" -> {
                    textTwo.text = resources.getString(R.string.stateSent)
                    textTwo.setTextColorRes(R.color.stateSentText)
                    textTwo.setBackgroundResource(R.color.stateSentBackground)
                }
                "Not_sent" -> {
                    textTwo.text = resources.getString(R.string.stateNotSent)
                    textTwo.setTextColorRes(R.color.stateText)
                    textTwo.setBackgroundResource(R.color.stateNotSentBackground)
                }
                "Coming" -> {
                    textTwo.text = resources.getString(R.string.stateActive)
                    textTwo.setTextColorRes(R.color.stateText)
                    textTwo.setBackgroundResource(R.drawable.bgStateActive)
                }
                "Current" -> {
                    textTwo.text = resources.getString(R.string.stateActive)
                    textTwo.setTextColorRes(R.color.stateText)
                    textTwo.setBackgroundResource(R.drawable.bgStateActive)
                }
                else -> {
                    textTwo.text = resources.getString(R.string.stateUnknown)
                    textTwo.setTextColorRes(R.color.stateText)
                    textTwo.setBackgroundResource(R.drawable.bgStateUnknown)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val conf = resources.configuration

        // Below 600dp smallest width the dialog fills the screen width with content height, while
        // wider screens keep the theme's default size.
        if (dialog != null && conf.smallestScreenWidthDp < 600) {
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
