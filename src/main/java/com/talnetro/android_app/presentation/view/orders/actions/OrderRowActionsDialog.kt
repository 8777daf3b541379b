/*
 * Shows a menu of actions for order rows and reports the chosen one to the parent fragment. All
 * the flags travel as one Parcelable Args object under a single argument key, and
 * onActivityCreated reads it back to decide which rows and dividers are visible. Clicks go through
 * dispatchAction, which calls the parent's Listener for a non-null action and then always
 * dismisses, so close only dismisses.
 */
package com.talnetro.android_app.presentation.view.orders.actions

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.DialogOrderRowActionsBinding
import kotlinx.parcelize.Parcelize

class OrderRowActionsDialog : DialogFragment(R.layout.dialog_order_row_actions) {

    companion object {
        private const val EXTRA_ARGS = "extra_args"

        /**
         * The Args object is stored in the arguments bundle so that it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(args: Args): OrderRowActionsDialog =
            OrderRowActionsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ARGS, args)
                }
            }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogOrderRowActionsBinding.inflate(layoutInflater) }

    @Parcelize
    data class Args(
        val isWebOrder: Boolean,
        val isEditableState: Boolean,
        val isStopped: Boolean,
        val hideFbZeroRow: Boolean,
        val showFbZeroRow: Boolean,
        val containsZeroFbRaw: Boolean
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only applies before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val configuration = resources.configuration
        val dialog = dialog
        // A screen under 600dp smallest width gets a full-width window, and wider screens keep the
        // default dialog width.
        if (dialog != null && configuration.smallestScreenWidthDp < 600) {
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.run {
            super.onActivityCreated(savedInstanceState)

            val args = arguments ?: throw IllegalAccessException("Arguments can't be null")
            // A bundle without this entry throws here instead of showing a menu with every
            // conditional row hidden.
            val rowArgs: Args =
                args.getParcelable(EXTRA_ARGS) ?: throw IllegalAccessException("Arguments can't be null")

            // показать с нулевым фб
            textFifth.setViewVisible(rowArgs.showFbZeroRow && rowArgs.containsZeroFbRaw)
            // The show row needs both showFbZeroRow and containsZeroFbRaw; for example,
            // showFbZeroRow true with containsZeroFbRaw false hides it.
            viewFourth.setViewVisible(rowArgs.showFbZeroRow && rowArgs.containsZeroFbRaw)
            textFifth.setOnClickListener(::onShowZeroFbClick)

            // скрыть с нулевым фб
            textFourth.setViewVisible(rowArgs.hideFbZeroRow && rowArgs.containsZeroFbRaw)
            // The hide row follows the same rule with hideFbZeroRow, and nothing stops both show
            // and hide from appearing if both flags and containsZeroFbRaw are true.
            viewThird.setViewVisible(rowArgs.hideFbZeroRow && rowArgs.containsZeroFbRaw)
            textFourth.setOnClickListener(::onHideZeroFbClick)

            // добавить строку
            textFirst.setViewVisible(rowArgs.isEditableState && !rowArgs.isStopped)
            // Add row and assorted mix share the same condition: an editable order that is not
            // stopped.
            viewFirst.setViewVisible(rowArgs.isEditableState && !rowArgs.isStopped)
            textFirst.setOnClickListener(::onAddRowClick)

            // ассорти
            textSecond.setViewVisible(rowArgs.isEditableState && !rowArgs.isStopped)
            viewSecond.setViewVisible(rowArgs.isEditableState && !rowArgs.isStopped)
            textSecond.setOnClickListener(::onAddSpecialMixRowClick)

            // закрыть
            textThird.setOnClickListener(::onCloseClick)
        }
    }

    //region listeners

    // показать строку с заказанным нулевым фб
    private fun onShowZeroFbClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.ShowZeroFB)

    // скрыть строку с заказанным нулевым фб
    private fun onHideZeroFbClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.HideZeroFB)

    // добавить строку
    private fun onAddRowClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.AddRow)

    // добавить ассорти
    private fun onAddSpecialMixRowClick(@Suppress("UNUSED_PARAMETER") view: View) =
        dispatchAction(Action.AddSpecialMixRow)

    // закрыть
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) = dispatchAction(null)

    //endregion listeners

    //region utils

    private fun dispatchAction(action: Action?) {
        // Without a parent fragment implementing Listener the selection is lost, but the dialog is
        // still dismissed.
        action?.also { (parentFragment as? Listener)?.onRowActionSelected(action) }
        dismiss()
    }

    private fun View.setViewVisible(visible: Boolean) {
        // GONE removes hidden rows from the layout, so no gaps are left between the visible ones.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    //endregion utils

    sealed class Action {
        /**
         * Each action is a singleton, so the listener can match on it directly in a when
         * expression.
         */
        object ShowZeroFB : Action()
        object HideZeroFB : Action()
        object AddRow : Action()
        object AddSpecialMixRow : Action()
    }

    /**
     * Implemented by the parent fragment, which receives only non-null actions, just before the
     * dialog dismisses.
     */
    interface Listener {
        fun onRowActionSelected(action: Action)
    }
}
