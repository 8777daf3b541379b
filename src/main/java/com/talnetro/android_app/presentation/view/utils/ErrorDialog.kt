/*
 * A dismissible full-screen-styled dialog that shows one error message. newInstance stores the
 * message in the arguments, so it survives recreation. onActivityCreated reads it into the text
 * view and wires the close button, and onStart widens the window on smaller screens.
 */
package com.talnetro.android_app.presentation.view.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R

class ErrorDialog: DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments exist only when the dialog was built through newInstance, so any other
        // construction fails here. A missing message shows as empty text.
        val args = arguments ?: throw NullPointerException("arguments cannot be null")
        view?.findViewById<TextView>(R.id.errorMessageView)?.text =
            args.getString("ex_msg", "")

        view?.findViewById<View>(R.id.closeButton)?.setOnClickListener(::onCloseClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built. isCancelable lets back presses
        // and outside taps dismiss it.
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.layoutId2131492936, container, false)

    override fun onStart() {
        super.onStart()
        val config = resources.configuration
        dialog?.run {
            // A screen with a smallest width under 600dp gets a window as wide as the screen, for
            // example a 411dp phone. A 720dp screen keeps the default dialog width.
            if (config.smallestScreenWidthDp < 600) {
                // set width to fill parent
                window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    companion object {
        fun newInstance(message: String): ErrorDialog = ErrorDialog().apply {
            val args = Bundle()
            args.putString("ex_msg", message)
            arguments = args
        }
    }
}
