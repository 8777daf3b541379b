/*
 * Shows a menu of order actions and reports the chosen one to the parent fragment. newInstance
 * packs four boolean flags into the arguments bundle, and onActivityCreated reads them back to
 * show or hide each action row together with its divider. Every row's click goes through
 * dispatchAction, which notifies the parent's Listener only for a non-null action and then always
 * dismisses the dialog, so the close row just dismisses.
 */
package com.talnetro.android_app.presentation.view.orders.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.DialogOrderActionsBinding

class OrderActionsDialog : DialogFragment(R.layout.dialog_order_actions) {

    /**
     * The keys are written in newInstance and read back in onActivityCreated, so a key must be the
     * same in both places.
     */
    companion object {
        // ключи для аргументов
        private const val EXTRA_IS_WEB_ORDER = "Is_Web_order"
        private const val EXTRA_IS_EDITABLE_STATE = "ex_state"
        private const val EXTRA_IS_STOPPED = "ex_stopped"
        private const val EXTRA_IS_NOT_SENT = "ex_is_not_sent"

        /**
         * The flags go into arguments rather than a constructor because the system recreates
         * fragments with the no-argument constructor and restores only the arguments bundle.
         */
        fun newInstance(
            isWebOrder: Boolean,
            isEditableState: Boolean,
            stopped: Boolean,
            isNotSent: Boolean
        ): OrderActionsDialog {
            return OrderActionsDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_WEB_ORDER, isWebOrder)
                    putBoolean(EXTRA_IS_EDITABLE_STATE, isEditableState)
                    putBoolean(EXTRA_IS_STOPPED, stopped)
                    putBoolean(EXTRA_IS_NOT_SENT, isNotSent)
                }
            }
        }
    }

    /**
     * Inflated on first access in onCreateView, and the same instance is reused in
     * onActivityCreated, so the rows configured there are the ones on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogOrderActionsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        // можно отключить обработку клика по Back (false) или включить (true)
        isCancelable = true
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the lazy binding, so the inflater and container parameters are not
        // used.
        return binding.root
    }

    // чтобы растягивать ширину диалога на маленьких экранах
    override fun onStart() {
        super.onStart()
        val configuration = resources.configuration
        val dialog = dialog
        // For example, a phone with a smallest width of 411dp gets a full-width window, while a
        // 600dp or wider screen keeps the default dialog width.
        if (dialog != null && configuration.smallestScreenWidthDp < 600) {
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Runs after onCreateView, so the binding's views already exist when visibility and listeners
     * are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // читаем входящие аргументы
        val args = this.arguments ?: throw IllegalAccessException("Arguments can't be null")

        // getBoolean returns false for a missing key, so any flag absent from the bundle counts as
        // false.
        val isWebOrder = args.getBoolean(EXTRA_IS_WEB_ORDER)
        val isEditableState = args.getBoolean(EXTRA_IS_EDITABLE_STATE)
        val isStopped = args.getBoolean(EXTRA_IS_STOPPED)
        val isNotSent = args.getBoolean(EXTRA_IS_NOT_SENT)

        with(binding) {
            // стандартный заказ доступен для изменения и не остановлен
            text8.setViewVisible(isEditableState && !isWebOrder && !isStopped)
            // For an editable non-web order, exactly one of stop (text8) or restore (text1) is
            // shown, chosen by isStopped, and neither is shown for web or non-editable orders.
            divider7.setViewVisible(isEditableState && !isWebOrder && !isStopped)
            // The listener is set even when the row is hidden, but a GONE view receives no clicks.
            text8.setOnClickListener(::onStopClick)

            // стандартный заказ доступен для изменения и остановлен
            text1.setViewVisible(isEditableState && !isWebOrder && isStopped)
            divider1.setViewVisible(isEditableState && !isWebOrder && isStopped)
            text1.setOnClickListener(::onRestoreClick)

            // создать еще один заказ (доступен всегда)
            text3.setOnClickListener(::onCreateAnotherOrderClick)

            // обновить заказ доступен только для web
            text7.setViewVisible(isWebOrder)
            // Update (text7) and delete (text5) both depend only on isWebOrder, so they always
            // appear or disappear together.
            divider6.setViewVisible(isWebOrder)
            text7.setOnClickListener(::onUpdateOrderClick)

            // отправить заказ доступен только для не отправленных
            text6.setViewVisible(isNotSent)
            // Send depends only on isNotSent, so it can appear alongside the web-only rows.
            divider5.setViewVisible(isNotSent)
            text6.setOnClickListener(::onSendOrderClick)

            // обновить комментарий к заказу (доступен всегда)
            text4.setOnClickListener(::onUpdateOrderCommentClick)

            // удалить заказ (доступен только для web)
            text5.setViewVisible(isWebOrder)
            divider4.setViewVisible(isWebOrder)
            text5.setOnClickListener(::onDeleteOrderClick)

            // закрыть
            text2.setOnClickListener(::onCloseClick)
        }
    }

    //region listeners

    // остановить заказ
    private fun onStopClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.StopOrder)

    // возобновить остановленный заказ
    private fun onRestoreClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.RestoreOrder)

    // создать еще один заказ
    private fun onCreateAnotherOrderClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.CreateAnotherOrder)

    // обновить заказ
    private fun onUpdateOrderClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.UpdateOrder)

    // отправить заказ
    private fun onSendOrderClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.SendOrder)

    // обновить комментарий к заказу
    private fun onUpdateOrderCommentClick(@Suppress("UNUSED_PARAMETER") view: View) =
        dispatchAction(Action.UpdateOrderComment)

    // удалить web-заказ
    private fun onDeleteOrderClick(@Suppress("UNUSED_PARAMETER") view: View) = dispatchAction(Action.DeleteOrder)

    // закрыть
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) = dispatchAction(null)

    //endregion listeners

    //region utils

    private fun dispatchAction(action: Action?) {
        // If the parent fragment is missing or does not implement Listener, the choice is dropped
        // but the dialog still closes, and a null action skips the callback entirely.
        action?.also { (parentFragment as? Listener)?.onActionSelected(action) }
        dismiss()
    }

    private fun View.setViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden rows and dividers take no space in the menu.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    //endregion utils

    sealed class Action {
        data object StopOrder : Action()
        data object RestoreOrder : Action()
        data object CreateAnotherOrder : Action()
        data object UpdateOrder : Action()
        data object SendOrder : Action()
        data object UpdateOrderComment : Action()
        data object DeleteOrder : Action()
    }

    /**
     * Implemented by the parent fragment, which gets at most one non-null action per dialog
     * because each dispatch also dismisses.
     */
    interface Listener {
        fun onActionSelected(action: Action)
    }
}
