/*
 * Shows and edits the size and sort replacements of one order row. onCreate reads the row
 * arguments and builds the injection component from them. onActivityCreated then fills the header,
 * status and both lists. The presenter drives the screen through showLoading, showContent and
 * showError. User actions go through showActionLoading and end in showReplacementsBundle or
 * showActionFailure, and each of these redraws the size and sort sections from rowArguments. Size
 * and sort pickers are pushed on bottomTabsNavigation and report back through the Callback
 * methods, which pass the changes to the presenter.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.databinding.FragmentOrderRowReplacements1Binding
import com.talnetro.android_app.di.components.OrderRowReplacementsComponent
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.orders.withRow
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.orders.OrderRowArguments
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementsBundle
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowView
import com.talnetro.android_app.presentation.view.orders.rows.distibution.OrderRowReplacementBoxDistributionAdapter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import icepick.Icepick
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Acts as the presenter's view and as the callback target for the size picker, the sort picker and
 * the sort list adapter, so all replacement edits arrive here before going to the presenter.
 */
class OrderRowReplacementFragment : MvpBaseFragment<OrderRowReplacementsComponent, OrderRowReplacementPresenter>(R.layout.fragment_order_row_replacements_1), OrderRowReplacementView, OrderRowReplacementSizeFragment.Callback, OrderRowReplacementSortFragment.Callback, OrderRowReplacementsSortAdapter.ReplacementsSortListener {
    companion object {
        /**
         * Bundle key under which newInstance stores the arguments and onCreate reads them back.
         */
        private const val ARG_REPLACEMENT_FRAGMENT: String = "ex_fragment_args_replacement"
        /**
         * Use this to create the fragment: without the argument, rowArguments stays null and
         * createComponent throws on its non-null assertions.
         */
        fun newInstance(args: OrderRowArguments): OrderRowReplacementFragment {
            val b = Bundle()
            b.putParcelable(ARG_REPLACEMENT_FRAGMENT, args)
            val f = OrderRowReplacementFragment()
            f.arguments = b
            return f
        }
    }

    private val binding by viewBinding(FragmentOrderRowReplacements1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Current state of the edited row; each successful presenter result replaces it through
     * withRow, and every redraw reads from it.
     */
    private var rowArguments: OrderRowArguments? = null
    /**
     * Stays null until showContent, so taps on the size card do nothing before the content has
     * loaded.
     */
    private var sizeCatalog: DSortsCatalog? = null
    /**
     * Created in onActivityCreated only when arguments and binding exist, and updateSortState uses
     * it, so content callbacks must come after that setup.
     */
    private lateinit var sortAdapter: OrderRowReplacementsSortAdapter

    /**
     * Shared formatter for the ordered, confirmed, deficit and excess quantities on this screen.
     */
    private val quantityFormat: DecimalFormat = BigDecimalUtils.createFormat(3)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Icepick writes the fields it manages into outState, and onCreate restores them.
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Builds the screen's component from the head id, order state and row, all taken from
     * rowArguments, which must already be set.
     */
    override fun createComponent(): OrderRowReplacementsComponent {
        return TalneTroApplication.getAppComponent()
                .createOrderRowReplacementsComponent(OrderRowReplacementsModule(rowArguments!!.headId, rowArguments!!.orderState, rowArguments!!.row))
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The container's action button asks the presenter to load again, which is how showError
        // offers a retry.
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { presenter?.showLoading() }

        // With no arguments, nothing below runs: no header, no sort adapter and no back-key
        // handling.
        val a = rowArguments ?: return

        binding?.let { b ->
            b.textView9.text = a.customer.name
            b.textView2.text = "[${formatDate(a.headDate, "EEE")}]"
            b.textView1.text = formatDate(a.headDate, "dd-MM-yyyy")
            b.textView19.text = a.truck
            b.textView11.text = a.point
            b.textView10.text = a.name ?: ""

            // The order state string sets the badge text and colours; "Current" and "Coming" share
            // one look, and any unknown state gets the "other" look.
            when (a.orderState) {
                "Sent" -> {
                    b.tvState.text = resources.getString(R.string.order_state_sent)
                    b.tvState.setTextColorRes(R.color.colorId2131099688)
                    b.tvState.setBackgroundResource(R.color.colorId2131099897)
                }
                "Not_sent" -> {
                    b.tvState.text = resources.getString(R.string.order_state_not_sent)
                    b.tvState.setTextColorRes(R.color.colorId2131099960)
                    b.tvState.setBackgroundResource(R.color.colorId2131099896)
                }
                "Current",
                "Coming" -> {
                    b.tvState.text = resources.getString(R.string.order_state_current)
                    b.tvState.setTextColorRes(R.color.colorId2131099960)
                    b.tvState.setBackgroundResource(R.drawable.drawableId2131231265)
                }
                else -> {
                    b.tvState.text = resources.getString(R.string.order_state_other)
                    b.tvState.setTextColorRes(R.color.colorId2131099960)
                    b.tvState.setBackgroundResource(R.drawable.drawableId2131231264)
                }
            }

            // The type abbreviation is prefixed to the sort name, so abbreviation "R" and sort
            // "Alpha" show as "R. Alpha"; it is empty when no abbreviation exists.
            val typeAbr = (a.row.flowerType?.abr?.plus(". ") ?: "")
            val defaultImgRes = FlowerTypesDefImages.drawableForType(a.row.flowerType.id)

            // Glide shows the flower type's default drawable until the sort image has loaded, and
            // that drawable stays if loading fails.
            Glide.with(requireContext())
                    .load(a.row.flowerSort.imgUrl)
                    .placeholder(b.imageIcon4.context.let { AppCompatResources.getDrawable(it, defaultImgRes) } )
                    .into(b.imageIcon4)
            b.textView7.text = typeAbr + a.row.flowerSort?.name
            b.textView8.text = a.row.flowerSize.name
            // A null ordered quantity is shown as zero.
            b.textView6.text = quantityFormat.format(a.row.orderedFb ?: BigDecimal.ZERO)

            updateStatusViews()

            // The read-only list is shown only when the row cannot be edited, the opposite of the
            // editing cards below.
            b.listLayout.visibility = if (canModify())
                View.GONE
            else
                View.VISIBLE

            b.recyclerFirst.layoutManager = LinearLayoutManager(activity)
            // The adapter's editable flag is fixed here from canModify and is not recomputed when
            // later bundles arrive.
            sortAdapter = OrderRowReplacementsSortAdapter(row = rowArguments?.row ?: a.row, context = requireContext(), listener = this, editable = canModify())
            b.recyclerSecond.layoutManager = LinearLayoutManager(activity)
            // Turned off so the sort list moves with the outer scroll container instead of
            // scrolling on its own.
            b.recyclerSecond.isNestedScrollingEnabled = false
            b.recyclerSecond.adapter = sortAdapter
            b.imageIcon1.setOnClickListener {
                returnToOrderRow()
            }
        }

        // The root view must be focusable and hold focus, or the key listener below receives no
        // key events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // Only key-down navigates back, but key-up is also consumed so that the
                        // back press is not handled a second time elsewhere; other keys return
                        // false.
                        if (event.action == KeyEvent.ACTION_DOWN) returnToOrderRow()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Builds the box distribution list from the loaded bundle: null rows become an empty list, and
     * a row without a sort counts as not special mix.
     */
    override fun showContent(content: OrderRowReplacementsBundle) {
        binding?.recyclerFirst?.let { rv ->
            rv.adapter = OrderRowReplacementBoxDistributionAdapter(
                requireContext(),
                content.boxBundle.rows ?: emptyList(),
                content.boxBundle.boxCount,
                content.boxBundle.weight,
                content.row.orderedFb,
                rowArguments?.row?.flowerSort?.specialMix ?: false,
                rowArguments?.orderState
            )
        }

        // Kept for the size picker, which filters this catalog when the size card is tapped.
        sizeCatalog = content.catalog

        setSizeReplacementCurrentState()
        updateSortState()

        binding?.scrollContainer?.visibility = View.VISIBLE

        loadingView.hide()
    }

    override fun showLoading() {
        binding?.scrollContainer?.visibility = View.GONE

        loadingView.showLoadingMessage()
    }

    /**
     * Any dialog already under this tag is dismissed first, so loading, error and result never
     * stack two dialogs.
     */
    override fun showActionLoading() {
        ViewUtils.dismissDialog(childFragmentManager, "tg_dial_frg_repl")

        LoadingDialog.newInstanceWithMessage(R.string.replacement_action_loading)
                .show(childFragmentManager, "tg_dial_frg_repl")
    }

    override fun showError(hasError: Boolean?) {
        binding?.scrollContainer?.visibility = View.GONE

        loadingView.showDefaultWithAction()
    }

    /**
     * Swaps the loading dialog for an error dialog and redraws from the unchanged rowArguments,
     * returning the sections to their state before the failed action.
     */
    override fun showActionFailure(fatal: Boolean) {
        ViewUtils.dismissDialog(childFragmentManager, "tg_dial_frg_repl")

        InfoDialog.newTitledMessageInstance(R.string.error_title, R.string.replacement_action_failed)
                .show(childFragmentManager, "tg_dial_frg_repl")

        setSizeReplacementCurrentState()
        updateSortState()
    }

    /**
     * Closes the loading dialog and keeps the row returned by the presenter; only the size and
     * sort sections are redrawn, and the header status keeps what onActivityCreated set.
     */
    override fun showReplacementsBundle(bundle: OrderRowReplacementsBundle) {
        ViewUtils.dismissDialog(childFragmentManager, "tg_dial_frg_repl")

        rowArguments = rowArguments?.withRow(bundle.row)

        setSizeReplacementCurrentState()
        updateSortState()
    }

    /**
     * Turns the picked sizes into replacements and calls the presenter only when the list differs
     * from the current one, so confirming an unchanged selection sends no request.
     */
    override fun onReplacementSizesSelected(replacementSizes: HashSet<TFlowerSize>) {
        val originalSizes: List<DOrderDetails.Row.SizeReplacement> = rowArguments?.row?.sizeReplacements ?: emptyList()
        val updatedSizes: List<DOrderDetails.Row.SizeReplacement> = replacementSizes.map { DOrderDetails.Row.SizeReplacement(it) }

        if (originalSizes != updatedSizes) {
            presenter.changeSizeReplacement(updatedSizes)
        }
    }

    /**
     * Tapping an existing sort replacement opens the sort picker with that sort preselected for
     * this head, row and customer.
     */
    override fun onSortSelected(sort: DOrderDetails.Row.SortReplacement) {
        val a = rowArguments ?: return

        bottomTabsNavigation.pushFragment(OrderRowReplacementSortFragment.newInstance(
                hId = a.headId, state = a.orderState, row = a.row, cId = a.customer.id.toLong(), selectedSort = sort))
    }

    /**
     * The picker's replaced row goes to the presenter, whose result comes back through
     * showReplacementsBundle.
     */
    override fun onRowReplaced(row: DOrderDetails.Row) {
        presenter?.changeSortReplacement(row)
    }

    override fun onSortRemoved(sort: DOrderDetails.Row.SortReplacement) {
        presenter?.removeSortReplacement(sort)
    }

    /**
     * Fills the header's status label, amount, colour and icon from the row, and hides them for
     * closed orders.
     */
    private fun updateStatusViews() {
        val a = rowArguments ?: return
        val row = a.row ?: return

        val ctx = context ?: return

        binding?.let { b ->
            val isSpecial = row.flowerSort.specialMix

            // Branches are tried top to bottom: special mix rows show the confirmed amount
            // followed by "?"; otherwise a negative deficit shows a shortfall; otherwise confirmed
            // above ordered shows the excess, e.g. ordered 10 and confirmed 12 give "+ 2" in the
            // quantity format; all else shows "OK".
            when {
                isSpecial && isSpecial -> {
                    b.textView3.text = resources.getString(R.string.order_row_status_confirmed)
                    b.textView4.text = "${quantityFormat.format(row.confirmedFb)} ?"
                    b.textView4.setTextColor(ContextCompat.getColor(ctx, R.color.colorId2131099953))
                    b.imageIcon2.setImageResource(R.drawable.drawableId2131230993)
                }
                row.deficit < BigDecimal.ZERO -> {
                    b.textView3.text = resources.getString(R.string.order_row_status_shortfall)
                    b.textView4.text = quantityFormat.format(row.deficit)
                    b.textView4.setTextColor(ContextCompat.getColor(ctx, R.color.colorId2131099954))
                    b.imageIcon2.setImageResource(R.drawable.drawableId2131230996)
                }
                row.confirmedFb > row.orderedFb -> {
                    b.textView3.text = resources.getString(R.string.order_row_status_excess)
                    b.textView4.text = "+ ${quantityFormat.format(row.confirmedFb.subtract(row.orderedFb))}"
                    b.textView4.setTextColor(ContextCompat.getColor(ctx, R.color.colorId2131099951))
                    b.imageIcon2.setImageResource(R.drawable.drawableId2131230992)
                }
                else -> {
                    b.textView3.text = resources.getString(R.string.order_row_status_confirmed)
                    b.textView4.text = "OK"
                    b.textView4.setTextColor(ContextCompat.getColor(ctx, R.color.colorId2131099948))
                    b.imageIcon2.setImageResource(R.drawable.drawableId2131230995)
                }
            }

            when {
                // Closed orders hide the status entirely; INVISIBLE keeps its layout space, so the
                // header does not shift.
                DOrderDetails.isClosedState(rowArguments?.orderState ?: "") -> {
                    b.textView3.visibility = View.INVISIBLE
                    b.textView4.visibility = View.INVISIBLE
                    b.imageIcon2.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Shows the size replacements as names joined by " , ", e.g. "40 , 50", or a placeholder in
     * another colour when there are none; the edit controls appear only when editable.
     */
    private fun setSizeReplacementCurrentState() {
        val replacements: List<DOrderDetails.Row.SizeReplacement> = rowArguments?.row?.sizeReplacements ?: emptyList()

        val sizes = replacements.joinToString(" , ") { rp -> rp.size.name }

        binding?.let { b ->
            val message = if(sizes.isNotEmpty()) sizes else resources.getString(R.string.replacement_sizes_empty)
            val color = if(sizes.isNotEmpty()) {
                ContextCompat.getColor(b.textView13.context, R.color.colorId2131099688)
            }
            else {
                ContextCompat.getColor(b.textView13.context, R.color.colorId2131099953)
            }

            b.textView13.text = message
            b.textView13.setTextColor(color)

            // Clear and edit icons appear only when size replacements exist; the card itself stays
            // visible so the first ones can be added.
            if(canModify()) {
                b.firstCard.visibility = View.VISIBLE
                b.imageIcon6.visibility = if(sizes.isNotEmpty()) View.VISIBLE else View.GONE
                b.imageIcon7.visibility = if(sizes.isNotEmpty()) View.VISIBLE else View.GONE

                // Sending an empty list asks the presenter to remove all size replacements.
                b.imageIcon6.setOnClickListener {
                    this.presenter?.changeSizeReplacement(listOf())
                }
                // The edit icon runs the same handler as tapping the card.
                b.imageIcon7.setOnClickListener { b.cardFourth.callOnClick() }
                // Listeners are set again on each redraw; the handler reads sizeCatalog and
                // rowArguments when tapped, so it always sees the latest row.
                b.cardFourth.setOnClickListener {
                    val catalog = sizeCatalog ?: return@setOnClickListener
                    val row = rowArguments?.row ?: return@setOnClickListener

                    // Candidate sizes come from the catalog group keyed by the row's flower type
                    // id, or -1 when that is missing; a missing group gives no options.
                    val allSizes: List<TFlowerSize> = catalog.sizesByGroup?.get(row.flowerType?.id ?: -1) ?: emptyList()

                    // Keeps only sizes with no entry, or an empty list, in sortIdsByGroup, and
                    // drops the row's own size.
                    val options: List<TFlowerSize> = allSizes.filter { size ->
                        val groupSorts = catalog.sortIdsByGroup?.get(size.id) ?: emptyList()

                        groupSorts.isEmpty() && size.id != row.flowerSize.id && !groupSorts.contains(size.id)
                    }

                    val os = rowArguments?.orderState ?: ""

                    bottomTabsNavigation.pushFragment(OrderRowReplacementSizeFragment.newInstance(options, row, os))
                }
            }
            else {
                b.firstCard.visibility = View.INVISIBLE
                b.imageIcon6.visibility = View.GONE
                b.imageIcon7.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSortState() {
        // The adapter gets the latest row before its item count decides, below, between the list
        // and the empty text.
        sortAdapter.setRow(rowArguments?.row)

        val replacements: List<DOrderDetails.Row.SortReplacement> = rowArguments?.row?.sortReplacements ?: emptyList()

        // total number of sorts over all sort replacements
        val sortsAvailable: Int = if (replacements.isEmpty())
            // reduce throws on an empty list, so the empty case is handled before it.
            0
        else
            replacements.map { r -> r.sorts.size }.reduce { s1, s2 -> s1 + s2 }

        // The counter is shown against a fixed 5; replacements holding 2 and 3 sorts give "5/5".
        binding?.let { b ->
            b.textView14.text = "$sortsAvailable/5"

            if (canModify()) {
                b.secondCard.visibility = View.VISIBLE

                if(sortAdapter.itemCount > 0) {
                    b.textView16.visibility = View.GONE
                    b.recyclerSecond.visibility = View.VISIBLE
                    b.dividerBottom.visibility = View.VISIBLE
                }
                else {
                    b.textView16.visibility = View.VISIBLE
                    b.recyclerSecond.visibility = View.GONE
                    b.dividerBottom.visibility = View.GONE
                }

                // The add card opens the sort picker with nothing preselected.
                b.cardFifth.setOnClickListener {
                    val a = rowArguments ?: return@setOnClickListener

                    bottomTabsNavigation.pushFragment(OrderRowReplacementSortFragment.newInstance(
                            hId = a.headId, state = a.orderState, row = a.row, cId = a.customer.id.toLong(), selectedSort = null))
                }
            }
            else {
                b.dividerBottom.visibility = View.GONE
                b.secondCard.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * "Current" and "Coming" pass the state check directly, and other states pass unless closed;
     * in every case the row must not be minimized and the status must not block changes. No
     * arguments means not editable.
     */
    private fun canModify(): Boolean {
        return rowArguments?.let {
            when (it.orderState) {
                "Current",
                "Coming" -> true
                else -> !DOrderDetails.isClosedState(it.orderState)
            } && !it.row.minimized && !it.status.blockModify
        } ?: false
    }

    /**
     * Clears this tab's back stack, then passes the current row, with any replacement changes, to
     * the fragment now on top if it is an OrderRowView; otherwise nothing is shown.
     */
    private fun returnToOrderRow() {
        val a = rowArguments ?: return
        val row = a.row ?: return

        bottomTabsNavigation?.clearBackStack()

        val frg = bottomTabsNavigation?.currentFragment as? OrderRowView ?: return

        frg.showRowDetails(row)
    }

    /**
     * Arguments are read before the component is used, because createComponent needs rowArguments;
     * injection comes before the Icepick restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { rowArguments = it.getParcelable(ARG_REPLACEMENT_FRAGMENT) }

        component.injectOrderRowReplacementFragment(this)

        Icepick.restoreInstanceState(this, savedInstanceState)
    }
}
