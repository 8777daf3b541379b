/*
 * Shows a dialog where the user picks a positive, neutral or negative preference for one like,
 * supplied either as a BaseLike or as a LikeInvoiceRow. The companion factories store the inputs
 * in the fragment arguments. onCreate reads them back and, when no BaseLike was given, converts
 * the invoice row into one. onActivityCreated builds the text, icons, optional order row and
 * images from that state. The click handlers report to the parent fragment when it implements
 * Listener, and most of them then dismiss the dialog.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.DialogLikeChangesBinding
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.toBaseLike

/**
 * Create instances through the companion factories so the arguments hold the keys onCreate reads.
 * A bare constructor leaves like and invoiceRow null, so the text shows no names and every
 * preference click reports onLikeCancelled.
 */
class LikeChangeDialog : DialogFragment() {
    companion object {
        private const val LIKE_ROW_ARGUMENT = "like_row"
        private const val LIKE_INVOICE_ROW_ARGUMENT = "like_invoice_row"
        private const val LIKE_ROW_ARGUMENT_WITH_ORDER = "like_row_with_order"
        private const val LIKE_ROW_ARGUMENT_WITH_ORDER_CHECKED = "like_row_with_order_checked"

        /**
         * withOrder turns on the order row and ordered sets its starting checked state. No invoice
         * row is stored, so dialogs built here never call onInvoiceLikeChanged.
         */
        fun createWithOrder(like: BaseLike, withOrder: Boolean, ordered: Boolean): LikeChangeDialog =
            LikeChangeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(LIKE_ROW_ARGUMENT, like)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER, withOrder)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER_CHECKED, ordered)
                }
            }

        /**
         * Same as createWithOrder(like, false, false), so the order row stays hidden.
         */
        fun createForLike(like: BaseLike): LikeChangeDialog =
            LikeChangeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(LIKE_ROW_ARGUMENT, like)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER, false)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER_CHECKED, false)
                }
            }

        /**
         * Only the invoice row is stored. onCreate converts it into like for display, and
         * preference clicks go to onInvoiceLikeChanged unless the chosen preference matches the
         * converted like's current one.
         */
        fun createForInvoiceRow(invoiceRow: LikeInvoiceRow): LikeChangeDialog =
            LikeChangeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(LIKE_INVOICE_ROW_ARGUMENT, invoiceRow)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER, false)
                    putBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER_CHECKED, false)
                }
            }
    }

    /**
     * When non-null, preference clicks report through onInvoiceLikeChanged instead of
     * onLikeChanged.
     */
    private var invoiceRow: LikeInvoiceRow? = null
    private var like: BaseLike? = null
    private var withOrder = false
    /**
     * Starts from the arguments and changes only in onToggleClick.
     */
    private var checked = false

    /**
     * Inflated on first access without locking, so it must only be touched on the main thread.
     * onCreateView returns this same root on every call.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLikeChangesBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature must be requested before content is set, so it is done here on the
            // freshly built dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Runs after onCreate, so like, withOrder and checked are already filled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding) {
            // An abbreviation "R" gives "R. "; a missing type gives "".
            val type = like?.flowerType?.abr?.let { "$it. " }.orEmpty()
            val sort = like?.flowerSort?.name.orEmpty()
            val plantation = like?.plantation?.name.orEmpty()
            // Country is shown by its abbreviation when present, otherwise by its name
            val countryName = like?.country?.takeIf { it.name != null }?.let { it.abr ?: it.name }?.let { " [$it]" }.orEmpty()
            // Type "R. ", sort "Alba", plantation "Farm" and country abbreviation "EC" give "R.
            // Alba", the joiner, then "Farm [EC]". A country whose name is null is left out even
            // if it has an abbreviation.
            val value = "<font color=#2F80ED> " + type + sort + "</font> " + getString(R.string.like_change_dialog_joiner) +
                "<font color=#2F80ED> " + plantation + countryName + "</font> "

            valueText3.text =
                HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Each icon switches to its alternative drawable only when the preference is exactly
            // its string. A null like or any other value leaves all three icons on their
            // else-branch drawables.
            icon2.setImageResource(
                if (like?.preference == "positive") {
                    R.drawable.drawableId2131231049
                } else R.drawable.drawableId2131231048
            )

            icon3.setImageResource(
                if (like?.preference == "neutral") {
                    R.drawable.drawableId2131231051
                } else R.drawable.drawableId2131231050
            )

            icon5.setImageResource(
                if (like?.preference == "negative") {
                    R.drawable.drawableId2131231053
                } else R.drawable.drawableId2131231052
            )

            // The order row appears only when ordering was requested, a like exists and its
            // preference is not "negative".
            if (withOrder && like != null && like?.preference != "negative") {
                rowLayout1.visibility = View.VISIBLE
                divider5.visibility = View.VISIBLE

                checkBox.isChecked = checked
                checkBox.isEnabled = true

                rowLayout1.setOnClickListener { onToggleClick() }
                // The checkbox click goes through the row's listener, so one tap on either view
                // toggles checked once and onToggleClick re-syncs the box.
                checkBox.setOnClickListener { onCheckboxClick(binding) }
            } else {
                rowLayout1.visibility = View.GONE
                divider5.visibility = View.GONE
            }

            // Applied only at setup, so toggling the checkbox later does not bring the negative
            // row back.
            if (withOrder && checked) {
                divider4.visibility = View.GONE
                rowLayout4.visibility = View.GONE
            }

            val plantationUrl = like?.plantation?.imgUrl
            // Falls back to comment when the sort has no image URL. Both images load only when
            // both URLs are present.
            val colorUrl = like?.flowerSort?.imgUrl ?: like?.comment
            if (plantationUrl != null && colorUrl != null) {
                container.visibility = View.VISIBLE
                Glide.with(icon1.context)
                    .load(plantationUrl)
                    .into(icon1)

                Glide.with(icon4.context)
                    .load(colorUrl)
                    .into(icon4)
            } else {
                container.visibility = View.GONE
            }

            rowLayout2.setOnClickListener { onPositiveClick() }
            rowLayout3.setOnClickListener { onNeutralClick() }
            rowLayout4.setOnClickListener { onNegativeClick() }
            valueText1.setOnClickListener { onCancelClick() }
        }
    }

    /**
     * Missing boolean arguments read as false. A like passed directly wins over one converted from
     * the invoice row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invoiceRow = arguments?.getParcelable(LIKE_INVOICE_ROW_ARGUMENT)
        like = arguments?.getParcelable(LIKE_ROW_ARGUMENT)
        withOrder = arguments?.getBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER) ?: false
        checked = arguments?.getBoolean(LIKE_ROW_ARGUMENT_WITH_ORDER_CHECKED) ?: false

        if (like == null) {
            like = invoiceRow?.toBaseLike()
        }
    }

    /**
     * Resizes the dialog window to its content each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Sends the checkbox click through the row's listener so both views share one toggle path.
     */
    private fun onCheckboxClick(binding: DialogLikeChangesBinding) {
        binding.rowLayout1.callOnClick()
    }

    /**
     * Flips checked, keeps the checkbox in step with it and reports the new state. The dialog
     * stays open.
     */
    private fun onToggleClick() {
        checked = !checked
        binding.checkBox.isChecked = checked
        (parentFragment as? Listener)?.onOrderCheckChanged(checked)
    }

    /**
     * An invoice row wins first. For example, a converted like at "neutral" gives
     * onInvoiceLikeChanged("positive", row). Picking the preference the like already has reports
     * onLikeCancelled, and every path dismisses the dialog.
     */
    private fun onPositiveClick() {
        // Local copies of the mutable fields allow smart casts in the checks below.
        val like = like
        val row = invoiceRow

        if (row != null && like?.preference != "positive") {
            (parentFragment as? Listener)?.onInvoiceLikeChanged("positive", row)
            dismiss()
            return
        }

        if (like != null && like.preference != "positive") {
            (parentFragment as? Listener)?.onLikeChanged("positive", like)
        } else {
            (parentFragment as? Listener)?.onLikeCancelled()
        }
        dismiss()
    }

    /**
     * Same decision order as onPositiveClick, using "neutral".
     */
    private fun onNeutralClick() {
        val like = like
        val row = invoiceRow

        if (row != null && like?.preference != "neutral") {
            (parentFragment as? Listener)?.onInvoiceLikeChanged("neutral", row)
            dismiss()
            return
        }

        if (like != null && like.preference != "neutral") {
            (parentFragment as? Listener)?.onLikeChanged("neutral", like)
        } else {
            (parentFragment as? Listener)?.onLikeCancelled()
        }
        dismiss()
    }

    /**
     * Same decision order as onPositiveClick, using "negative". With ordering checked this row is
     * hidden, so the handler cannot be reached then.
     */
    private fun onNegativeClick() {
        val like = like
        val row = invoiceRow

        if (row != null && like?.preference != "negative") {
            (parentFragment as? Listener)?.onInvoiceLikeChanged("negative", row)
            dismiss()
            return
        }

        if (like != null && like.preference != "negative") {
            (parentFragment as? Listener)?.onLikeChanged("negative", like)
        } else {
            (parentFragment as? Listener)?.onLikeCancelled()
        }
        dismiss()
    }

    /**
     * Reports the same callback as picking the preference the like already has.
     */
    private fun onCancelClick() {
        (parentFragment as? Listener)?.onLikeCancelled()
        dismiss()
    }

    /**
     * Looked up only as parentFragment, so when the dialog is not shown from a parent that
     * implements this interface, every callback is silently dropped.
     */
    interface Listener {
        fun onOrderCheckChanged(checked: Boolean)

        fun onLikeChanged(preference: String, like: BaseLike)

        fun onInvoiceLikeChanged(preference: String, invoiceRow: LikeInvoiceRow)

        fun onLikeCancelled()
    }
}
