/*
 * Shows one order's details screen: a header built from the order passed in the arguments, a row
 * list, a totals row that animates changed values, a status banner, a search field and a
 * flower-type spinner. The order is read in onCreate before the component is injected, because the
 * component's module is keyed to that order's id and note. Views and click handlers are then wired
 * in onActivityCreated. The presenter drives the screen through the view callbacks, and each one
 * stores the latest details and status in fields that the click handlers read later. Choices made
 * in child dialogs come back through the listener and callback interfaces, and are either
 * forwarded to the presenter or open further dialogs. Progress, comment and error dialogs share
 * the child-manager tag "tg_dialog", so most presenter callbacks dismiss it first.
 */
package com.talnetro.android_app.presentation.view.orders.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.databinding.FragmentOrderDetailsBinding
import com.talnetro.android_app.di.components.OrderDetailsComponent
import com.talnetro.android_app.di.modules.OrderDetailsModule
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.orders.OrderEditError
import com.talnetro.android_app.presentation.model.orders.OrderRowArguments
import com.talnetro.android_app.presentation.presenter.orders.OrderDetailsPresenter
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment
import com.talnetro.android_app.presentation.view.orders.OrderListView
import com.talnetro.android_app.presentation.view.orders.actions.OrderActionsDialog
import com.talnetro.android_app.presentation.view.orders.actions.OrderRowActionsDialog
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowDialog
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogView
import com.talnetro.android_app.presentation.view.orders.details.sort.OrderSortDialog
import com.talnetro.android_app.presentation.view.orders.details.total.OrderDetailsTotalDialog
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowFragment
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialog
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialogView
import com.talnetro.android_app.presentation.view.orders.update.info.UpdateInfoDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithTitledGap
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Optional
import java8.util.function.Consumer
import java8.util.function.Function
import javax.inject.Inject

/**
 * Implements the view contract and the dialog listener interfaces itself. Every dialog is shown on
 * this fragment's child fragment manager, so the dialogs report choices straight back to these
 * overrides.
 */
class OrderDetailsFragment :
    MvpBaseFragment<OrderDetailsComponent, OrderDetailsPresenter>(R.layout.fragment_order_details),
    OrderDetailsView,
    OrderDetailsAdapter.Listener,
    OrderActionsDialog.Listener,
    OrderRowActionsDialog.Listener,
    OrderAddRowDialog.Callback,
    OrderDetailsCommentDialog.Callback,
    CreateOrderDialogView.Callback,
    UpdateOrderDialogView.Callback,
    OrderSortDialog.Callback {

    /**
     * The order being shown. It is replaced from the arguments in onCreate and again by
     * onOrderUpdated and onOrderCreated, which also write it back into the arguments.
     */
    private var order = DOrder()
    /**
     * Latest details from the presenter, null until a details callback runs. updateTotals compares
     * against the previous value, and the action dialogs read picks, comment, stopped state and
     * limits from it.
     */
    private var orderDetails: DOrderDetails? = null
    /**
     * Set together with the details in showContent. While it is null, onRowClicked does nothing
     * and updateStatusViews keeps the banner visible.
     */
    private var orderStatus: TOrderStatus? = null
    /**
     * Set by showInvoice and cleared by onOrderCreated and showSaveError. It is not saved across
     * recreation, and iconThree is shown only while it is non-null.
     */
    private var invoice: DInvoice? = null

    /**
     * Injected in onCreate. Its setOrdShRow flag picks the adapter's starting row mode and the
     * iconFour image, and the iconFour handler flips it.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null

    /**
     * Created in onActivityCreated. The iconFour handler checks isInitialized first, while the
     * presenter callbacks use it directly.
     */
    private lateinit var adapter: OrderDetailsAdapter
    /**
     * Wraps the fragment's root view and switches between the loading message, API errors and
     * hidden, around the content.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Nullable binding. Every access uses `?.`, so updates that arrive without a view are skipped.
     */
    private val binding by viewBinding(FragmentOrderDetailsBinding::bind)

    /**
     * Saved and restored by Icepick, so the invoice load in onStart runs once per fragment rather
     * than on every start or recreation.
     */
    @State
    @JvmField
    var isFirstCreated = true

    /**
     * Fills the header from `order` alone, so it is called again whenever `order` is replaced. A
     * missing user name shows "???", a missing master or short name falls back to the plain name,
     * and a null description becomes empty text.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeader() {
        binding?.run {
            textSeven.text = "${resources.getText(R.string.g6)} ID ${order.orderId}"
            textThree.text = order.user?.name ?: "???"
            textTwo.text = "[${order.date.formatDate("EEE")}]"
            textOne.text = order.date.formatDate("dd-MM-yyyy")
            textEight.text = order.truck.masterName ?: order.truck.name
            textFive.text = order.point.shortName ?: order.point.name
            textFour.text = order.description ?: ""
            // The textSix badge depends on the note string. "Coming" and "Current" share one look,
            // "Sent" and "Not_sent" each have their own, and any other value gets the else style.
            when (order.note) {
                "Coming" -> {
                    this.textSix.text = resources.getString(R.string.E5)
                    this.textSix.setTextColorRes(R.color.colorId2131099960)
                    this.textSix.setBackgroundResource(R.drawable.drawableId2131231265)
                }
                "Current" -> {
                    this.textSix.text = resources.getString(R.string.E5)
                    this.textSix.setTextColorRes(R.color.colorId2131099960)
                    this.textSix.setBackgroundResource(R.drawable.drawableId2131231265)
                }
                "Sent" -> {
                    this.textSix.text = resources.getString(R.string.a6)
                    this.textSix.setTextColorRes(R.color.colorId2131099688)
                    this.textSix.setBackgroundResource(R.color.colorId2131099897)
                }
                "Not_sent" -> {
                    this.textSix.text = resources.getString(R.string.J5)
                    this.textSix.setTextColorRes(R.color.colorId2131099960)
                    this.textSix.setBackgroundResource(R.color.colorId2131099896)
                }
                else -> {
                    this.textSix.text = resources.getString(R.string.l5)
                    this.textSix.setTextColorRes(R.color.colorId2131099960)
                    this.textSix.setBackgroundResource(R.drawable.drawableId2131231264)
                }
            }
        }
    }

    /**
     * This one instance is also handed to the adapter, so row values and totals use the same
     * number format.
     */
    private val decimalFormat = BigDecimalUtils.createFormat(3)

    /**
     * Writes the totals row from newDetails, showing zero for any missing value, then animates
     * each field whose value differs from oldDetails. compareTo ignores scale, so 1.0 against 1.00
     * counts as unchanged and does not animate.
     */
    private fun updateTotals(oldDetails: DOrderDetails?, newDetails: DOrderDetails?) {
        binding?.rowBinding?.run {

            // These four fields are shown only when the new details have picks. A later step may
            // still override priceText and stemsText.
            val extraVisibility = if (newDetails?.hasPicks == true) View.VISIBLE else View.GONE
            subtotalText.visibility = extraVisibility
            taxText.visibility = extraVisibility
            priceText.visibility = extraVisibility
            stemsText.visibility = extraVisibility

            discountText.text = decimalFormat.format(newDetails?.totalOrderedFb ?: BigDecimal.ZERO)
            taxText.text = decimalFormat.format(newDetails?.totalMinimizedOrderedFb ?: BigDecimal.ZERO)

            // This check runs after the extra-visibility block, so in a current-state order `priceText`
            // and `stemsText` end up INVISIBLE even when `hasPicks` is true. INVISIBLE keeps their
            // space in the row layout.
            if (DOrderDetails.isCurrent(order.note)) {
                labelText.visibility = View.INVISIBLE
                totalText.visibility = View.INVISIBLE
                quantityText.visibility = View.INVISIBLE
                priceText.visibility = View.INVISIBLE
                weightText.visibility = View.INVISIBLE
                stemsText.visibility = View.INVISIBLE
            } else {
                quantityText.text = decimalFormat.format(newDetails?.totalDistributedFb ?: BigDecimal.ZERO)
                weightText.text = decimalFormat.format(newDetails?.commonDifference ?: BigDecimal.ZERO)
                priceText.text = decimalFormat.format(newDetails?.totalMinimizedDistributedFb ?: BigDecimal.ZERO)
                stemsText.text = decimalFormat.format(newDetails?.commonMinimizedDifference ?: BigDecimal.ZERO)
            }

            // On the first fill there are no earlier details to compare, so nothing animates.
            oldDetails ?: return@run

            if ((oldDetails.totalOrderedFb ?: BigDecimal.ZERO).compareTo(newDetails?.totalOrderedFb ?: BigDecimal.ZERO) != 0) {
                discountText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }

            // In the current state only the discountText check above runs. Every check below is
            // skipped, including taxText even though it is still filled.
            if (DOrderDetails.isCurrent(order.note)) return@run

            if ((oldDetails.totalDistributedFb ?: BigDecimal.ZERO).compareTo(newDetails?.totalDistributedFb ?: BigDecimal.ZERO) != 0) {
                quantityText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }

            if ((oldDetails.commonDifference ?: BigDecimal.ZERO).compareTo(newDetails?.commonDifference ?: BigDecimal.ZERO) != 0) {
                weightText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }

            if ((oldDetails.totalMinimizedOrderedFb ?: BigDecimal.ZERO).compareTo(newDetails?.totalMinimizedOrderedFb ?: BigDecimal.ZERO) != 0) {
                taxText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }

            if ((oldDetails.totalMinimizedDistributedFb ?: BigDecimal.ZERO).compareTo(newDetails?.totalMinimizedDistributedFb ?: BigDecimal.ZERO) != 0) {
                priceText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }

            if ((oldDetails.commonMinimizedDifference ?: BigDecimal.ZERO).compareTo(newDetails?.commonMinimizedDifference ?: BigDecimal.ZERO) != 0) {
                stemsText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animId2130771997))
            }
        }
    }

    /**
     * The first block flag that is set picks the banner message, checked in the order modify,
     * increment, decrement. Picks are applied afterwards and override it. Example: a status
     * blocking increment and decrement, with no picks, shows the increment text.
     */
    private fun updateStatusViews() {
        binding?.run {
            val status = orderStatus
            when {
                status?.blockModify == true -> {
                    iconNine.setImageResource(R.drawable.drawableId2131231204)
                    textNine.text = resources.getString(R.string.b6)
                }
                status?.blockIncrement == true -> {
                    iconNine.setImageResource(R.drawable.drawableId2131231204)
                    textNine.text = resources.getString(R.string.d6)
                }
                status?.blockDecrement == true -> {
                    iconNine.setImageResource(R.drawable.drawableId2131231204)
                    textNine.text = resources.getString(R.string.c6)
                }
            }
            val hasPicks = orderDetails?.hasPicks == true
            if (hasPicks) {
                iconNine.setImageResource(R.drawable.drawableId2131231179)
                textNine.text = resources.getString(R.string.f6)
            }
            // Hidden only when the status is known and nothing blocks the order
            layoutFifth.visibility =
                if (!hasPicks && status != null && !status.blockDecrement && !status.blockIncrement && !status.blockModify) View.GONE
                else View.VISIBLE
        }
    }

    private fun onDetailsChanged(oldDetails: DOrderDetails?, newDetails: DOrderDetails?) {
    }

    /**
     * Called from showContent to put the presenter's last search text back into inputField.
     * setText fires the watcher added in onActivityCreated, which pushes the same string into
     * searchSubject again.
     */
    private fun restoreSearchText() {
        val text = presenter.searchSubject.value
        if (text != null) binding?.inputField?.setText(text)
    }

    override fun showError(e: TApiError?) {
        // `showProgressDialog` shows a `LoadingDialog` under "tg_dialog". That dialog is removed
        // first, so the error is not shown on top of a spinner.
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        // Server-supplied additional info is shown as the dialog text when present; otherwise a
        // generic message resource is used.
        val additionalInfo = e?.additionalInfo
        if (additionalInfo != null) {
            InfoDialog.newTitledTextInstance(R.string.L1, additionalInfo).show(getChildFragmentManager(), null)
        } else {
            InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5).show(getChildFragmentManager(), null)
        }
    }

    /**
     * Redraws the header for the new order and asks the presenter to refresh. The rows and totals
     * are not touched until the presenter answers.
     */
    @SuppressLint("SetTextI18n")
    override fun onOrderUpdated(result: DOrder) {
        order = result
        // Written back so that onCreate after recreation reads this order and not the one first
        // given to newInstance.
        arguments?.putParcelable(EX_FRAGMENT_ORDER, order)
        updateHeader()
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        presenter.refreshDetails(null)
    }

    /**
     * The current order is passed along so the presenter knows which order the comment belongs to.
     */
    override fun onCommentSubmitted(message: String) {
        presenter.changeComment(message, order)
    }

    /**
     * Maps the error's message string to a text. "modify_error" and "pso_error" each have their
     * own resource, and anything else, including a null error, gets the generic one.
     */
    override fun showEditError(e: OrderEditError?) {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        val messageId = when {
            TextUtils.equals(e?.message, "modify_error") -> R.string.A6
            TextUtils.equals(e?.message, "pso_error") -> R.string.k6
            else -> R.string.I5
        }
        InfoDialog.newTitledMessageInstance(R.string.L1, messageId).show(getChildFragmentManager(), null)

        // Rebinds every row from the adapter's own data after the failed edit.
        adapter.notifyDataSetChanged()
    }

    /**
     * Switches the screen to a newly created order. The invoice belonged to the previous order, so
     * it is cleared. The adapter gets the new note, and presenter.setOrder loads data for the new
     * order.
     */
    override fun onOrderCreated(result: DOrder) {
        order = result
        arguments?.putParcelable(EX_FRAGMENT_ORDER, order)
        invoice = null
        binding?.iconThree?.visibility = if (invoice == null) View.GONE else View.VISIBLE
        adapter.setOrderState(order.note)
        updateHeader()
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        presenter.setOrder(order)
    }

    /**
     * Runs after onCreate, so `order` and the injected fields are already set when the header and
     * adapter are built here.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadingView = LoadingViewContainer(getView())
        // The loading view's action sends the presenter back into its loading path.
        loadingView.setActionListener { presenter?.showLoading() }

        updateHeader()

        binding?.run {
            // The adapter starts with no rows; showContent fills it. Compact mode comes from
            // currentUser and is false when there is no user.
            adapter = OrderDetailsAdapter(
                ArrayList(),
                this@OrderDetailsFragment,
                decimalFormat,
                currentUser?.setOrdShRow ?: false,
                order.note,
                recyclerView.context
            )
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.adapter = adapter

            iconFour.setImageResource(if (currentUser?.setOrdShRow == true) R.drawable.drawableId2131231101 else R.drawable.drawableId2131231102)

            // Hidden until showContent decides whether the FAB applies to this order.
            fab.hide()

            iconThree.visibility = if (invoice == null) View.GONE else View.VISIBLE

            iconThree.setOnClickListener {
                // Guards the `!!` below, because the icon can be tapped while no invoice is held.
                if (invoice == null) return@setOnClickListener
                bottomTabsNavigation?.pushFragment(InvoiceDetailsFragment.newInstance(invoice!!))
            }

            // Returns to the root of the tab and refreshes it, but only if that root is an
            // OrderListView.
            iconOne.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
                (bottomTabsNavigation?.getCurrentFragment() as? OrderListView)?.refresh()
            }

            iconTwo.setOnClickListener {
                // The tag check stops repeated taps from stacking several info dialogs.
                if (getChildFragmentManager().findFragmentByTag("tg_info") == null) OrderDetailsInfoDialog().show(getChildFragmentManager(), "tg_info")
            }

            // The total dialog is shown under "tg_ttl_dialog" so that showOrderSaved and
            // onRowFinished can find it and push new details into it.
            rowBinding.root.setOnClickListener {
                if (getChildFragmentManager().findFragmentByTag("tg_ttl_dialog") != null) return@setOnClickListener
                OrderDetailsTotalDialog
                    .newInstance(orderDetails, DOrderDetails.isCurrent(order.note))
                    .show(getChildFragmentManager(), "tg_ttl_dialog")
            }

            layoutFourth.setOnClickListener { iconFive.callOnClick() }

            // showFB is true for "Current", "Coming" or any note isCurrent accepts. Restore is
            // offered only for "Not_sent", and the stopped flag defaults to false before details
            // arrive.
            iconFive.setOnClickListener {
                val isCurrentState = DOrderDetails.isCurrent(order.note)
                val showFB = order.note == "Current" || order.note == "Coming" || isCurrentState
                val hasPicks = orderDetails?.hasPicks == true
                val showRestore = order.note == "Not_sent"

                OrderActionsDialog
                    .newInstance(DOrderDetails.isWebOrder(order.note), showFB, orderDetails?.stopped == true, showRestore)
                    .show(getChildFragmentManager(), null)
            }

            // presenter.sorting must already be set when the icon is tapped, because of the `!!`.
            iconSix.setOnClickListener {
                OrderSortDialog
                    .newInstance(presenter.sorting!!)
                    .show(getChildFragmentManager(), null)
            }

            // Builds the options for the row actions dialog from the order state, the picks and
            // the presenter's current toggles.
            fab.setOnClickListener {

                val isCurrentState = DOrderDetails.isCurrent(order.note)
                val showFB = order.note == "Current" || order.note == "Coming" || isCurrentState
                val hasPicks = orderDetails?.hasPicks == true
                // The two options exclude each other: in the current state, the one offered is the
                // opposite of showFbZeroSubject's value. If the subject holds no value, neither
                // option is offered, and outside the current state neither is offered either.
                val hideFbZeroRow = isCurrentState && presenter.showFbZeroSubject.value == true
                val showFbZeroRow = isCurrentState && presenter.showFbZeroSubject.value == false
                val hasEmpty = presenter.hasZeroQuantityRows()

                OrderRowActionsDialog.newInstance(
                    OrderRowActionsDialog.Args(isCurrentState, showFB, hasPicks, hideFbZeroRow, showFbZeroRow, hasEmpty)
                ).show(getChildFragmentManager(), null)
            }

            // Each edit pushes the whole text into searchSubject; the presenter does the
            // filtering.
            inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    if (text != null) presenter?.searchSubject?.onNext(text.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // Done hides the keyboard, clears focus and consumes the event. Other actions return
            // false, so their default handling still runs.
            inputField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(getActivity())
                    inputField.clearFocus()
                    true
                } else false
            }

            // Reads the old mode, flips the adapter, stores the inverse and shows the matching
            // icon. Example: with wasCompact false, setOrdShRow becomes true and the icon becomes
            // the one set at startup for a true setting.
            iconFour.setOnClickListener {
                if (!this@OrderDetailsFragment::adapter.isInitialized) return@setOnClickListener

                val wasCompact = currentUser?.setOrdShRow ?: false
                adapter.toggleCompact()
                currentUser?.setOrdShRow = !wasCompact
                iconFour.setImageResource(if (!wasCompact) R.drawable.drawableId2131231101 else R.drawable.drawableId2131231102)
            }
        }
    }

    override fun onSortingSelected(sorting: List<SyncSettingsOrderSortingMainTableItem>) {
        presenter.updateSorting(sorting)
    }

    /**
     * Main content path. The previous details are kept for the totals animation, then rows, status
     * banner, totals, spinner and search text are updated from the new pair.
     */
    override fun showContent(detailsAndStatus: Pair<DOrderDetails, TOrderStatus>) {
        val oldDetails = orderDetails
        orderDetails = detailsAndStatus?.first
        orderStatus = detailsAndStatus?.second

        adapter.setRows(orderDetails?.rows.orEmpty())
        updateStatusViews()
        updateTotals(oldDetails, orderDetails)
        setupFlowerTypeSpinner(detailsAndStatus?.first?.flowerTypes.orEmpty())

        restoreSearchText()

        binding?.run {
            // The layoutFirst section is shown only for current-state orders.
            layoutFirst.visibility = if (DOrderDetails.isCurrent(order.note)) View.VISIBLE else View.GONE
            layoutThird.visibility = View.VISIBLE

            val isCurrentState = DOrderDetails.isCurrent(order.note)
            val showFB = order.note == "Current" || order.note == "Coming" || isCurrentState

            val hasPicks = orderDetails?.hasPicks == true

            // `&&` binds tighter than `||`, so this reads isCurrentState || (showFB && !hasPicks).
            // A current-state order always gets the FAB, even with picks.
            if (isCurrentState || showFB && !hasPicks) fab.show() else fab.hide()
        }

        // Hidden last, once every view has been filled.
        loadingView.hide()
    }

    override fun createComponent(): OrderDetailsComponent =
        TalneTroApplication.getAppComponent().createOrderDetailsComponent(OrderDetailsModule(order.orderId, order.note))

    /**
     * Stores the details without redrawing rows or totals, then closes the progress dialog and
     * shows a confirmation message.
     */
    override fun showOrderUpdated(details: DOrderDetails?) {
        this.orderDetails = details
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        InfoDialog.newMessageOnlyInstance(R.string.U4).show(getChildFragmentManager(), null)
    }

    private fun onLoadError(error: TApiError) {
        binding?.run {
            layoutThird.visibility = View.GONE
            fab.hide()
        }

        loadingView.showApiError(error)
    }

    override fun showStateChanged() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")

        // Taken first: clearing the back stack removes this fragment, which then has no manager.
        val manager = fragmentManager

        bottomTabsNavigation.clearBackStack()

        manager?.let {
            // The dialog is given a copy of the order with its note set to "Sent". orderDetails
            // must already be loaded here because of the `!!`.
            UpdateInfoDialog.newInstance(order.withNote("Sent"), orderDetails!!).show(it, "tg_info")
        }
    }

    /**
     * Same update path as showContent for rows, banner and totals. Status, spinner and search text
     * are left alone, and an open total dialog gets the new details.
     */
    override fun showOrderSaved(details: DOrderDetails?) {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        val oldDetails = orderDetails
        orderDetails = details
        adapter.setRows(details?.rows.orEmpty())

        onDetailsChanged(oldDetails, orderDetails)
        updateStatusViews()
        updateTotals(oldDetails, orderDetails)

        (getChildFragmentManager().findFragmentByTag("tg_ttl_dialog") as? OrderDetailsTotalDialog)?.setDetails(orderDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order is read from the arguments before `component.injectOrderDetailsFragment(this)`, because
        // `createComponent` builds `OrderDetailsModule` from `order.orderId` and `order.note`. A
        // component built earlier would be keyed to the empty default `DOrder()`.
        arguments?.let { order = it.getParcelable<DOrder>(EX_FRAGMENT_ORDER)!! }
        component.injectOrderDetailsFragment(this)
        // Icepick restores isFirstCreated after injection. The order itself always comes from the
        // arguments, never from saved state.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    /**
     * After the quantities are zeroed, this leaves the details screen by clearing the tab's back
     * stack.
     */
    override fun showOrderZeroed() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
        bottomTabsNavigation.clearBackStack()
    }

    /**
     * An empty result sends the presenter back into its loading path instead of showing an empty
     * view; onRowFinished also uses this.
     */
    override fun showEmpty() {
        presenter?.showLoading()
    }

    override fun onActionSelected(action: OrderActionsDialog.Action) {
        val dialog = when (action) {
            // The dialog branches return early while a dialog under "tg_add_row_dialog" is already
            // open, so repeated taps do not stack. Creating another order also requires a user on
            // the order.
            OrderActionsDialog.Action.CreateAnotherOrder -> {
                if (getChildFragmentManager().findFragmentByTag("tg_add_row_dialog") != null) return
                if (order.user == null) return
                CreateOrderDialog.newInstance(order)
            }
            // Presenter-only actions return from the method, so `dialog.show` at the end is reached
            // only by the dialog branches.
            OrderActionsDialog.Action.DeleteOrder -> return presenter.zeroOrderQuantities()
            OrderActionsDialog.Action.RestoreOrder -> return presenter.changeOrderNote("CancelStopBuy")
            // Sends with the saved comment, or an empty one before details load.
            OrderActionsDialog.Action.SendOrder -> return presenter.setOrderState(order, orderDetails?.comment ?: "")
            OrderActionsDialog.Action.StopOrder -> return presenter.changeOrderNote("StopBuy")
            OrderActionsDialog.Action.UpdateOrder -> {
                if (getChildFragmentManager().findFragmentByTag("tg_add_row_dialog") != null) return
                UpdateOrderDialog.newInstance(order, orderDetails?.comment ?: "")
            }
            // The comment dialog uses "tg_dialog", the progress dialog's tag. It is not opened
            // while one is showing, and later callbacks that dismiss "tg_dialog" would close it.
            OrderActionsDialog.Action.UpdateOrderComment -> {
                if (getChildFragmentManager().findFragmentByTag("tg_dialog") == null) {
                    OrderDetailsCommentDialog.newInstance(
                        orderDetails?.comment ?: "",
                        order.note == "Current" || order.note == "Coming" || DOrderDetails.isCurrent(order.note)
                    ).show(getChildFragmentManager(), "tg_dialog")
                }
                return
            }
            else -> return
        }

        dialog.show(getChildFragmentManager(), "tg_add_row_dialog")
    }

    /**
     * Hides the content section and FAB while the loading message is up. showContent brings them
     * back.
     */
    override fun showLoading() {
        binding?.run {
            layoutThird.visibility = View.GONE
            fab.hide()
        }

        loadingView.showLoadingMessage()
    }

    /**
     * The sort icon appears only when there is at least one sorting option.
     */
    override fun showSortingOptions(items: List<SyncSettingsOrderSortingMainTableItem>) {
        binding?.iconSix?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Clears the held invoice and hides its icon; no message is shown here.
     */
    override fun showSaveError(e: TApiError?) {
        invoice = null
        binding?.iconThree?.visibility = View.GONE
    }

    /**
     * Both add-row dialogs get the row limits. The details' maxAllowedFb falls back to the order's
     * totalAmount, and totalOrderedFb falls back to netAmount while details are missing.
     */
    override fun onRowActionSelected(action: OrderRowActionsDialog.Action) {
        val dialog = when (action) {
            OrderRowActionsDialog.Action.AddRow -> {
                if (getChildFragmentManager().findFragmentByTag("tg_add_row_dialog") != null) return
                val client = order.user ?: return
                OrderAddRowDialog.newInstance(
                    order.orderId,
                    client,
                    order.note,
                    orderDetails?.maxAllowedFb ?: order.totalAmount,
                    orderDetails?.totalOrderedFb ?: order.netAmount
                )
            }
            OrderRowActionsDialog.Action.AddSpecialMixRow -> {
                if (getChildFragmentManager().findFragmentByTag("tg_add_row_dialog") != null) return
                val client = order.user ?: return
                OrderAddSpecialMixRowDialog.newInstance(
                    order.orderId,
                    client,
                    order.note,
                    orderDetails?.maxAllowedFb ?: order.totalAmount,
                    orderDetails?.totalOrderedFb ?: order.netAmount
                )
            }
            // These toggles open no dialog; they push into the subject the presenter observes.
            OrderRowActionsDialog.Action.ShowZeroFB -> return presenter.showFbZeroSubject.onNext(true)
            OrderRowActionsDialog.Action.HideZeroFB -> return presenter.showFbZeroSubject.onNext(false)
            else -> return
        }

        dialog.show(getChildFragmentManager(), "tg_add_row_dialog")
    }

    /**
     * Replaces only the rows; totals, banner and stored details stay as they were.
     */
    override fun showOrderLoaded(details: DOrderDetails?) {
        adapter.setRows(details?.rows.orEmpty())
    }

    /**
     * Stores the invoice and shows or hides iconThree to match, so the icon's click handler finds
     * it.
     */
    override fun showInvoice(invoice: DInvoice?) {
        this.invoice = invoice
        binding?.iconThree?.visibility = if (invoice == null) View.GONE else View.VISIBLE
    }

    /**
     * The tag check keeps at most one loading dialog, and the other callbacks dismiss it by the
     * same tag.
     */
    override fun showProgressDialog() {
        if (getChildFragmentManager().findFragmentByTag("tg_dialog") == null) LoadingDialog.newInstanceWithMessage(R.string.V4).show(getChildFragmentManager(), "tg_dialog")
    }

    /**
     * Ignored until a status has arrived. The truck and point display names must resolve to
     * non-null values because of the `!!`, and both limits use the same fallbacks as the add-row
     * dialogs.
     */
    override fun onRowClicked(row: DOrderDetails.Row) {
        val status = orderStatus ?: return
        val arguments = OrderRowArguments(
            order.orderId,
            order.date,
            (order.truck.masterName ?: order.truck.name)!!,
            (order.point.shortName ?: order.point.name)!!,
            row,
            order.user,
            status,
            order.note,
            orderDetails?.maxAllowedFb ?: order.totalAmount,
            orderDetails?.totalOrderedFb ?: order.netAmount,
            order.description
        )

        bottomTabsNavigation.pushFragment(OrderRowFragment.newInstance(arguments))
    }

    /**
     * This no-argument form only closes the progress dialog; the content views are left as they
     * are.
     */
    override fun showContent() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * The invoice is fetched only for "Completed" orders, and only once, because the flag is
     * cleared before the call.
     */
    override fun onStart() {
        super.onStart()
        if (order.note == "Completed" && isFirstCreated) {
            isFirstCreated = false
            presenter.loadInvoice()
        }
    }

    /**
     * A null result is ignored. Otherwise the totals animate against the previous details, an open
     * total dialog is updated, and showEmpty sends the presenter back into its loading path.
     */
    override fun onRowFinished(details: DOrderDetails?) {
        details?.let {
            val oldDetails = orderDetails
            orderDetails = it
            showEmpty()
            ViewUtils.dismissDialog(getChildFragmentManager(), "tg_dialog")
            updateTotals(oldDetails, orderDetails)
            (getChildFragmentManager().findFragmentByTag("tg_ttl_dialog") as? OrderDetailsTotalDialog)?.setDetails(orderDetails)
        }
    }

    /**
     * The spinner's current selection comes from flowerTypeSubject; an empty Optional or no value
     * at all means no selection. It needs the fragment to be attached, because of the `context!!`
     * calls.
     */
    private fun setupFlowerTypeSpinner(items: List<TFlowerType>) {
        val currentType = presenter.flowerTypeSubject.value ?: Optional.empty()

        binding?.spinner?.fillSpinnerWithTitledGap(
            context!!,
            context!!.getString(R.string.D2),
            R.layout.B4,
            R.layout.H4,
            items,
            Function<TFlowerType, String> { getFlowerTypeName(it) },
            if (currentType.isPresent) currentType.get() else null,
            Consumer<TFlowerType> { onFlowerTypeSelected(this, it) }
        )
    }

    /**
     * newInstance stores the order under EX_FRAGMENT_ORDER, the key onCreate reads with `!!`, so
     * fragments made any other way need that argument too.
     */
    companion object {
        private const val EX_FRAGMENT_ORDER = "ex_fragment_order"

        fun newInstance(order: DOrder): OrderDetailsFragment {
            val bundle = Bundle()
            bundle.putParcelable(EX_FRAGMENT_ORDER, order)
            val fragment = OrderDetailsFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Uses the short name, else the full name, trimmed. At least one of the two must be
         * non-null.
         */
        private fun getFlowerTypeName(flowerType: TFlowerType): String {
            return (flowerType.shortName ?: flowerType.name)!!.trim()
        }

        /**
         * A null selection becomes an empty Optional, so the subject never receives null.
         */
        private fun onFlowerTypeSelected(
            fragment: OrderDetailsFragment,
            selectedFlowerType: TFlowerType?
        ) {
            fragment.presenter.flowerTypeSubject.onNext(Optional.ofNullable(selectedFlowerType))
        }
    }
}
