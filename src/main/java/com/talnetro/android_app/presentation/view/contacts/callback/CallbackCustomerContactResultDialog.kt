/*
 * Shows the result of a callback request: a title made from a fixed string and the given name, and
 * the given value text below it. newInstance stores both strings in the arguments, and
 * onActivityCreated reads them back under the same keys, showing "???" for either one that is
 * missing. The OK button just dismisses the dialog.
 */
package com.talnetro.android_app.presentation.view.contacts.callback

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R

class CallbackCustomerContactResultDialog : DialogFragment() {
    //region listeners
    private fun onCloseClicked(view: View) {
        dismiss()
    }
    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.layout_callback_customer_contact_result, container, false)

    /**
     * Builds the title by joining the resource string and the name with a space.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These keys must match the ones written in newInstance.
        val name = arguments?.getString("ex_dialog_name_") ?: "???"
        val action = arguments?.getString("ex_dialog_value_") ?: "???"
        val view = requireView()
        view.findViewById<TextView>(R.id.title_text).text = "${view.resources.getString(R.string.callback_result_title)} $name"
        view.findViewById<TextView>(R.id.value_text).text = action

        //region views
        view.findViewById<TextView>(R.id.ok_button).setOnClickListener(this::onCloseClicked)
        //endregion
    }

    companion object {
        /**
         * The action string is shown unchanged, for example "<label>:<contact>" as produced by
         * CallbackCustomerContactListDialog.
         */
        fun newInstance(name: String, action: String): CallbackCustomerContactResultDialog {
            val arguments = Bundle()
            arguments.putString("ex_dialog_name_", name)
            arguments.putString("ex_dialog_value_", action)
            val fragment = CallbackCustomerContactResultDialog()
            fragment.arguments = arguments
            return fragment
        }
    }
}
