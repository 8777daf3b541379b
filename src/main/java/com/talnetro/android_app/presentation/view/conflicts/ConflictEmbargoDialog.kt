/*
 * Shows a non-cancelable dialog that reports a conflict between an embargo and a named user, and
 * passes the user's answer to the parent fragment. newInstance stores a list of embargoes and the
 * user name in the arguments. onActivityCreated reads them back and fills the views through
 * bindSortConflict or bindPlantationConflict, depending on the first embargo's type, then wires
 * the two buttons. Each button tells the parent, if it implements Listener, and then dismisses.
 * Only the first embargo in the list is shown and confirmed.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.DialogEmbargoConflict2Binding
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.embargoName
import com.talnetro.android_app.presentation.model.preferences.typeAbbreviation

class ConflictEmbargoDialog : DialogFragment() {
    /**
     * The parent fragment must implement this to receive the result; if it does not, the buttons
     * only dismiss the dialog.
     */
    interface Listener {
        fun onConfirm(embargo: List<Embargo>)
        fun onCancel()
    }

    /**
     * Inflated once on first access, so onCreateView and both binders share one view tree; NONE
     * mode does no locking, so this must be read from a single thread.
     */
    private val binding: DialogEmbargoConflict2Binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogEmbargoConflict2Binding.inflate(layoutInflater)
    }

    /**
     * Fills the views for any non-sort embargo: header with the user, embargo name, icon from
     * note, and date line.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPlantationConflict(
        embargo: Embargo,
        userName: String,
        @ColorInt highlightColor: Int
    ) {
        // The header is Q1, then the user name padded with spaces and coloured and bolded across
        // its whole length, then S1; for "Ann" the styled span is the 5 characters " Ann ".
        binding.text2.text = SpannableStringBuilder(resources.getString(R.string.Q1)).apply {
            append(
                SpannableString(" $userName ").also {
                    it.setSpan(
                        ForegroundColorSpan(highlightColor),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            append(resources.getString(R.string.S1))
        }
        // bindSortConflict hides text4, so this path must make it visible again.
        binding.text4.isVisible = true
        binding.text4.text = resources.getString(R.string.U1)
        binding.text5.text = SpannableStringBuilder().apply {
            append(
                SpannableString(embargo.embargoName).also {
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(
                        ForegroundColorSpan(highlightColor),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }
        // A null note is replaced by orEmpty before loading, and the placeholder shows while the
        // image loads.
        Glide.with(binding.icon.context)
            .load(embargo.note.orEmpty())
            .placeholder(AppCompatResources.getDrawable(binding.icon.context, R.drawable.H))
            .into(binding.icon)
        // The date line shows the P1 label followed by the formatted date, or "???" when the
        // embargo has no date.
        binding.text1.text = "${resources.getString(R.string.P1)} ${
            embargo.date?.let(::formatDate) ?: "???"
        }"
    }

    /**
     * Fills the views for sort embargoes: same header but ending in T1, hidden text4, a
     * type-plus-name line, and an icon from comment.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSortConflict(
        embargo: Embargo,
        userName: String,
        @ColorInt highlightColor: Int
    ) {
        binding.text2.text = SpannableStringBuilder(resources.getString(R.string.Q1)).apply {
            append(
                SpannableString(" $userName ").also {
                    it.setSpan(
                        ForegroundColorSpan(highlightColor),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            append(resources.getString(R.string.T1))
        }
        // Both hidden and cleared, so no text left by an earlier bind can show.
        binding.text4.isVisible = false
        binding.text4.text = ""
        // Built as R1, then the bold type abbreviation, then the name in bold and the highlight
        // colour; the abbreviation gets no colour.
        binding.text5.text = SpannableStringBuilder(resources.getString(R.string.R1)).apply {
            append(
                SpannableString(embargo.typeAbbreviation).also {
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            append(
                SpannableString(embargo.embargoName).also {
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(
                        ForegroundColorSpan(highlightColor),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }
        Glide.with(binding.icon.context)
            .load(embargo.comment.orEmpty())
            .placeholder(AppCompatResources.getDrawable(binding.icon.context, R.drawable.f))
            .into(binding.icon)
        binding.text1.text = "${resources.getString(R.string.P1)} ${
            embargo.date?.let(::formatDate) ?: "???"
        }"
    }


    /**
     * The single embargo is wrapped in a list because Listener takes a List; dismiss runs whether
     * or not the parent is a Listener.
     */
    private fun onConfirmClick(embargo: Embargo, view: View) {
        (parentFragment as? Listener)?.onConfirm(listOf(embargo))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        (parentFragment as? Listener)?.onCancel()
        dismiss()
    }

    /**
     * With isCancelable false, back and outside touches do not close the dialog, so it closes only
     * through the two buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        isCancelable = false
    }

    /**
     * Returns the lazily inflated root; container is not used because binding inflates through
     * layoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments throw here. first() below throws on an empty list.
        val embargo = (arguments ?: throw NullPointerException("arguments cannot be null"))
            .getSerializable(EX_EMBARGO) as ArrayList<Embargo>
        // Falls back to "???" when no user name was stored.
        val userName: String = arguments?.getString(EX_USER) ?: "???"
        @ColorInt
        val highlightColor = ContextCompat.getColor(binding.text2.context, R.color.C)
        // Only EMBARGO_TYPE_SORT takes the sort layout; any other type value goes to the
        // plantation layout.
        if (embargo.first().embargoType == TEmbargo.EMBARGO_TYPE_SORT)
            bindSortConflict(embargo.first(), userName, highlightColor)
        else bindPlantationConflict(embargo.first(), userName, highlightColor)
        binding.text7.setOnClickListener { v ->
            onConfirmClick(embargo.first(), v)
        }
        binding.text3.setOnClickListener(this::onCancelClick)
    }

    /**
     * On screens whose smallest width is below 600dp, the window is stretched to full width with
     * wrapped height; wider screens keep the theme's size.
     */
    override fun onStart() {
        super.onStart()
        val smallestWidth = resources.configuration.smallestScreenWidthDp
        if (dialog != null && smallestWidth < 600) {
            val dialog = dialog!!
            val window = dialog.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        private const val EX_EMBARGO = "ex_emb"

        private const val EX_USER = "ex_usr"

        /**
         * The list is copied into an ArrayList because putSerializable needs a Serializable value.
         */
        fun newInstance(embargo: List<Embargo>, userName: String): ConflictEmbargoDialog {
            val dialog = ConflictEmbargoDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(EX_EMBARGO, ArrayList<Embargo>(embargo))
                putString(EX_USER, userName)
            }
            return dialog
        }
    }
}
