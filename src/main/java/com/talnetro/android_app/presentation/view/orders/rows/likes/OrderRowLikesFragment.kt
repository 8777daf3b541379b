/*
 * Shows the likes attached to one order row, with a header for that row, and lets the user select
 * likes, change their preference, resolve embargo conflicts and toggle the row's confirmed switch.
 * onCreate reads the OrderRowArguments parcel and builds the DI component from it,
 * onActivityCreated fills the header and wires listeners, and the presenter later calls
 * showContent to build the list adapter. Every edit is staged in likeToChange when a selection or
 * dialog starts; presenter and dialog callbacks then choose the next presenter call and clear the
 * stage on success, cancel or error. One dialog tag doubles as a busy lock, so click handlers do
 * nothing while a fragment with that tag is shown.
 */
package com.talnetro.android_app.presentation.view.orders.rows.likes

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.FragmentOrderRowLikes1Binding
import com.talnetro.android_app.di.components.OrderRowLikesComponent
import com.talnetro.android_app.di.modules.OrderRowLikesModule
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.orders.withRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.orders.OrderRowArguments
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow
import com.talnetro.android_app.presentation.model.preferences.withPreference
import com.talnetro.android_app.presentation.presenter.orders.row.likes.OrderRowLikesPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowView
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog
import com.talnetro.android_app.presentation.view.utils.ButtonViewHolder
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import icepick.Icepick
import icepick.State
import java.math.BigDecimal

/**
 * Acts as the presenter's view and as the listener for the adapter and the four conflict and
 * change dialogs, so every step of a like change comes back through a method of this class.
 */
class OrderRowLikesFragment : MvpBaseFragment<OrderRowLikesComponent, OrderRowLikesPresenter>(R.layout.fragment_order_row_likes_1),
    OrderRowLikesView,
    OrderRowLikesAdapter.Listener,
    ConflictEmbargoDialog.Listener,
    LikeChangeDialog.Listener,
    ConflictEmbargoOrLikeWithOrderDialog.Listener,
    ConflictLikeWithEmbargoDialog.Callback {

    /**
     * Assigned in onActivityCreated; showLoading, showError and showContent use it without a
     * check, so they must not run before then.
     */
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Created only in showContent. applyFilter checks isInitialized, but revertLikeChange and
     * onOrderRowUpdated use it directly and rely on the content having been shown first.
     */
    private lateinit var adapter: OrderRowLikesAdapter

    /**
     * The like being edited while dialogs and presenter calls are in flight. Icepick saves it, so
     * dialog callbacks that arrive after recreation still find it; null means no change is
     * pending.
     */
    @JvmField
    @State
    var likeToChange: LikeOrderRow? = null

    /**
     * Shadows Fragment's own arguments. It is filled from the "ex_fragment_rgs" parcel in onCreate
     * and replaced through withRow whenever the presenter returns a newer row. While it is null,
     * most handlers return early.
     */
    private var arguments: OrderRowArguments? = null

    private val binding by viewBinding(FragmentOrderRowLikes1Binding::bind)

    /**
     * Shared formatter for the ordered amount in the header and the lack and excess figures in
     * updateStateView.
     */
    private val decimalFormat = BigDecimalUtils.createFormat(3)

    /**
     * Saved by Icepick and passed to the adapter's filter together with the search text.
     */
    @JvmField
    @State
    var adapterMode: Int = ButtonViewHolder.MODE_COLLAPSE

    /**
     * Recomputed on every read, so it follows the row after withRow updates. It is false without
     * arguments, for a minimized row, when the status blocks modification, for state "Completed",
     * or when the head date is today or earlier and isOpenState rejects the state. Otherwise it is
     * true.
     */
    private val isEditable: Boolean
        get() {
            val arg = arguments ?: return false
            if (arg.row.minimized ||
                arg.status.blockModify ||
                "Completed" == arg.orderState ||
                ((ApiUtils.isToday(arg.headDate) || ApiUtils.isBeforeToday(arg.headDate)) &&
                        !DOrderDetails.isOpenState(arg.orderState))
            ) {
                return false
            }
            return true
        }

    /**
     * Pushes the staged like back into the adapter so the row shows it again, then drops the
     * stage.
     */
    override fun revertLikeChange() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        adapter.updateRow(likeToChange)
        likeToChange = null
    }

    /**
     * showStatusChangeError clears the stage; updateSwitch then sets the switch back to the stored
     * confirmed flag without calling the presenter.
     */
    override fun resetLikeState() {
        showStatusChangeError()
        updateSwitch()
    }

    /**
     * Called when a row's select control is used. Without arguments, with embargoes, or with a
     * negative preference, the adapter row is redrawn from the like, so the visual toggle is
     * undone. Only the last branch asks the presenter to change selection.
     */
    override fun onRowSelected(like: LikeOrderRow) {
        val arguments = arguments ?: run {
            adapter.updateRow(like)
            return
        }
        if (!like.embargoes.isNullOrEmpty()) {
            adapter.updateRow(like)
            // The staged copy has its embargoes removed; if the user confirms, onConfirm passes
            // this copy with the confirmed embargoes to presenter.updateEmbargoes.
            likeToChange = like.withEmbargoes(emptyList())
            ConflictEmbargoDialog.newInstance(like.embargoes, arguments.customer.name)
                .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        } else if (like.preference == "negative") {
            adapter.updateRow(like)
            InfoDialog.newTitledMessageInstance(R.string.title_warning, R.string.msg_negative_like_not_selectable)
                .show(childFragmentManager, null)
        } else {
            // The request is the inverse of the current flag: a selected like is sent with false,
            // and an unselected one with true.
            val selected = !like.selected
            likeToChange = like.withSelected(selected)
            presenter.setRowSelected(selected, likeToChange)
        }
    }

    /**
     * If nothing is staged, likeToChange stays null and the presenter still receives null with the
     * flag.
     */
    override fun onOrderCheckChanged(isChecked: Boolean) {
        likeToChange = likeToChange?.withSelected(isChecked)
        presenter.setRowSelected(isChecked, likeToChange)
    }

    /**
     * The error dialog reuses the busy tag, so other dialogs stay blocked until it is dismissed.
     */
    override fun showChangeError() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        likeToChange = null
        InfoDialog.newTitledMessageInstance(R.string.title_error, R.string.msg_like_change_error)
            .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
    }

    override fun showStatusChangeError() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        likeToChange = null
        InfoDialog.newTitledMessageInstance(R.string.title_error, R.string.msg_row_status_change_error)
            .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
    }

    /**
     * A null pair means loading failed and shows the retry view. Otherwise a new adapter is built
     * on every call from a copy of the likes.
     */
    override fun showContent(catalogPair: Pair<DSortsCatalog, List<LikeOrderRow>>?) {
        if (catalogPair == null) {
            showError(true)
            return
        }

        // A null likes list shows as an empty list, not as an error.
        catalogPair.second
            ?.toList()
            .orEmpty()
            .also { list ->
                adapter = OrderRowLikesAdapter(list, this, requireContext(), isEditable)
                binding?.recyclerView?.setAdapter(adapter)
                // Re-applies the current search text and mode, so text typed before a reload still
                // filters the new adapter.
                applyFilter()
                binding?.wrapContentOne?.setVisibility(View.VISIBLE)
                loadingView.hide()
            }
    }

    /**
     * Reads arguments with !!, so arguments must be set before component is first used; onCreate
     * assigns it before the inject line for this reason.
     */
    override fun createComponent(): OrderRowLikesComponent {
        return TalneTroApplication.getAppComponent()
            .createOrderRowLikesComponent(
                OrderRowLikesModule(
                    arguments!!.customer, arguments!!.row,
                    arguments!!.headId, arguments!!.orderState
                )
            )
    }

    override fun showLoading() {
        binding?.wrapContentOne?.setVisibility(View.GONE)
        loadingView.showLoadingMessage()
    }

    /**
     * The success flag is ignored; any call hides the content and shows the default view with its
     * retry action.
     */
    override fun showError(success: Boolean?) {
        binding?.wrapContentOne?.setVisibility(View.GONE)
        loadingView.showDefaultWithAction()
    }

    override fun onLikeCancelled() {
        likeToChange = null
    }

    /**
     * Receives the affected-rows check for the staged like. With no staged like or no bundle, the
     * change fails. With no affected orders, embargoes are loaded next. Otherwise a conflict
     * dialog lists the affected rows and needs a non-null like in the pair.
     */
    override fun onAffectedRowsChecked(data: Pair<LikeOrderRow?, DAffectedOrderRowsBundle?>?) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        if (data == null || likeToChange == null) {
            showChangeError()
            return
        }
        val affectedOrders = data.second
        if (affectedOrders == null) {
            showChangeError()
        } else if (affectedOrders.orders.isEmpty()) {
            presenter.loadEmbargoes(likeToChange!!)
        } else {
            ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(
                affectedOrders.affectedOrderRows,
                data.first!!, false
            )
                .show(childFragmentManager, null)
        }
    }

    /**
     * Opens either the embargo conflict dialog or the like change dialog under the busy tag. Only
     * embargo-free likes reach LikeChangeDialog, whose result comes back through onLikeChanged.
     */
    override fun onLikeClick(like: LikeOrderRow) {
        // ignore clicks while another dialog of this screen is shown
        if (childFragmentManager.findFragmentByTag(DIALOG_ORDER_ROW_DETAILS_LOADING) != null) return
        val arguments = arguments ?: return

        val dialogFragment: DialogFragment
        if (!like.embargoes.isNullOrEmpty()) {
            likeToChange = like.withEmbargoes(emptyList())
            dialogFragment = ConflictEmbargoDialog.newInstance(like.embargoes, arguments.customer.name)
        } else {
            likeToChange = like
            dialogFragment = LikeChangeDialog.createWithOrder(like, false, false)
        }
        dialogFragment.show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The retry action restarts loading through the presenter.
        loadingView = LoadingViewContainer(view).apply {
            setActionListener { presenter?.showLoading() }
        }

        val arguments: OrderRowArguments? = arguments
        if (arguments != null) {
            // Without a binding, the method returns before any header text or listener is set.
            val binding = binding ?: return

            binding.txtNinth.text = arguments.customer.name
            binding.txtSecond.text = "[" + arguments.headDate.formatDate("EEE") + "]"
            binding.txtFirst.text = arguments.headDate.formatDate("dd-MM-yyyy")
            binding.txtSixteenth.text = arguments.truck
            binding.txtThirteenth.text = arguments.point
            binding.txtTenth.text = arguments.name ?: ""

            // Colours the order-state badge. "Coming" and "Current" share one label, and any other
            // unlisted state gets the empty-order style.
            when (arguments.orderState) {
                "Coming", "Current" -> {
                    binding.txtFifth.text = resources.getString(R.string.order_state_current)
                    binding.txtFifth.setTextColorRes(R.color.text_warning)
                    binding.txtFifth.setBackgroundResource(R.drawable.ic_order_warning_background)
                }
                "Not_sent" -> {
                    binding.txtFifth.text = resources.getString(R.string.order_state_not_sent)
                    binding.txtFifth.setTextColorRes(R.color.text_warning)
                    binding.txtFifth.setBackgroundResource(R.color.order_requires_shipment_background)
                }
                "Sent" -> {
                    binding.txtFifth.text = resources.getString(R.string.order_state_sent)
                    binding.txtFifth.setTextColorRes(R.color.text_success)
                    binding.txtFifth.setBackgroundResource(R.color.order_sent_background)
                }
                else -> {
                    binding.txtFifth.text = resources.getString(R.string.order_state_empty)
                    binding.txtFifth.setTextColorRes(R.color.text_warning)
                    binding.txtFifth.setBackgroundResource(R.drawable.ic_order_empty_background)
                }
            }

            binding.iconFourth
                .also { view ->
                    val stubImage = FlowerTypesDefImages.drawableForType(arguments.row.flowerType.id)
                    Glide.with(requireContext())
                        .load(arguments.row.flowerSort.imgUrl)
                        .placeholder(AppCompatResources.getDrawable(view.context, stubImage))
                        .into(view)
                }
            // Puts the type abbreviation followed by ". " in front of the sort name when an
            // abbreviation exists; otherwise only the name is shown.
            binding.txtSeventh.setText(
                (if (arguments.row.flowerType?.abr != null) arguments.row.flowerType?.abr + ". " else "") +
                        arguments.row.flowerSort?.name
            )
            binding.txtEighth.text = arguments.row.flowerSize.name
            // A null ordered amount is shown as zero.
            binding.txtSixth.text = decimalFormat.format(arguments.row.orderedFb ?: BigDecimal.ZERO)

            updateStateView()
            updateSwitch()

            // && binds tighter than ||, so an open order state makes modifyAllowed true on its
            // own. Otherwise modification needs no block flag, a state other than "Completed", and
            // a head date after today.
            val modifyAllowed = !arguments.status.blockModify && !"Completed".equals(
                arguments.orderState
            ) && (!ApiUtils.isToday(arguments.headDate) && !ApiUtils.isBeforeToday(arguments.headDate)) || DOrderDetails.isOpenState(
                arguments.orderState
            )
            // The footer is shown only when modification is not allowed.
            binding.footerLayout.setVisibility(if (modifyAllowed) View.GONE else View.VISIBLE)

            binding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Every text edit re-filters the list with the current adapterMode.
                    applyFilter()
                }
            })

            // The Done action hides the keyboard and consumes the event; any other action is left
            // to the default handling.
            binding.inputEditText.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(requireActivity())
                    binding.inputEditText.clearFocus()
                    true
                } else {
                    false
                }
            }

            val mBaseView = view
            // The root view must be focusable and focused to receive key events at all.
            mBaseView?.isFocusableInTouchMode = true
            mBaseView?.requestFocus()
            mBaseView?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) {
                    // Both halves of a back press are consumed so neither reaches other handlers,
                    // but navigation runs only on ACTION_DOWN, so one press navigates once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_DOWN) returnToOrderRow()
                        return@setOnKeyListener true
                    }
                }
                false
            }

            binding.iconFirst.setOnClickListener {
                returnToOrderRow()
            }

            // This and the following info buttons check the busy tag first, so no second dialog
            // opens over a pending one.
            binding.iconSixth.setOnClickListener {
                if (childFragmentManager.findFragmentByTag(DIALOG_ORDER_ROW_DETAILS_LOADING) != null) {
                    return@setOnClickListener
                }
                InfoDialog.newTitledMessageInstance(R.string.title_order_row_likes_info, R.string.msg_order_row_likes_info)
                    .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
            }

            binding.txtEleventh.setOnClickListener {
                if (childFragmentManager.findFragmentByTag(DIALOG_ORDER_ROW_DETAILS_LOADING) != null) {
                    return@setOnClickListener
                }
                InfoDialog.newTitledMessageInstance(R.string.title_order_row_likes_info, R.string.msg_order_row_likes_info)
                    .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
            }

            binding.tableHead.run {
                secondLayout.setOnClickListener {
                    if (childFragmentManager.findFragmentByTag(DIALOG_ORDER_ROW_DETAILS_LOADING) != null) {
                        return@setOnClickListener
                    }
                    InfoDialog.newTitledMessageInstance(R.string.title_like_status_info, R.string.msg_like_status_info)
                        .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
                }
                firstLayout.setOnClickListener {
                    if (childFragmentManager.findFragmentByTag(DIALOG_ORDER_ROW_DETAILS_LOADING) != null) {
                        return@setOnClickListener
                    }
                    InfoDialog.newTitledMessageInstance(R.string.title_select_column_info, R.string.msg_select_column_info)
                        .show(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
                }
            }

            // The layout manager is attached here, while the adapter is attached later in
            // showContent.
            binding.recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
        }
    }

    /**
     * Fills the status cell. For a sort that is not a special mix, a negative deficit shows the
     * lack, confirmed above ordered shows the excess, and anything else shows OK. A special mix
     * shows the confirmed amount with a question mark.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStateView() {
        val arguments = arguments ?: return
        val row = arguments.row ?: return
        val context = this.requireContext() ?: return
        binding?.let {
            if (!row.flowerSort.specialMix) {
                if (row.deficit.compareTo(BigDecimal.ZERO) < 0) {
                    it.txtThird.text = resources.getString(R.string.label_lack)
                    it.txtFourth.text = decimalFormat.format(row.deficit)
                    it.txtFourth.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_accent_error
                        )
                    )
                    it.iconSecond.setImageResource(R.drawable.ic_order_lack)
                } else if (row.confirmedFb.compareTo(row.orderedFb) > 0) {
                    it.txtThird.text = resources.getString(R.string.label_excess)
                    // The excess is confirmed minus ordered; for example, 12 confirmed against 10
                    // ordered shows "+ " followed by 2 in the shared format.
                    it.txtFourth.text = "+ ${decimalFormat.format(row.confirmedFb.minus(row.orderedFb))}"
                    it.txtFourth.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_accent_info
                        )
                    )
                    it.iconSecond.setImageResource(R.drawable.ic_order_excess)
                } else {
                    it.txtThird.text = resources.getString(R.string.label_status)
                    it.txtFourth.text = "OK"
                    it.txtFourth.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccentUbuntuLight
                        )
                    )
                    it.iconSecond.setImageResource(R.drawable.ic_order_success)
                }
            } else {
                it.txtThird.text = resources.getString(R.string.label_status)
                it.txtFourth.text = "${decimalFormat.format(row.confirmedFb)} ?"
                it.txtFourth.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.available_flowers_header_color
                    )
                )
                it.iconSecond.setImageResource(R.drawable.ic_order_question)
            }
            // For open orders the status views become invisible after their text is set. Nothing
            // here makes them visible again.
            if (DOrderDetails.isOpenState(arguments.orderState)) {
                it.txtThird.visibility = View.INVISIBLE
                it.txtFourth.visibility = View.INVISIBLE
                it.iconSecond.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Clears the tab's back stack, then asks the current fragment, if it is an OrderRowView, to
     * show the latest row held in arguments.
     */
    private fun returnToOrderRow() {
        val arguments = arguments ?: return
        val orderRow = arguments.row ?: return
        bottomTabsNavigation?.apply {
            this.clearBackStack()
            (this.currentFragment as? OrderRowView)?.showRowDetails(orderRow)
        }
    }

    /**
     * The listener is removed before isChecked is set and attached again afterwards, so setting
     * the stored state does not trigger setRowStatus. This method is called again after every row
     * update.
     */
    private fun updateSwitch() {
        val arguments: OrderRowArguments = arguments ?: return
        binding?.let { bd ->
            bd.likeSwitch.setOnCheckedChangeListener(null)
            bd.likeSwitch.isEnabled = isEditable
            bd.likeSwitch.isChecked = arguments.row.confirmed
            bd.likeSwitch.setOnCheckedChangeListener { _, isChecked ->
                // a row without plantations stays switched off
                if (arguments.row.plantations?.isEmpty() == true) {
                    bd.likeSwitch.isChecked = false
                    InfoDialog.newTitledMessageInstance(R.string.title_warning, R.string.msg_row_without_plantations)
                        .show(childFragmentManager, null)
                } else {
                    presenter.setRowStatus(isChecked)
                }
            }
        }
    }

    /**
     * Invoice-row likes are ignored on this screen.
     */
    override fun onInvoiceLikeChanged(type: String, like: LikeInvoiceRow) {
    }

    /**
     * The mode is only stored; it takes effect on the next applyFilter call, such as the next text
     * edit or content load.
     */
    override fun onModeChanged(mode: Int) {
        adapterMode = mode
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * arguments must be read before component is used on the line after next, because
     * createComponent dereferences it. Icepick then restores likeToChange and adapterMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments = getArguments()?.getParcelable("ex_fragment_rgs")
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectOrderRowLikesFragment(this)
    }

    /**
     * Sends the staged like, already stripped of its embargoes, together with the confirmed
     * embargo list to the presenter.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        presenter.updateEmbargoes(likeToChange, embargo)
    }

    override fun onCancel() {
        likeToChange = null
    }

    /**
     * Clears the stage without any presenter call.
     */
    override fun onConfirm(like: BaseLike) {
        likeToChange = null
    }

    /**
     * Applies the chosen preference type to the staged like. A negative type on a selected like is
     * refused and the stage is dropped. A negative type on an unselected like first has its
     * affected rows checked. Any other type goes straight to loading embargoes.
     */
    override fun onLikeChanged(type: String, like: BaseLike) {
        likeToChange = likeToChange?.withPreference(type)
        likeToChange?.let {
            if (type == "negative") {
                if (it.selected) {
                    likeToChange = null
                    InfoDialog.newTitledMessageInstance(R.string.title_warning, R.string.msg_selected_like_cannot_be_negative)
                        .show(childFragmentManager, null)
                } else
                    presenter.loadAffectedRows(it)
            } else
                presenter.loadEmbargoes(it)
        }
    }

    /**
     * Clears the staged like's own embargoes, then has the presenter save the conflicting
     * embargoes listed by the dialog.
     */
    override fun onConfirmWithConflicts(orderLike: BaseLike, list: List<EmbargoWithUser>) {
        likeToChange = likeToChange?.withEmbargoes(emptyList<Embargo>())
        likeToChange?.let {
            presenter.saveEmbargoes(it, list)
        }
    }

    override fun onConflictConfirmed(
        embargo: Embargo,
        orderLike: BaseLike, list: List<DAffectedOrderRow>
    ) {
        likeToChange = null
    }

    /**
     * Replaces whatever dialog holds the busy tag with a saving spinner, so the busy lock stays in
     * place during the save.
     */
    override fun showSaving() {
        childFragmentManager.apply {
            ViewUtils.dismissDialog(this, DIALOG_ORDER_ROW_DETAILS_LOADING)
            LoadingDialog.newInstanceWithMessage(R.string.msg_saving)
                .show(this, DIALOG_ORDER_ROW_DETAILS_LOADING)
        }
    }

    /**
     * A null row keeps the current one. The staged like is pushed into the adapter before the
     * stage is cleared, and the switch is rebound to the new row's confirmed flag.
     */
    override fun onOrderRowUpdated(row: DOrderDetails.Row?) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        arguments = arguments?.withRow(row ?: arguments!!.row)
        adapter.updateRow(likeToChange)
        likeToChange = null
        updateSwitch()
    }

    /**
     * Without a staged like or a conflict list, the change fails. An empty list saves the like
     * directly; otherwise the user must resolve the conflicts in ConflictLikeWithEmbargoDialog.
     */
    override fun onLikeConflicts(likeWithConflicts: Pair<LikeOrderRow, List<EmbargoWithUser>>) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        if (likeToChange == null) {
            showChangeError()
            return
        }
        if (likeWithConflicts.second == null) {
            showChangeError()
        } else if (likeWithConflicts.second!!.isEmpty()) {
            presenter.saveLike(likeToChange!!)
        } else {
            ConflictLikeWithEmbargoDialog.newInstance(likeToChange!!, likeWithConflicts.second!!.toList())
                .show(childFragmentManager, null)
        }
    }

    /**
     * Swaps the dialog under the busy tag for a spinner with the processing message.
     */
    override fun showSavingError() {
        childFragmentManager.apply {
            ViewUtils.dismissDialog(this, DIALOG_ORDER_ROW_DETAILS_LOADING)
            LoadingDialog.newInstanceWithMessage(R.string.msg_processing)
                .show(this, DIALOG_ORDER_ROW_DETAILS_LOADING)
        }
    }

    override fun onRetry() {
        showSavingError()
    }

    /**
     * Updates only the row and the switch; the adapter and any staged like are left unchanged.
     */
    override fun onOrderRowRefreshed(row: DOrderDetails.Row?) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_ORDER_ROW_DETAILS_LOADING)
        arguments = arguments?.withRow(row ?: arguments!!.row)
        updateSwitch()
    }

    private fun applyFilter() {
        // The text watcher can fire before showContent has created the adapter, so filtering is
        // skipped until it exists.
        if (::adapter.isInitialized) {
            adapter.applyFilter(binding?.inputEditText?.text.toString(), adapterMode)
        }
    }

    companion object {

        /**
         * One tag is shared by spinners, info dialogs, error dialogs and conflict dialogs;
         * checking it is how this screen tells whether it is busy.
         */
        private const val DIALOG_ORDER_ROW_DETAILS_LOADING = "dialog_changing_order_row_likes"

        fun newInstance(arguments: OrderRowArguments): OrderRowLikesFragment {
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putParcelable("ex_fragment_rgs", arguments)
            return OrderRowLikesFragment().apply {
                setArguments(args)
            }
        }
    }

}
