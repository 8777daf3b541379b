/*
 * Shows an informational dialog built from a custom layout: an HTML-formatted description and an
 * advice line whose text and colour depend on one boolean flag. newInstance stores that flag in
 * the fragment arguments. onCreateDialog reads the flag back, fills the layout and wraps it in an
 * AlertDialog with one button that dismisses the fragment. onStart then widens the window on
 * smaller screens.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R

class MarketInfoDialog : DialogFragment() {

    companion object {
        /**
         * The flag travels in the arguments Bundle, so it is still available when the system
         * recreates the fragment.
         */
        fun newInstance(exMarketInfoDialog: Boolean): MarketInfoDialog {
            val args = Bundle().apply {
                putBoolean("exMarketInfoDialog", exMarketInfoDialog)
            }

            return MarketInfoDialog().apply { arguments = args }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments count as false, which selects the A4 text and the p colour.
        val exMarketInfoDialog = arguments?.getBoolean("exMarketInfoDialog") ?: false
        @SuppressLint("InflateParams")
        val message = activity!!.layoutInflater.inflate(R.layout.market_info_dialog, null)
        val tvDscr = message.findViewById<TextView>(R.id.Xc)
        val tvAdvice = message.findViewById<TextView>(R.id.Eh)
        // Html.fromHtml with a mode flag exists only from API 24 (N). Older versions use the
        // deprecated one-argument form, which behaves like FROM_HTML_MODE_LEGACY.
        tvDscr.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    message.resources.getString(R.string.S3),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(message.resources.getString(R.string.S3))
            }
        if (exMarketInfoDialog) {
            tvAdvice.text = message.resources.getString(R.string.B4)
            tvAdvice.setTextColor(ContextCompat.getColor(message.context, R.color.q))
        } else {
            tvAdvice.text = message.resources.getString(R.string.A4)
            tvAdvice.setTextColor(ContextCompat.getColor(message.context, R.color.p))
        }
        val builder = AlertDialog.Builder(activity!!, R.style.a)

        with(builder) {
            setView(message)
                .setPositiveButton(R.string.R4) { _, _ ->
                    this@MarketInfoDialog.dismiss()
                }

            return create()
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.configuration

        dialog?.apply {
            // When the smallest width is below 600dp, the dialog is stretched to full width with
            // its height fitting the content, while wider screens keep the default dialog size.
            // This runs in onStart because the dialog and its window exist by then.
            if (metrics.smallestScreenWidthDp < 600) {
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
