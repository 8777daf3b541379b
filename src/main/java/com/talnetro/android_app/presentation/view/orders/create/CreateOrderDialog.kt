/*
 * Hosts the dialog that shows a draft order and lets the user edit its client, point, date, truck
 * and comment before submitting it. The order comes in through the fragment arguments: it feeds
 * the injected presenter's module and, through bindOrder, the read-only preview card. The
 * presenter then drives the screen by calling the view methods (loading, content, error, sending,
 * creation error, created), and each edit is pushed straight back to the presenter. The view
 * fields live only between onCreateView and onDestroyView, so every access to them is null-safe.
 */
package com.talnetro.android_app.presentation.view.orders.create

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.di.components.CreateOrderComponent
import com.talnetro.android_app.di.modules.CreateOrderModule
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.common.TruckSelectorFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional

import java.math.BigDecimal
import java.util.Calendar

/**
 * The dialog is the presenter's view and also receives the truck picked in TruckSelectorFragment
 * through its Callback.
 */
class CreateOrderDialog : MvpBaseDialogFragment<CreateOrderComponent, CreateOrderDialogPresenter>(),
    CreateOrderDialogView,
    TruckSelectorFragment.Callback {
    companion object {
        private const val EX_ORDER = "ex_order"
        private const val EX_SHOW_PREVIEW = "ex_show_preview"

        /**
         * Both values travel in the arguments and are read back in onCreate. By default the
         * preview card is hidden.
         */
        fun newInstance(order: DOrder, showPreview: Boolean = false): CreateOrderDialog {
            return CreateOrderDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EX_ORDER, order)
                    putBoolean(EX_SHOW_PREVIEW, showPreview)
                }
            }
        }
    }

    // base views
    private var titleView: TextView? = null
    private var closeButton: View? = null
    private var cancelButton: View? = null
    private var contentView: View? = null
    private var previewView: View? = null

    // main views
    private var commentEdit: EditText? = null
    private var clientSpinner: Spinner? = null
    private var pointSpinner: Spinner? = null
    private var periodText: TextView? = null
    private var dateButton: View? = null
    private var truckNameView: TextView? = null
    private var truckButton: View? = null
    private var submitButton: View? = null

    // preview views
    private var clientNameView: TextView? = null
    private var orderIdView: TextView? = null
    private var weekdayView: TextView? = null
    private var orderDateView: TextView? = null
    private var outPointView: TextView? = null
    private var outPointShortView: TextView? = null
    private var totalView: TextView? = null
    private var psoView: TextView? = null
    private var clientStatusIcon: ImageView? = null
    private var pointStatusIcon: ImageView? = null
    private var stateBackground: View? = null

    private var clientStatusContainer: View? = null
    private var pointStatusContainer: View? = null

    // loading view
    private lateinit var loadingView: LoadingViewContainer

    /**
     * This holds the order being edited. onCreate assigns it from the arguments before anything
     * else reads it.
     */
    private lateinit var order: DOrder
    /**
     * This is only set when the host Context implements BottomTabsNavigation. Otherwise it stays
     * null and the truck button does nothing.
     */
    private var navigation: BottomTabsNavigation? = null
    /**
     * When true, the preview card is shown and the preview title is used. Every state method below
     * then keeps the card's slot, instead of removing it.
     */
    private var showPreview = false

    /**
     * The presenter's starting state (id, note, truck, point and user) comes from the argument
     * order, so order must already be assigned when the component is built.
     */
    override fun createComponent(): CreateOrderComponent {
        val order = order
        return TalneTroApplication.getAppComponent().createCreateOrderComponent(
            CreateOrderModule(
                order.orderId, order.note, order.truck, order.point, order.user
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature has to be requested before any content is set. The layout supplies
        // its own title view.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * This runs after onCreateView, so the bound views exist here. Listeners are attached once,
     * and the preview card is filled from the argument order and not from presenter data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        closeButton?.setOnClickListener { onCloseClick(it) }
        cancelButton?.setOnClickListener { onCancelClick(it) }
        commentEdit?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Every edit pushes the full text to the presenter. setText in showContent also lands
                // here and re-sends the same comment.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        presenter?.updateComment(s.toString())
                    }
                }

            })
            // The keyboard "Done" action is routed to onEditorAction.
            setOnEditorActionListener { v, actionId, _ -> onEditorAction(v, actionId) }
        }
        clientStatusIcon?.setOnClickListener { onClientInfoClick(it) }
        pointStatusIcon?.setOnClickListener { onPointInfoClick(it) }


        bindOrder()

        if (showPreview) {
            titleView?.setText(R.string.create_order_preview_title)
            previewView?.visibility = View.VISIBLE
        } else {
            titleView?.setText(R.string.create_order_title)
            previewView?.visibility = View.GONE
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't close the dialog. Only the close button, the cancel
        // button or a successful creation call dismiss.
        isCancelable = false
        // A missing order argument makes creation fail at once. The order is assigned before
        // injection because createComponent reads it.
        order = arguments?.getParcelable(EX_ORDER) ?: throw NullPointerException("Arguments cannot be null")
        showPreview = arguments?.getBoolean(EX_SHOW_PREVIEW) ?: false
        component.injectCreateOrderDialog(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_create_order, container, false)
        bindViews(rootView)
        loadingView = LoadingViewContainer(rootView)
        // The retry action on the loading or error view goes to onLoadingRetry.
        loadingView.setActionListener { onLoadingRetry(it) }
        return rootView
    }

    override fun onTruckChosen(truck: TTruck?) {
        // A null result (nothing chosen) is ignored, and the presenter keeps its current truck.
        truck?.let { presenter?.updateTruck(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops every view reference so that the destroyed hierarchy is not held past the
        // view's lifetime. loadingView is lateinit and is reassigned in the next onCreateView.
        clearViews()
    }

    /**
     * A null bundle is treated as a load failure and shows the retryable error state. Otherwise
     * both spinners, the date, the truck, the comment and the status icons are rebuilt from the
     * bundle.
     */
    override fun showContent(bundle: CreateOrderDialogPresenter.Bundle?) {
        if (bundle == null) {
            showError(null)
            return
        }
        // set choosers
        clientSpinner?.apply {
            // This needs an attached context (context!!). The current user is preselected, and
            // every selection is forwarded to the presenter.
            fillSpinnerWithoutGapOptional(
                this@CreateOrderDialog.context!!, viewResource = R.layout.spinner_item_style_order, selectedItem = bundle.user,
                dropDownResource = R.layout.view_spinner_order, items = bundle.catalog.users, stringFromItem = { clientName(it) },
                onItemSelected = { onClientSelected(it) }
            )
        }
        pointSpinner?.apply {
            fillSpinnerWithoutGapOptional(
                this@CreateOrderDialog.context!!, viewResource = R.layout.spinner_item_style_order, selectedItem = bundle.point,
                dropDownResource = R.layout.view_spinner_order, items = bundle.catalog.points, stringFromItem = { pointName(it) },
                onItemSelected = { onPointSelected(it) }
            )
        }
        periodText?.text = bundle.formattedDate
        // The listener captures this bundle, and every showContent call replaces it, so the picker
        // opens on the latest date.
        dateButton?.setOnClickListener {
            onDateClick(bundle, it)
        }

        // The truck name is trimmed for display. The same trim is applied in bindOrder.
        truckNameView?.text = bundle.truck.name.trim()
        truckButton?.setOnClickListener {
            onTruckClick(bundle, it)
        }

        submitButton?.setOnClickListener {
            onReloadClick(it)
        }

        commentEdit?.setText(bundle.comment)

        // The flag has three states. null hides the whole status row, true shows the info icon and
        // false shows the alert icon.
        val clientParsed = bundle.importZeroFB
        val clientView = clientStatusIcon
        if (clientParsed != null && clientView != null) {
            clientStatusContainer?.visibility = View.VISIBLE
            if (clientParsed) {
                clientView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info))
            } else {
                clientView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert))
            }
        } else {
            clientStatusContainer?.visibility = View.GONE
        }

        val pointParsed = bundle.importAdditional
        val pointView = pointStatusIcon
        if (pointParsed != null && pointView != null) {
            pointStatusContainer?.visibility = View.VISIBLE
            if (pointParsed) {
                pointView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info))
            } else {
                pointView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert))
            }
        } else {
            pointStatusContainer?.visibility = View.GONE
        }

        // Content becomes visible only after the loading overlay is hidden.
        loadingView.hide()
        contentView?.isVisible = true
        if (showPreview) {
            previewView?.isVisible = true
        } else {
            previewView?.isGone = true
        }
    }

    /**
     * The form is hidden with INVISIBLE so its space stays reserved while the loading message
     * covers it. The close button stays usable.
     */
    override fun showLoading() {
        if (showPreview) {
            previewView?.visibility = View.INVISIBLE
        } else {
            previewView?.visibility = View.GONE
        }
        contentView?.visibility = View.INVISIBLE
        loadingView.showLoadingMessage()
        closeButton?.visibility = View.VISIBLE
    }

    /**
     * This state is used while the order is being sent. The close button is hidden so the dialog
     * can't be dismissed mid-request.
     */
    override fun showCreatingProgress() {
        if (showPreview) {
            previewView?.visibility = View.INVISIBLE
        } else {
            previewView?.visibility = View.GONE
        }
        contentView?.visibility = View.INVISIBLE
        loadingView.showMessageResNoAction(R.string.create_order_sending)
        closeButton?.visibility = View.INVISIBLE

    }

    /**
     * The default error view comes with a retry action, which leads to onLoadingRetry. The close
     * button stays visible so the user can give up.
     */
    override fun showError(e: TApiError?) {
        if (showPreview) {
            previewView?.visibility = View.INVISIBLE
        } else {
            previewView?.visibility = View.GONE
        }
        contentView?.visibility = View.INVISIBLE
        loadingView.showDefaultWithAction()
        closeButton?.visibility = View.VISIBLE
    }

    /**
     * Unlike showError, this state keeps the form visible so the user can correct the order and
     * submit again. The error itself appears in a child InfoDialog.
     */
    override fun showCreationError(e: TApiError?) {
        if (showPreview) {
            previewView?.visibility = View.VISIBLE
        } else {
            previewView?.visibility = View.GONE
        }
        contentView?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE
        loadingView.hide()
        // show error message
        val message = when (e?.additionalInfo) {
            null -> resources.getString(R.string.create_order_error_default)
            "invalid truck" -> resources.getString(R.string.create_order_error_invalid_truck)
            else -> e?.additionalInfo
        }
        InfoDialog.newTitledTextInstance(R.string.error_title, message!!).show(childFragmentManager, null)
    }

    /**
     * The views are restored before the dialog is dismissed.
     */
    override fun onOrderCreated(order: DOrder) {
        if (showPreview) {
            previewView?.visibility = View.VISIBLE
        } else {
            previewView?.visibility = View.GONE
        }
        contentView?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE
        loadingView.hide()
        // The new order is then handed to the parent fragment, which must implement
        // CreateOrderDialogView.Callback.
        dismiss()
        (parentFragment as CreateOrderDialogView.Callback).onOrderCreated(order)
    }


    /**
     * This looks up every view once per view creation. Ids missing from the layout leave the field
     * null, and the null-safe calls then skip it.
     */
    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.views_base_dialog_title)

        closeButton = view.findViewById(R.id.views_base_dialog_close_button)
        cancelButton = view.findViewById(R.id.views_base_button_ok)
        commentEdit = view.findViewById(R.id.dialog_create_order_comment)

        clientSpinner = view.findViewById(R.id.fragment_create_order_client)
        pointSpinner = view.findViewById(R.id.fragment_create_order_point)
        periodText = view.findViewById(R.id.view_period_chooser_label)
        dateButton = view.findViewById(R.id.view_period_chooser_date_button)
        truckNameView = view.findViewById(R.id.view_truck_chooser_label)
        truckButton = view.findViewById(R.id.fragment_create_order_truck_button)
        submitButton = view.findViewById(R.id.fragment_create_order_submit_button)
        contentView = view.findViewById(R.id.fragment_create_order_content)

        previewView = view.findViewById(R.id.fragment_create_order_preview)
        clientNameView = view.findViewById(R.id.view_order_item_client)
        orderIdView = view.findViewById(R.id.view_order_item_id)
        weekdayView = view.findViewById(R.id.view_order_item_weekday)
        orderDateView = view.findViewById(R.id.view_order_item_date)
        outPointView = view.findViewById(R.id.view_order_item_out_point)
        outPointShortView = view.findViewById(R.id.view_order_item_out_point_short)
        totalView = view.findViewById(R.id.view_order_item_total)
        psoView = view.findViewById(R.id.view_order_item_pso)
        clientStatusIcon = view.findViewById(R.id.dialog_create_order_client_status)
        pointStatusIcon = view.findViewById(R.id.dialog_create_order_point_status)

        stateBackground = view.findViewById(R.id.view_order_item_state)

        clientStatusContainer = view.findViewById(R.id.dialog_create_order_client_status_container)
        pointStatusContainer = view.findViewById(R.id.dialog_create_order_point_status_container)

    }

    /**
     * This fills the preview card from the argument order only. Later edits made through the
     * presenter do not update it.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrder() {
        clientNameView?.text = order.user?.name ?: ""
        orderIdView?.text = "ID " + order.orderId
        weekdayView?.text = "[" + formatDate(order.date, "EEE") + "]"
        orderDateView?.text = formatDate(order.date, "dd-MM-yyyy")
        outPointView?.text = order.truck.name.trim()
        // The point's short name is used when it is present, otherwise its full name.
        outPointShortView?.text = (order.point.shortName ?: order.point.name).trim()

        val format = BigDecimalUtils.createFormat(2)
        // A null netAmount is shown as zero, with the two-digit format.
        totalView?.text = getString(R.string.order_total) + "\n" + format.format(order.netAmount ?: BigDecimal.ZERO)
        val basePrice = order.basePrice
        // When the base price is null or BigDecimal.ZERO, the PSO line is hidden. A price of, say,
        // 12.5 instead shows "PSO", then the formatted amount on a second line.
        if (basePrice == null || BigDecimal.ZERO == basePrice) {
            psoView?.visibility = View.GONE
        } else {
            psoView?.text = "PSO\n" + format.format(basePrice)
            psoView?.visibility = View.VISIBLE
        }
        // Without the state strip there is nothing to colour, so the method stops here.
        val back = stateBackground ?: return

        // The note string picks the strip colour. "Current" and "Coming" share one colour, and any
        // unknown or null note falls to the last colour.
        when (order.note) {
            "Not_sent" -> back.setBackgroundColor(ContextCompat.getColor(back.context, R.color.colorId2131099896))
            "Sent" -> back.setBackgroundColor(ContextCompat.getColor(back.context, R.color.colorId2131099897))
            "Current", "Coming" -> back.setBackgroundColor(ContextCompat.getColor(back.context, R.color.colorId2131099893))
            else -> back.setBackgroundColor(ContextCompat.getColor(back.context, R.color.colorId2131099894))
        }

    }

    /**
     * The picker opens on the calendar's year, month and day. On API levels below N, no picker is
     * shown and the click has no effect.
     */
    private fun showDatePicker(calendar: Calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog(
                context!!,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    onDateSet(view, year, month, dayOfMonth)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * This nulls the same fields that bindViews assigns.
     */
    private fun clearViews() {
        titleView = null
        closeButton = null
        cancelButton = null
        commentEdit = null
        clientSpinner = null
        pointSpinner = null
        periodText = null
        dateButton = null
        truckNameView = null
        truckButton = null
        submitButton = null
        contentView = null

        previewView = null
        clientNameView = null
        orderIdView = null
        weekdayView = null
        orderDateView = null
        outPointView = null
        outPointShortView = null
        totalView = null
        psoView = null
        clientStatusIcon = null
        pointStatusIcon = null
        stateBackground = null
        clientStatusContainer = null
        pointStatusContainer = null


    }

    /**
     * The bundle is the one captured when showContent set the listener, so the picker starts from
     * that bundle's date.
     */
    private fun onDateClick(
        bundle: CreateOrderDialogPresenter.Bundle, @Suppress("UNUSED_PARAMETER") v: View
    ) {
        showDatePicker(bundle.date)
    }

    private fun onTruckClick(
        bundle: CreateOrderDialogPresenter.Bundle, @Suppress("UNUSED_PARAMETER") v: View
    ) {
        // A truck whose id is -1 counts as "none chosen", so the selector receives null as its
        // current truck. The picked truck comes back through onTruckChosen.
        navigation?.pushFragment(TruckSelectorFragment.newInstance(bundle.catalog.trucks, bundle.truck.takeIf { it.id != -1 }))
    }

    /**
     * DatePicker months are zero-based (January is 0). They are passed to the presenter unchanged.
     */
    private fun onDateSet(@Suppress("UNUSED_PARAMETER") view: DatePicker?, year: Int, month: Int, day: Int) {
        presenter.updateDate(year, month, day)
    }

    /**
     * The submit button goes through here. What gets sent is decided by the presenter.
     */
    private fun onReloadClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter?.sendRequest()
    }

    /**
     * Spinner labels use the trimmed names, as the preview does.
     */
    private fun clientName(client: TUser): String {
        return client.name.trim()
    }

    private fun pointName(point: TOrderPointWeb): String {
        return point.name.trim()
    }

    private fun onClientSelected(client: TUser) {
        presenter.updateUser(client)
    }

    private fun onPointSelected(point: TOrderPointWeb) {
        presenter.updatePoint(point)
    }

    /**
     * The close and cancel buttons both just dismiss. Nothing is sent to the presenter.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    /**
     * On "Done", the keyboard is hidden and the comment loses focus, and returning true consumes
     * the action. Any other action returns false and is left to the default handling.
     */
    private fun onEditorAction(@Suppress("UNUSED_PARAMETER") v: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = commentEdit?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(commentEdit?.windowToken, 0)
            commentEdit?.clearFocus()
            return true
        }
        return false
    }

    /**
     * Tapping a status icon asks the presenter to toggle one of its import flags. The icons are
     * redrawn only when the presenter calls showContent again.
     */
    private fun onClientInfoClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.toggleImportAdditional()
    }

    private fun onPointInfoClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.toggleImportZeroFb()
    }

    /**
     * Retry after a load error asks the presenter to start loading again.
     */
    private fun onLoadingRetry(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter?.showLoading()
    }


}
