/*
 * Shows a title-less, full-width dialog that lets the user choose between creating a regular order
 * and an empty order. The choice goes to the parent fragment through Result.onChoice: false for a
 * regular order, true for an empty one. Every button closes the dialog, and when the parent does
 * not implement Result the choice is simply dropped.
 */
package com.talnetro.android_app.presentation.view.orders.create

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R

class CreateOrderChooserDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be removed before the dialog's content is set, which is why it is
        // done here rather than after inflation.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_order_chooser, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()

        // The !! turns a layout without this id into an immediate crash instead of a silently
        // inactive button.
        view.findViewById<View>(R.id.btn_close)!!
            .setOnClickListener {
                dismiss()
            }

        view.findViewById<View>(R.id.btn_create_order)!!
            .setOnClickListener {
                val target = getParentFragment()
                if (target is Result) {
                    target.onChoice(false)
                }
                dismiss()
            }

        view.findViewById<View>(R.id.btn_create_empty_order)!!
            .setOnClickListener {
                val target = getParentFragment()
                if (target is Result) {
                    target.onChoice(true)
                }
                dismiss()
            }

    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the window is shown by then; width fills the screen,
        // height fits the content.
        getDialog()?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    interface Result {
        fun onChoice(empty: Boolean)
    }
}
