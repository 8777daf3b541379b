/*
 * Shows one order row and lets the user pick a replacement sort for it and a quantity in fb.
 * onCreate reads the row, ids, state and any existing replacement from the arguments and works out
 * how much quantity is still free. It then requests injection. showLoading, showError and
 * showContent switch the screen between its states. showContent builds the adapter and the colour
 * spinner. The spinner, the mix checkbox and the search field each feed setFilter or applyFilter,
 * which re-filter the adapter. Apply checks the quantity, then either leaves without saving when
 * nothing changed or calls the presenter's replaceSort. The @State fields keep the adapter's
 * selection, the filter and the mode when the fragment is recreated.
 */
package com.talnetro.android_app.presentation.view.orders.rows.replacement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.databinding.FragmentOrderRowReplacementSort1Binding
import com.talnetro.android_app.di.components.OrderRowReplacementSortComponent
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSort
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementSortPresenter
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortFilter.SelectedValues
import com.talnetro.android_app.presentation.view.utils.ButtonViewHolder
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.text.DecimalFormat

class OrderRowReplacementSortFragment :
    MvpBaseFragment<OrderRowReplacementSortComponent, OrderRowReplacementSortPresenter>(R.layout.fragment_order_row_replacement_sort_1),
    OrderRowReplacementSortView,
    OrderRowReplacementSortAdapter.Listener {

    private val binding by viewBinding(FragmentOrderRowReplacementSort1Binding::bind)

    /**
     * Copied from adapter.selectedSorts in onSaveInstanceState and passed back into the adapter
     * when showContent rebuilds it.
     */
    @JvmField
    @State
    var cacheAllReplacement: ArrayList<TFlowerSort>? = null

    /**
     * The adapter's chosen replacement. It is saved in onSaveInstanceState and onApplyClicked.
     * When the adapter is built it takes priority over selectedReplacement.
     */
    @JvmField
    @State
    var cacheReplacement: DOrderDetails.Row.SortReplacement? = null

    private var row: DOrderDetails.Row? = null
    private var headId: Long? = null
    private var customerId: Long? = null
    /**
     * The replacement passed in as an argument, which may be null. Its fb is left out of the used
     * quantity, so its own share counts as free again.
     */
    private var selectedReplacement: DOrderDetails.Row.SortReplacement? = null
    /**
     * Set in showContent and used to find the spinner's default colour.
     */
    private var catalog: DSortsCatalog? = null
    private var state: String? = null
    /**
     * Created in onCreateView; showContent, showError and showLoading all use it, so they rely on
     * the view having been created.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Stays null until the spinner or checkbox changes it. While it is null, applyFilter falls
     * back to the colour of the row's own sort.
     */
    @JvmField
    @State
    var sFilter: SelectedValues? = null

    /**
     * Assigned only in showContent; applyFilter, onSaveInstanceState and onApplyClicked check
     * isInitialized before using it.
     */
    private lateinit var adapter: OrderRowReplacementSortAdapter
    /**
     * The row's ordered fb minus the fb of its other replacements, computed in onCreate.
     */
    private var remainingQuantity: BigDecimal = BigDecimal.ZERO

    /**
     * Updated by onModeChanged and passed to the adapter on every applyFilter.
     */
    @JvmField
    @State
    var mode: Int = ButtonViewHolder.MODE_COLLAPSE

    private val quantityFormat: DecimalFormat = BigDecimalUtils.createFormat(3)

    override fun hideProgress() {
        // implementation left blank
    }

    /**
     * Dismisses any dialog tagged "dialog", the tag onLimitReached uses. It then shows a message
     * chosen by the reason code: 0 and 1 have their own texts, and null or any other code gets the
     * default text.
     */
    override fun showSaveError(reason: Int?) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")

        val reasonStringId = if (reason != null) {
            when (reason) {
                0 -> R.string.replacement_error_code_zero
                1 -> R.string.replacement_error_code_one
                else -> R.string.replacement_error_default
            }
        } else {
            R.string.replacement_error_default
        }

        InfoDialog.newTitledMessageInstance(R.string.dialog_error_title, reasonStringId).show(childFragmentManager, null)
    }

    override fun onLimitReached() {
        InfoDialog.newMessageOnlyInstance(R.string.replacement_limit_reached).show(childFragmentManager, "dialog")
    }

    /**
     * Without a row this falls back to the error state.
     */
    override fun showContent(content: Pair<DSortsCatalog, List<OrderRowReplacementSort>>) {
        val row = this.row
        if (row == null) {
            showError(null)
            return
        }
        catalog = content.first
        // Either the cached replacement or the argument one becomes the adapter's initial
        // selection, so a recreated fragment keeps the user's pick.
        adapter = OrderRowReplacementSortAdapter(
            content.second,
            row,
            cacheReplacement ?: selectedReplacement,
            cacheAllReplacement,
            requireContext(),
            this
        )
        binding?.apply {
            recyclerView.adapter = adapter
            // Must run after the adapter is assigned, because applyFilter returns early until
            // then.
            applyFilter()
            val context = spinner.context

            val filter = content.first

            // The spinner lists only the colours grouped under the row's flower type, or nothing
            // if the catalog has no group for it.
            spinner.fillSpinnerWithDefaultGapOptional(
                context,
                dropDownResource = R.layout.item_simple_spinner_view,
                viewResource = R.layout.item_simple_spinner_pick,
                items = filter?.colorsByGroup?.get(row.flowerType.id) ?: emptyList(),
                stringFromItem = { obj: TFlowerColor -> obj.name },
                selectedItem = if (sFilter != null) {
                    sFilter!!.color
                } else {
                    // With no filter yet, it preselects the catalog colour matching the row's sort
                    // colour. If the sort has no colour id, -1000 is compared instead.
                    catalog?.colors?.firstOrNull { t -> t.id == (row.flowerSort?.flowerColorId ?: -1000) }
                }
            ) {
                // A new filter is only made when the colour really differs; the sort and mix flag
                // carry over.
                if (sFilter?.color != it) {
                    setFilter(SelectedValues(sFilter?.sort, it, sFilter?.mix ?: false))
                }
            }

            wrapContetnOne.visibility = VISIBLE
        }
        loadingView.hide()
    }

    /**
     * The loading view's action, wired in onCreateView, leads to onCloseClicked.
     */
    override fun showError(nonValue: Void?) {
        binding?.wrapContetnOne?.visibility = GONE
        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        binding?.wrapContetnOne?.visibility = GONE
        loadingView.showLoadingMessage()
    }

    /**
     * clearBackStack runs first, and currentFragment is read after the pop. The row goes to that
     * fragment only if it implements Callback.
     */
    override fun onReplacementSelected(row: DOrderDetails.Row) {
        getBottomTabsNavigation()?.clearBackStack()
        (getBottomTabsNavigation()?.currentFragment as? Callback)?.onRowReplaced(row)
    }

    override fun onSelectedCountChanged(selectedCount: Int) {
        // implementation left blank
    }

    /**
     * Stores the new filter, which Icepick also saves, and re-filters the list at once.
     */
    fun setFilter(sFilter: SelectedValues) {
        this.sFilter = sFilter
        applyFilter()
    }


    /**
     * Arguments must hold a row and a state, or a NullPointerException is thrown.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        val args = arguments

        row = args?.getParcelable(KEY_ROW) ?: throw NullPointerException(ERROR_MESSAGE)
        headId = args.getLong(KEY_HEAD_ID)
        customerId = args.getLong(KEY_CUSTOMER_ID)
        state = args.getString(KEY_STATE) ?: throw NullPointerException(ERROR_MESSAGE)
        selectedReplacement = args.getParcelable(KEY_SELECTED)

        // Zero when no replacement was passed in, so nothing is taken back.
        val selectedQuantity = selectedReplacement?.fb ?: BigDecimal.ZERO

        val row = this.row
        // Example: orderedFb 10, replacements with fb 3 and 2, and the passed-in replacement has
        // fb 2. repFB is 5 - 2 = 3, so the remaining quantity is 7. With no replacements, takeIf
        // yields null, repFB becomes 0 and the remaining quantity equals orderedFb. takeIf also
        // keeps reduce from running on an empty sequence.
        val repFB = row?.sortReplacements
            ?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.map { r -> r.fb }
            ?.reduce { acc, a -> acc.add(a) }
            ?.subtract(selectedQuantity) ?: BigDecimal.ZERO

        remainingQuantity = row?.orderedFb?.subtract(repFB) ?: BigDecimal.ZERO

        Icepick.restoreInstanceState(this, savedInstanceState)

        // createComponent builds its module from headId, state, customerId, row and
        // selectedReplacement, so these are set before injection is requested.
        component.injectOrderRowReplacementSortFragment(this)
    }

    override fun createComponent(): OrderRowReplacementSortComponent {
        // state!! holds because onCreate throws when the state argument is missing.
        return TalneTroApplication.getAppComponent().createOrderRowReplacementSortComponent(
            OrderRowReplacementSortModule(headId, state!!, customerId, row, selectedReplacement)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_order_row_replacement_sort_1, container, false)
        // The loading container wraps the inflated view, and its action button is routed to
        // onCloseClicked.
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { v: View -> this.onCloseClicked(v) }
        return view
    }

    override fun onModeChanged(newMode: Int) {
        mode = newMode
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::adapter.isInitialized) {
            cacheReplacement = adapter.replacement
            cacheAllReplacement = ArrayList(adapter.selectedSorts)
        }
        Icepick.saveInstanceState(this, outState)
    }

    @SuppressLint("SetTextI18n")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val row = this.row

        binding?.apply {
            if (row == null) {
                wrapContentThree.visibility = GONE
            } else {
                val flowerType = row.flowerType
                // Example: abbreviation "R" and sort name "Avalanche" give the title "R.
                // Avalanche"; with no abbreviation there is no prefix.
                val typePrefix = if (flowerType?.abr != null) flowerType.abr + ". " else ""

                // The placeholder image is picked by flower type and shown until Glide loads the
                // sort's image.
                val placeholderId = FlowerTypesDefImages.drawableForType(row.flowerType.id)
                Glide.with(requireContext())
                    .load(row.flowerSort.imgUrl)
                    .placeholder(AppCompatResources.getDrawable(iconFifth.context, placeholderId))
                    .into(iconFifth)
                txtEleventh.text = typePrefix + row.flowerSort?.name
                txtTwelfth.text = row.plantations?.joinToString(", ") { it.name }
                txtTenth.text = quantityFormat.format(row.orderedFb ?: BigDecimal.ZERO)
                txtSixth.text = quantityFormat.format(row.confirmedFb ?: BigDecimal.ZERO)
                txtEighth.text = quantityFormat.format(row.confirmedFb ?: BigDecimal.ZERO)
            }

            // The old listener is removed before isChecked is restored, so restoring state does
            // not trigger setFilter.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = sFilter?.mix ?: false
            // In mix mode the colour spinner is hidden but keeps its space.
            spinner.visibility = if (sFilter?.mix ?: false) INVISIBLE else VISIBLE

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                spinner.visibility = if (isChecked) INVISIBLE else VISIBLE
                setFilter(SelectedValues(sFilter?.sort, sFilter?.color, isChecked))
            }

            // Prefilled with the existing replacement's fb, or else the remaining quantity.
            // Example: a remaining 7 shows as "7.0".
            editTextFirst.setText(selectedReplacement?.fb?.toDouble()?.toString() ?: remainingQuantity.toDouble().toString())

            // The Done action is consumed whether or not the quantity is valid. An invalid value
            // shows an inline error instead of closing the keyboard.
            editTextFirst.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isValidateFB()) {
                        ViewUtils.hideKeyboard(activity)
                        editTextFirst.clearFocus()
                    } else {
                        showQuantityError()
                    }
                    true
                } else {
                    false
                }
            }

            // The list is re-filtered by the search text after every edit.
            editTextSecond.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onInputChanged()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            editTextSecond.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(activity)
                    editTextSecond.clearFocus()
                    true
                } else {
                    false
                }
            }

            // In pending state the confirmed-quantity views are hidden but keep their layout
            // space.
            if (DOrderDetails.isPendingState(state)) {
                txtSeventh.visibility = INVISIBLE
                txtEighth.visibility = INVISIBLE
                iconThird.visibility = INVISIBLE
                txtFifth.visibility = INVISIBLE
                txtSixth.visibility = INVISIBLE
                iconSecond.visibility = INVISIBLE
            }

            recyclerView.layoutManager = LinearLayoutManager(activity)

            // txtSecond calls onConfirmClicked, the content area cancels, and txtFourth applies.
            txtSecond.setOnClickListener { v -> this@OrderRowReplacementSortFragment.onConfirmClicked(v) }
            contentLayout.setOnClickListener { v ->
                this@OrderRowReplacementSortFragment.onCancelClicked(
                    v
                )
            }
            txtFourth.setOnClickListener { v -> this@OrderRowReplacementSortFragment.onApplyClicked(this@apply, v) }
        }
    }

    /**
     * Text that does not parse becomes -1.1, which fails the positive check.
     */
    private fun isValidateFB(): Boolean {
        val quantity = binding?.editTextFirst?.text.toString().toDoubleOrNull() ?: -1.1

        val row = this.row
        // When the row has replacements, the free quantity is worked out again from the row with
        // the same formula as onCreate.
        return if (row != null && row.sortReplacements != null && row.sortReplacements.isNotEmpty()) {
            val selected = selectedReplacement?.fb ?: BigDecimal.ZERO
            val replacementFb = row.sortReplacements!!
                .asSequence()
                .map { r -> r.fb }
                .reduce { obj, other -> obj.add(other) }
                .subtract(selected)
            val remaining = row.orderedFb.subtract(replacementFb)

            // Rules: the value must be above zero, a multiple of 0.25 and no more than what is
            // free. Example: with 7 free, 1.75 passes, while 1.3 fails the step check and 7.25
            // fails the limit.
            quantity > 0.0 && quantity % 0.25 == 0.0 && quantity <= remaining.toDouble()
        } else {
            quantity > 0.0 && quantity % 0.25 == 0.0 && quantity <= remainingQuantity.toDouble()
        }
    }

    /**
     * Checks run in this order: not positive, over remainingQuantity, then off the 0.25 step. Only
     * the first failing rule is shown, and an empty string is set when none fails.
     */
    private fun showQuantityError() {
        val quantity = binding?.editTextFirst?.text.toString().toDoubleOrNull() ?: -1.1

        binding?.editTextFirst?.error = if (quantity <= 0.0) {
            getString(R.string.replacement_error_fb_not_positive)
        } else if (quantity > remainingQuantity.toDouble()) {
            getString(R.string.replacement_error_fb_exceeds_limit)
        } else if (quantity % 0.25 != 0.0) {
            getString(R.string.replacement_error_fb_step)
        } else {
            ""
        }
    }

    private fun onInputChanged() {
        applyFilter()
    }

    /**
     * The loading view's action asks the presenter for the loading state again.
     */
    private fun onCloseClicked(v: View) {
        presenter?.showLoading()
    }

    /**
     * If content never loaded there is nothing to save, so it just leaves.
     */
    private fun onApplyClicked(binding: FragmentOrderRowReplacementSort1Binding, view: View) {
        if (!::adapter.isInitialized) {
            getBottomTabsNavigation()?.clearBackStack()
            return
        }
        if (isValidateFB()) {
            ViewUtils.hideKeyboard(activity)
            cacheReplacement = adapter.replacement

            val sameSort = cacheReplacement?.sorts == selectedReplacement?.sorts
            val sameQuantity = binding.editTextFirst.text.toString().toDoubleOrNull() == selectedReplacement?.fb?.toDouble()
            val sameQuantityZero = binding.editTextFirst.text.toString().toDoubleOrNull() == 0.0 && selectedReplacement?.fb == null

            // && binds tighter than ||. The screen closes without saving when both the sorts and
            // the quantity match the passed-in replacement, or when sameQuantityZero holds.
            if (sameSort && sameQuantity || sameQuantityZero) {
                getBottomTabsNavigation()?.clearBackStack()
                return
            }

            // The parsed quantity is passed on, and it is null if the text does not parse.
            presenter?.replaceSort(cacheReplacement, binding.editTextFirst.text.toString().toDoubleOrNull())
        } else {
            showQuantityError()
        }
    }

    private fun onCancelClicked(v: View) {
        getBottomTabsNavigation()?.clearBackStack()
    }

    /**
     * After the pop, a ReplacementsSortListener as the current fragment is told that the passed-in
     * replacement was removed. Nothing is reported when there was none.
     */
    private fun onConfirmClicked(v: View) {
        getBottomTabsNavigation()?.clearBackStack()
        selectedReplacement?.let {
            (getBottomTabsNavigation()?.currentFragment as? OrderRowReplacementsSortAdapter.ReplacementsSortListener)?.onSortRemoved(it)
        }
    }

    /**
     * This does nothing until showContent has created the adapter. It passes the colour from
     * sFilter once a filter exists, even if that colour is null, and otherwise the row sort's
     * colour.
     */
    private fun applyFilter() {
        if (!::adapter.isInitialized) return
        val row = this.row ?: return

        adapter.applyFilter(
            row.flowerType,
            sFilter?.sort?.id,
            if (sFilter != null) sFilter?.color?.id else row.flowerSort.flowerColorId,
            binding?.editTextSecond?.text.toString(),
            sFilter?.mix ?: false,
            mode
        )
    }

    /**
     * Implemented by the fragment that receives the replaced row in onReplacementSelected.
     */
    interface Callback {
        fun onRowReplaced(row: DOrderDetails.Row)
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val KEY_ROW = "ex_details_row"
        private const val KEY_HEAD_ID = "ex_details_row_head_id"
        private const val KEY_SELECTED = "ex_selected_replacement_sort"
        private const val KEY_STATE = "ex_state"
        private const val KEY_CUSTOMER_ID = "ex_order_customer_id"
        private const val ERROR_MESSAGE = "Arguments cannot be null"

        /**
         * row and state must be given because onCreate throws without them. selectedSort may be
         * null, and then no quantity is taken back and the quantity field starts at the remaining
         * amount.
         */
        fun newInstance(hId: Long, state: String, row: DOrderDetails.Row, cId: Long, selectedSort: DOrderDetails.Row.SortReplacement?): OrderRowReplacementSortFragment {
            val bundle = Bundle().apply {
                putParcelable(KEY_ROW, row)
                putLong(KEY_HEAD_ID, hId)
                putLong(KEY_CUSTOMER_ID, cId)
                putParcelable(KEY_SELECTED, selectedSort)
                putString(KEY_STATE, state)
            }
            return OrderRowReplacementSortFragment().apply { arguments = bundle }
        }
    }
}
