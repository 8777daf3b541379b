/*
 * Shows a non-cancelable confirmation dialog for a like whose embargo conflicts are listed in a
 * sticky-header list, and reports the user's choice to the parent fragment. Each factory method
 * packs the like and the conflicts into the arguments bundle. The invoice-row factory converts its
 * row to a BaseLike first. onCreateDialog reads the arguments back, builds an HTML summary line,
 * sorts the conflicts and wires the buttons. The list's scroll state is copied into an Icepick
 * field in onStop and onSaveInstanceState, restored by Icepick in onCreate and reapplied to the
 * list in onStart, so onCreateDialog must have assigned stickyList before any of those calls.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.toBaseLike
import icepick.Icepick
import icepick.State
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

/**
 * Non-cancelable dialog listing the embargo conflicts of a like. Each of its two buttons reports
 * to the parent fragment and then dismisses.
 */
class ConflictLikeWithEmbargoDialog : DialogFragment() {
    companion object {
        private const val ARG_LIKE = "lk_ex"
        private const val ARG_CONFLICTS = "conf_ex"

        /**
         * The conflicts are copied into a new ArrayList because putParcelableArrayList takes an
         * ArrayList, which also requires EmbargoWithUser to be Parcelable.
         */
        fun newInstance(like: BaseLike, conflicts: List<EmbargoWithUser>) : ConflictLikeWithEmbargoDialog{
            val args = Bundle()
            args.putParcelable(ARG_LIKE, like)
            args.putParcelableArrayList(ARG_CONFLICTS, ArrayList<Parcelable>(conflicts))
            val inst = ConflictLikeWithEmbargoDialog()
            inst.arguments = args
            return inst
        }

        /**
         * Like newInstance, but the row is stored as the BaseLike from toBaseLike, so the dialog
         * and its Callback only see a BaseLike.
         */
        fun newInstanceFromInvoiceRow(
            like: LikeInvoiceRow,
            conflicts: List<EmbargoWithUser>
        ) : ConflictLikeWithEmbargoDialog{
            val args = Bundle()
            args.putParcelable(ARG_LIKE, like.toBaseLike())
            args.putParcelableArrayList(ARG_CONFLICTS, ArrayList<Parcelable>(conflicts))
            val inst = ConflictLikeWithEmbargoDialog()
            inst.arguments = args
            return inst
        }
    }


    /**
     * onConfirmWithConflicts receives the sorted list the dialog built, not the list given to the
     * factory.
     */
    interface Callback {
        fun onConfirmWithConflicts(like: BaseLike, conflicts : List<EmbargoWithUser>)

        fun onConfirm(like: BaseLike)
    }

    @State
    @JvmField
    var lastListState: Parcelable? = null

    private lateinit var stickyList: StickyListHeadersListView


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each missing argument throws, so the dialog must be created through one of the factory
        // methods.
        val args = arguments ?: throw NullPointerException("Arguments cannot be null!")
        isCancelable = false

        val builder = AlertDialog.Builder(context!!, R.style.themeDefault)
        val rootView = activity!!.layoutInflater.inflate(R.layout.layout_like_conflict_embargo, null)

        val baseLike = args.getParcelable<BaseLike>(ARG_LIKE)
            ?: throw NullPointerException("Arguments cannot be null!")

        val conflicts: ArrayList<EmbargoWithUser> = args.getParcelableArrayList<EmbargoWithUser>(ARG_CONFLICTS)
            ?: throw NullPointerException("Arguments cannot be null!")
        // For example, abr "R" gives "R. ", while a null type or abr gives an empty prefix.
        val flowerTypeString : String = baseLike.flowerType?.abr?.let { "$it. " } ?: ""

        // The bold tags are turned into styling by Html.fromHtml below; a missing sort or
        // plantation name shows as "???".
        val text = "${getString(R.string.n3)}<b> $flowerTypeString${baseLike.flowerSort?.name ?: "???"} </b> " +
                "${getString(R.string.j3)}<b> ${baseLike.plantation?.name ?: "???"} </b> " +
                "${getString(R.string.k3)}"

        // sorted by user id, then by date
        val conflictList = conflicts.sortedWith(compareBy<EmbargoWithUser>({ it.user.id }, { it.date?.time }))


        stickyList = rootView.findViewById(R.id.A6)
        // The adapter gets the sorted list, so entries with the same user id sit next to each
        // other.
        stickyList.setAdapter(ConflictEmbargoAdapter(conflictList))

        val textView = rootView.findViewById<TextView>(R.id.pc)

        // The two-argument fromHtml exists only from API 24 (N); older versions fall back to the
        // deprecated one-argument overload.
        textView.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION") Html.fromHtml(text)

        // Both buttons call the parent's Callback first and then dismiss; the negative one passes
        // only the like and drops the conflicts.
        builder.setView(rootView)
            .setNegativeButton(R.string.B, {_, _ -> getCallback().onConfirm(baseLike) ; dismiss()})
            .setPositiveButton(R.string.l3, {_, _ -> getCallback().onConfirmWithConflicts(baseLike, conflictList) ; dismiss()})

        val dialog = builder.create()

        // Dialog buttons exist only once the dialog is shown, so the negative button's layout
        // params are replaced here to center it at wrap-content size.
        dialog.setOnShowListener {
            val buttonPanel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val centerLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            centerLayoutParams.gravity = Gravity.CENTER
            buttonPanel.layoutParams = centerLayoutParams
        }

        return dialog
    }

    /**
     * The parent fragment must implement Callback, or this cast throws.
     */
    private fun getCallback() =
        parentFragment as Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is read before Icepick writes the field, so the saved bundle holds the current
        // scroll position.
        lastListState = stickyList.onSaveInstanceState()
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the position saved in onStop or restored by Icepick to the list that
        // onCreateDialog already filled.
        lastListState?.let { stickyList.onRestoreInstanceState(it) }
        val configuration = resources.configuration
        dialog?.run {
            // Below a 600dp smallest width the dialog window is stretched to full width; wider
            // screens keep the theme's size.
            if (configuration.smallestScreenWidthDp < 600) {
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        lastListState = stickyList.onSaveInstanceState()
    }
}
