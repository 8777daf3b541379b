/*
 * Shows an untitled dialog that asks the user to confirm a change to one Embargo, which arrives
 * through the arguments bundle. newInstance stores the embargo, onCreate reads it back, and
 * onActivityCreated fills two text views and wires two click targets. The text depends on whether
 * the embargo's type is the sort type. Each click reports the same stored embargo to the parent
 * fragment, but only when that parent implements Listener, and then dismisses the dialog. The back
 * button and outside touches are disabled, so closing normally goes through one of the two click
 * handlers.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.presentation.model.preferences.Embargo

class EmbargoChangeDialog : DialogFragment() {
    private var embargo: Embargo? = null

    companion object {
        fun newInstance(embargo: Embargo): EmbargoChangeDialog {
            val dialog = EmbargoChangeDialog()
            val args = Bundle()
            // The key must match the one read in onCreate. Keeping the embargo in the arguments
            // bundle means it is restored when the fragment is recreated.
            args.putSerializable("embargo_row", embargo)
            dialog.arguments = args
            return dialog
        }
    }

    private fun onSaveClick(view: View) {
        val parent = parentFragment
        // If the dialog is hosted by an activity, or the parent does not implement Listener,
        // nothing is reported, but the dialog is still dismissed.
        if (parent is Listener) {
            parent.onEmbargoChangeSaved(embargo)
        }

        dismiss()
    }

    private fun onCancelClick(view: View) {
        val parent = parentFragment
        if (parent is Listener) {
            parent.onCancelled(embargo)
        }

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets its content. The base
        // dialog exists at this point but has no content yet.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the embargo is null (missing or of the wrong type), the texts keep their layout
        // defaults, but the click listeners below are still set.
        embargo?.let {
            // For a sort-type embargo, the title is N1 and the question names the flower, for
            // example flower " Rose " and sort "Red" give "Rose Red ?". Otherwise the title is M1
            // and the question names the plantation, for example "Green Farm (EC) ?".
            val isSort = it.embargoType == TEmbargo.EMBARGO_TYPE_SORT
            val r = resources

            val titleId = when (isSort) {
                false -> R.string.M1
                true -> R.string.N1
            }
            val title = r.getString(titleId)

            val flower = it.flowerType?.shortName?.trim() ?: ""
            val sort = it.flowerSort?.name
            val question = "$flower $sort ?"

            val name = it.plantation?.name ?: "?"
            // Prefers the country's abr, then its name, then "?".
            val country = it.country?.abr ?: it.country?.name ?: "?"
            val question1 = "$name ($country) ?"

            view?.findViewById<TextView>(R.id.Ph)?.text = title
            view?.findViewById<TextView>(R.id.He)?.text = when(isSort) {
                false -> question1
                true -> question
            }
        }

        view?.findViewById<View>(R.id.jf)?.setOnClickListener { onSaveClick(it) }
        view?.findViewById<View>(R.id.Bi)?.setOnClickListener { onCancelClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null instead of throwing when the argument is missing or not an
        // Embargo.
        embargo = arguments?.getSerializable("embargo_row") as? Embargo

        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.l, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the wrap-content size is applied to the dialog window each
        // time the dialog starts.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Implemented by the parent fragment. Both methods receive the embargo from the arguments,
     * which may be null.
     */
    interface Listener {
        fun onEmbargoChangeSaved(changedEmbargo: Embargo?)

        fun onCancelled(changedEmbargo: Embargo?)
    }
}
