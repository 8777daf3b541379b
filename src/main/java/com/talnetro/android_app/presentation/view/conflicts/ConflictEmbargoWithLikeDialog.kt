/*
 * Shows a non-cancelable dialog that lists users' likes conflicting with an embargo, and lets the
 * user apply the embargo alone or together with those likes. newInstance stores the embargo and
 * likes in the arguments. onActivityCreated builds an HTML header that depends on the embargo
 * type, sorts the likes, fills a sticky-header list and wires both buttons to Callback on the
 * parent. The list's scroll state is captured into lastListState in onPause and
 * onSaveInstanceState. Icepick persists it, and onStart reapplies it.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser
import icepick.Icepick
import icepick.State
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class ConflictEmbargoWithLikeDialog : DialogFragment() {
    /**
     * Implemented by the parent fragment; if it is not, the buttons only dismiss.
     */
    interface Callback {
        fun onEmbargoWithLikes(embargo: Embargo, likeWithUsers: List<LikeWithUser>)
        fun onEmbargoOnly(embargo: Embargo)
    }

    private fun onEmbargoOnlyClick(embargo: Embargo, view: View) {
        (parentFragment as? Callback)?.onEmbargoOnly(embargo)
        dismiss()
    }

    private fun onEmbargoWithLikesClick(embargo: Embargo, sortedList: List<LikeWithUser>, view: View) {
        (parentFragment as? Callback)?.onEmbargoWithLikes(embargo, sortedList)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val embargo = arguments!!.getSerializable(EX_EMBARGO) as Embargo
        // Missing likes become an empty list.
        val likes = arguments?.getParcelableArrayList<LikeWithUser>(EX_CONFLICTS) ?: ArrayList()

        // Prefixes the sort name with the abbreviation and a period only when abr is set; abr "R"
        // gives "R. ".
        val plantationName = if (embargo.flowerType?.abr != null) embargo.flowerType!!.abr + ". " else ""

        // Sort embargoes use Y1 and X1 around the sort name; other types use V1 and W1 around the
        // plantation name; the name sits inside a font colour tag, with "???" when null.
        val header = if (embargo.embargoType == TEmbargo.EMBARGO_TYPE_SORT) {
            getString(R.string.Y1) + "<font color=#2F80ED> " + plantationName + (embargo.flowerSort?.name
                    ?: "???") + " </font>" + getString(R.string.X1)
        } else {
            getString(R.string.V1) + "<font color=#2F80ED> " + (embargo.plantation?.name
                    ?: "???") + " </font>" + getString(R.string.W1)
        }

        // Orders likes by user id, then by date millis; a null date sorts before non-null ones.
        // The same sorted list feeds the adapter and the callback, so the callback gets the order
        // the user saw.
        val sortedList = likes.sortedWith(compareBy<LikeWithUser>({ it.user.id }, { it.base.date?.time }))
        // stickyList is assigned only here; onStart, onPause and onSaveInstanceState read it.
        view?.let { v ->
            v.findViewById<StickyListHeadersListView>(R.id.A6).apply {
                adapter = ConflictLikeAdapter(sortedList)
                stickyList = this
            }
            // Uses the flag-taking fromHtml on API 24 and later, and the older single-argument
            // form below that.
            v.findViewById<TextView>(R.id.pc).text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(header, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(header)
                    }
            v.findViewById<View>(R.id.jf).setOnClickListener { view2 -> onEmbargoOnlyClick(embargo, view2) }
            v.findViewById<View>(R.id.Bi).setOnClickListener { view2 -> onEmbargoWithLikesClick(embargo, sortedList, view2) }
        }
    }

    /**
     * Exposed as a plain field so Icepick's generated code can save and restore it.
     */
    @JvmField
    @State
    var lastListState: Parcelable? = null


    private lateinit var stickyList: StickyListHeadersListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before onStart reads lastListState.
        Icepick.restoreInstanceState(this, savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.e, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current list state is captured before Icepick writes the fields into outState; the
        // reverse order would save the stale value.
        lastListState = stickyList.onSaveInstanceState()
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        val smallestWidth = resources.configuration.smallestScreenWidthDp
        // Reapplies the last scroll position, if any, each time the dialog starts.
        if (lastListState != null)
            stickyList.onRestoreInstanceState(lastListState)
        if (dialog != null && smallestWidth < 600) {
            val window = dialog!!.window
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onPause() {
        super.onPause()
        // Captured on pause so that coming back to the foreground restores the position in
        // onStart.
        lastListState = stickyList.onSaveInstanceState()
    }

    companion object {

        private const val EX_EMBARGO = "emb_ex"

        private const val EX_CONFLICTS = "conf_ex"

        fun newInstance(embargo: Embargo, conflicts: List<LikeWithUser>): ConflictEmbargoWithLikeDialog {
            val b = Bundle()
            b.putSerializable(EX_EMBARGO, embargo)
            // Copying into ArrayList<Parcelable> requires LikeWithUser to be Parcelable.
            b.putParcelableArrayList(EX_CONFLICTS, ArrayList<Parcelable>(conflicts))
            val dialog = ConflictEmbargoWithLikeDialog()
            dialog.arguments = b

            return dialog
        }
    }
}
