/*
 * Shows a non-cancelable dialog for a conflicting order row with two summaries of the same row:
 * one uses the row's ordered FB and the other uses the FB string passed in. newInstance stores the
 * row and that string in the arguments. onCreateDialog reads them, formats both texts through
 * buildRowInfo and wires three clickable views from the inflated layout instead of AlertDialog
 * buttons. Confirm and skip report to the parent fragment only when it implements Listener; cancel
 * just dismisses.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderDetails

class ConflictOrderAddRowDialog : DialogFragment() {
    companion object {
        private const val ARG_ROW = "ex_order_row"
        private const val ARG_ROW_FB = "ex_row_fb"

        /**
         * fb is stored and later shown exactly as given; it is never parsed.
         */
        fun newInstance(orderRow: DOrderDetails.Row, fb: String) : ConflictOrderAddRowDialog {
            val dialog = ConflictOrderAddRowDialog()
            val args = Bundle()
            args.putParcelable(ARG_ROW, orderRow)
            args.putString(ARG_ROW_FB, fb)
            dialog.arguments = args
            return dialog
        }
    }


    interface Listener {

        /**
         * Вызывется, если пользователь подтвердил выбор ряда заказа
         */
        fun onRowConfirmed(row: DOrderDetails.Row)

        /**
         * Вызывется, если пользователь предпочел пропустить конфликтный ряд заказа
         */
        fun onSkip()
    }


    /**
     * For example, type abr "A", sort name "N", size name "60", fb "2" and plantation names P1 and P2 give "A N 60 - 2
     * FB (P1,P2)". A null sort name gives "???", a null fb gives "?", and no plantations give no
     * parentheses.
     */
    private fun buildRowInfo(row: DOrderDetails.Row?, fb: String?): String {
        // Falls back to the type's name when the type has no abr.
        val flowerTypeAbr = row?.flowerType?.abr ?: row?.flowerType?.name
        val prettyFlowerTypeAbr = if (flowerTypeAbr != null) "$flowerTypeAbr " else ""
        val flowerSizeString = if (row?.flowerSize?.name != null) " ${row.flowerSize?.name}" else ""
        val plantationsString =
            (row?.plantations?.let { plantations -> plantations.joinToString(separator = ",") { it.name } }
                ?: "").let {
                if (it.isNotEmpty()) {
                    " ($it)"
                } else {
                    ""
                }
            }
        return "$prettyFlowerTypeAbr${row?.flowerSort?.name ?: "???"}$flowerSizeString - ${fb ?: "?"} FB$plantationsString"
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails before the activity's layout inflater is used below.
        activity ?: throw NullPointerException("activity cannot be null")
        val args = arguments ?: throw NullPointerException("arguments cannot be null")
        isCancelable = false

        val builder = AlertDialog.Builder(context!!, R.style.themeDefault)

        val root =
            activity!!.layoutInflater.inflate(R.layout.dialog_order_conflict_row, null)

        // The row may be null here, in which case buildRowInfo prints its "???" and "?"
        // placeholders and the confirm click does nothing.
        val orderRow = args.getParcelable<DOrderDetails.Row>(ARG_ROW)
        val rowFB: String? = args.getString(ARG_ROW_FB)

        // For example, orderedFb 3 and rowFB "2" give "- 3 FB" in the first text and "- 2 FB" in
        // the second, each text ending with a period; a null orderedFb shows "?".
        val leftRowInfoString = buildRowInfo(orderRow, orderRow?.orderedFb?.toString()) + "."
        val rightRowInfo = buildRowInfo(orderRow, rowFB) + "."

        val leftRowInfo = root.findViewById<TextView>(R.id.ah)
        val rightRowInfoView = root.findViewById<TextView>(R.id.Gf)
        val confirmBtn = root.findViewById<TextView>(R.id.Ue)
        val skipBtn = root.findViewById<TextView>(R.id.zc)
        val cancelBtn = root.findViewById<TextView>(R.id.Tb)

        leftRowInfo.text = leftRowInfoString
        rightRowInfoView.text = rightRowInfo

        // With a null row the click neither notifies nor dismisses, so the dialog stays open.
        confirmBtn.setOnClickListener {_->
            orderRow?.let {
                // A parent that is not a Listener gets no call, but the dialog still closes.
                val myParent = parentFragment as? Listener
                myParent?.onRowConfirmed(it)
                dismiss()
            }
        }

        // Skip dismisses even when the parent is not a Listener.
        skipBtn.setOnClickListener {
            val myParent = parentFragment as? Listener?
            myParent?.onSkip()
            dismiss()
        }

        // Closes without calling the parent, so neither onRowConfirmed nor onSkip runs.
        cancelBtn.setOnClickListener {
            dismiss()
        }


        // No builder buttons are set; every action comes from the three views in the layout.
        return builder.setView(root).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
    }

    override fun onStart() {
        super.onStart()
        val configuration = resources.configuration
        dialog?.run {
            // Phones below a 600dp smallest width get a full-width window; larger screens keep the
            // theme's size.
            if (configuration.smallestScreenWidthDp < 600) {
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
