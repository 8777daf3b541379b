/*
 * Shows a dialog where the user builds one order row from a flower type, sort, size, plantation,
 * country, a cut flag and an amount, and asks the presenter to validate and save it. The catalog
 * and the embargo and like maps arrive through showContent. Each picker is filtered by the others
 * through catalog lookups, and every change re-runs the set...CurrentState methods, which clear a
 * selection that no longer fits. Adding a row goes through validation, then embargo conflicts,
 * then like conflicts, then a check for a matching existing row; each of these can open a child
 * dialog whose listener callback finishes the add. Selections survive recreation through Icepick,
 * and a saved row resets them and shows a persistent snackbar with the row title.
 */
package com.talnetro.android_app.presentation.view.orders.add.row

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.di.components.OrderAddRowComponent
import com.talnetro.android_app.di.modules.OrderAddRowModule
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.model.orders.OrderAddRowBundle
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictOrderAddRowDialog
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.add.common.PlantationsSelectorFragment
import com.talnetro.android_app.presentation.view.orders.add.common.SortSelectorFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.snackbar.Snackbar

import icepick.Icepick
import icepick.State

import java.math.BigDecimal
import java.util.Locale

import timber.log.Timber

/**
 * Implements the conflict dialog listeners and the selector callbacks, so child dialogs and pushed
 * selector fragments report back here; a parent fragment that implements Callback is told when the
 * user closes the dialog.
 */
open class OrderAddRowDialog : MvpBaseDialogFragment<OrderAddRowComponent, OrderAddRowPresenter>(), OrderAddRowView, ConflictEmbargoDialog.Listener,
    ConflictLikeDialog.Listener, ConflictOrderAddRowDialog.Listener,
    PlantationsSelectorFragment.Callback, SortSelectorFragment.Callback {
    /**
     * Latest order returned by showOrderDetails; it is passed to the parent's Callback on close
     * and stays null if no row was saved.
     */
    private var orderDetails: DOrderDetails? = null

    private var contentView: View? = null

    /**
     * Set in onAttach only when the host activity implements BottomTabsNavigation; otherwise the
     * sort and plantation pickers do nothing when clicked.
     */
    protected var navigation: BottomTabsNavigation? = null

    /**
     * View the added-row snackbar attaches to; showAddedSnackbar makes it invisible before showing
     * the snackbar.
     */
    private var snackbarAnchor: View? = null

    /**
     * Its background is swapped by updateAddButton to show whether all required inputs are filled.
     */
    private var addButtonContainer: View? = null

    private var close: ImageView? = null

    private var closeText: TextView? = null

    private var fbExample: ImageView? = null

    private var example: ImageView? = null

    protected var flowerSortIcon: ImageView? = null

    protected var sortsView: TextView? = null

    private var plantationIcon: ImageView? = null

    private var plantationsView: TextView? = null

    protected var amountView: EditText? = null

    private var flowerTypeContainer: Spinner? = null

    private var flowerSizeContainer: Spinner? = null

    private var flowerContainer: Spinner? = null

    private var checkBox: CheckBox? = null

    private var addView: TextView? = null

    private var fbExampleText: TextView? = null

    private var goText: TextView? = null

    /**
     * Set only by showContent; availableSorts, availablePlantations and the state methods read it,
     * so none of them may run before content arrives.
     */
    private lateinit var catalog: DSortsCatalog
    private var embargoByPlantId: Map<Int, Embargo?> = emptyMap()
    private var embargoBySortId: Map<Int, Embargo?> = emptyMap()
    /**
     * Nested like maps; hideLoading looks up likesByPlantId first by plantation id and then by
     * sort id.
     */
    private var likesBySortId: Map<Int, Map<Int, BaseLike>> = emptyMap()
    private var likesByPlantId: Map<Int, Map<Int, BaseLike>> = emptyMap()
    /**
     * Sorted by position once, on the first showContent, and kept afterwards; showOrderDetails
     * resets the type to its first entry, so it must hold at least one type.
     */
    private lateinit var flowerTypes: List<TFlowerType>
    /**
     * Rebuilt by setSizesCurrentState for the current type and used as the size spinner's items.
     */
    private var sizes: List<TFlowerSize> = ArrayList()
    /**
     * Rebuilt by setCountriesCurrentState from the type, sort and plantation filters.
     */
    private var countries: List<TCountry> = ArrayList()

    @JvmField
    @State
    var sFlowerType: TFlowerType? = null

    @JvmField
    @State
    var sFlowerSort: DFlowerSort? = null

    @JvmField
    @State
    var sFlowerSize: TFlowerSize? = null

    @JvmField
    @State
    var sPlantation: TPlantation? = null

    @JvmField
    @State
    var sCountry: TCountry? = null

    /**
     * Text of the last saved row; when non-empty, onStart shows the snackbar again, and
     * onCreateAgainClick clears it.
     */
    @JvmField
    @State
    var sAddedRow: String = ""

    protected lateinit var customer: TUser

    /**
     * Stays -1 until onCreate reads the arguments, which happens before inject(), because
     * createComponent passes headId, customer.id and state to the module.
     */
    private var headId: Long = -1
    private lateinit var state: String

    private lateinit var loadingView: LoadingViewContainer

    /**
     * Not null after onCreate, since newInstance stores BigDecimal.ZERO when no limit is given; it
     * is passed unchanged to validateRowChanges together with orderedFB.
     */
    protected lateinit var maxAllowedFB: BigDecimal

    protected lateinit var orderedFB: BigDecimal

    /**
     * Hides the keyboard, then decides in priority order. A null result from any presenter lookup,
     * or a non-empty validation list, goes to showAmounts and stops. Otherwise embargo conflicts,
     * then like conflicts, then an existing matching row each open a conflict dialog whose
     * callback continues the add. Only when none of these apply is addRow called directly.
     */
    protected open fun onAddRowClick(v: View) {
        val amountToAdd = amountView?.text.toString()
        val inputManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        inputManager?.hideSoftInputFromWindow(v.applicationWindowToken, 0)

        amountView?.clearFocus()

        // The cut flag is sent as true or null, never false.
        val cut = if (checkBox?.isChecked == true) true else null

        // The country is wrapped in a one-element list, or null when none is picked; every add and
        // update path builds it this way.
        val country = if (sCountry != null) arrayListOf(sCountry!!) else null
        val validation = presenter?.validateRowChanges(
            sFlowerSort?.flowerSort, sFlowerSize, amountToAdd, sPlantation, cut, country, maxAllowedFB, orderedFB)
        val ems = presenter?.findEmbargoes(sFlowerSort?.flowerSort, sPlantation)
        val likes = presenter?.findLikes(sFlowerSort?.flowerSort, sPlantation)
        val row = presenter?.findMatchingRow(sFlowerSort?.flowerSort, sFlowerSize, sPlantation, cut, country)

        // Pair(-1, null) selects the first branch of showAmounts when the presenter returned
        // nothing.
        if (validation == null || ems == null || likes == null) {
            showAmounts(listOf(Pair(-1, null)))

            return
        } else if (validation.isNotEmpty()) {
            showAmounts(validation)

            return
        } else if (ems.isNotEmpty()) {
            // One ConflictEmbargoDialog is shown per embargo; onConfirm deletes each confirmed
            // embargo and adds the row only once a single embargo is found.
            for (i in ems) {
                ConflictEmbargoDialog.newInstance(listOf(i), customer.name).show(childFragmentManager, null)
            }
        } else if (likes.isNotEmpty()) {
            ConflictLikeDialog.newInstance(likes, customer.name).show(childFragmentManager, null)
        } else if (row == null) {
            presenter?.addRow(sFlowerSort?.flowerSort, sFlowerSize, amountToAdd, sPlantation, cut, country)
        } else {
            // A row with the same sort, size, plantation, cut and country already exists;
            // onRowConfirmed then updates that row with the typed amount instead of adding a new
            // one.
            ConflictOrderAddRowDialog.newInstance(row, amountView?.text.toString()).show(childFragmentManager, null)
        }
    }

    /**
     * Clearing sAddedRow before dismiss stops onStart from showing the snackbar again; the parent
     * gets the latest order details, or null if nothing was saved.
     */
    private fun onCreateAgainClick() {
        sAddedRow = ""

        dismiss()
        (parentFragment as? Callback)?.onRowFinished(orderDetails)
    }

    /**
     * Refreshes the add button on every editor action; only IME_ACTION_DONE hides the keyboard,
     * drops focus and consumes the event by returning true.
     */
    private fun onEditorActionInternal(context: Context, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        updateAddButton()

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            inputManager?.hideSoftInputFromWindow(v.applicationWindowToken, 0)

            ViewUtils.hideKeyboard(activity)

            amountView?.clearFocus()

            return true
        }

        return false
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            // Cutting can only be requested for a chosen plantation
            if (sPlantation == null) {
                checkBox?.isChecked = false
            }
        }
    }

    /**
     * Opens the sort selector with only the sorts that fit the current type, plantation and
     * country; the choice comes back through onSortSelected.
     */
    private fun onSortsClick() {
        navigation?.pushFragment(SortSelectorFragment.newInstance(availableSorts(), sFlowerSort))
    }

    private fun onPlantationIconClick() {
        plantationsView?.callOnClick()
    }

    /**
     * Opens the plantation selector with the filtered plantations; the choice comes back through
     * onPlantationPicked.
     */
    private fun onPlantationsClick() {
        navigation?.pushFragment(PlantationsSelectorFragment.newInstance(availablePlantations(), sPlantation))
    }

    /**
     * Starts from plantationsByRegion for the type id, or -1 with no type, then keeps only
     * plantations also listed in plantationsByCountry under the chosen sort id and in
     * plantationsByCategory under the chosen country id; an unset sort or country skips that test.
     * For example, with a sort whose plantationsByCountry entry is missing, the result is empty.
     * The list is sorted by upper-cased name.
     */
    private fun availablePlantations(): List<TPlantation> {
        return catalog.plantationsByRegion[sFlowerType?.id ?: -1].orEmpty().filter {
                (sFlowerSort == null || (catalog.plantationsByCountry[sFlowerSort!!.flowerSort.id].orEmpty().contains(it))) &&
                    (sCountry == null || (catalog.plantationsByCategory[sCountry!!.id].orEmpty().contains(it)))
            }.sortedBy { it.name.uppercase(Locale.getDefault()) }
    }

    /**
     * Indexes catalog types and colors by id, takes sortsByFamily for the current type, keeps
     * sorts listed in sortsByOrigin for the plantation id and in sortsByType for the country id,
     * then wraps each in a DFlowerSort with its first matching type and color, or null where no id
     * matches. Subclasses may override it, and it also feeds setSortsCurrentState.
     */
    protected open fun availableSorts(): List<DFlowerSort> {
        val types = catalog.flowerTypes.groupBy { it.id }
        val colors = catalog.colors.groupBy { it.id }

        return (catalog.sortsByFamily.get(sFlowerType?.id ?: -1).orEmpty().filter {
            (sPlantation == null || catalog.sortsByOrigin[sPlantation!!.id].orEmpty().contains(it)) &&
                    (sCountry == null || catalog.sortsByType[sCountry!!.id].orEmpty().contains(it))
        }.map { DFlowerSort(it, types[it.flowerTypeId]?.firstOrNull(), colors[it.flowerColorId]?.firstOrNull()) })
    }

    private fun onExampleClick() {
        InfoDialog.newTitledMessageInstance(R.string.f5, R.string.e5).show(childFragmentManager, null)
    }

    private fun onFbExampleClick() {
        InfoDialog.newTitledMessageInstance(R.string.V5, R.string.T5).show(childFragmentManager, null)
    }

    /**
     * Hides the form but keeps the close button visible, so the user can still leave while
     * loading.
     */
    override fun showLoading() {
        contentView?.visibility = View.INVISIBLE
        loadingView.showLoadingMessage()

        close?.visibility = View.VISIBLE
    }

    /**
     * Switches the loading container to its state with an action; that action, set in
     * onCreateView, calls the presenter's showLoading.
     */
    override fun showError(error: Void?) {
        contentView?.visibility = View.INVISIBLE
        loadingView.showDefaultWithAction()

        close?.visibility = View.VISIBLE
    }

    /**
     * Stores the catalog and maps, picks a type if none was restored, fills the type spinner, then
     * checks the sort, plantation, size and country against the new catalog, so restored
     * selections that no longer fit are cleared.
     */
    override fun showContent(content: OrderAddRowBundle) {
        catalog = content.sortsCatalog
        embargoByPlantId = content.embargoByPlantId
        embargoBySortId = content.embargoBySortId
        likesBySortId = content.likesBySortId
        likesByPlantId = content.likesBySortId
        // The types are sorted only once, so later content keeps the first ordering.
        if (!::flowerTypes.isInitialized) {
            flowerTypes = content.sortsCatalog.flowerTypes.sortedBy { it.position }
        }
        // A type restored by Icepick is kept; otherwise the first by position is used, and first()
        // throws on an empty list.
        if (sFlowerType == null) {
            sFlowerType = flowerTypes.first()
        }
        context?.let { context ->
            flowerTypeContainer?.fillSpinnerWithoutGapOptional(
                context = context,
                viewResource = R.layout.B4,
                dropDownResource = R.layout.C4,
                items = flowerTypes,
                stringFromItem = ::flowerTypeName,
                selectedItem = sFlowerType,
                onItemSelected = { onFlowerTypePicked(context, it) }
            )
            // Sort and plantation are checked before sizes and countries, because the country
            // filter reads sFlowerSort and sPlantation after they may have been cleared.
            setSortsCurrentState()
            setPlantationsCurrentState()
            setSizesCurrentState(context)
            setCountriesCurrentState(context)
            updateAddButton()
        }

        // The close button is hidden once the form is visible.
        close?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * Runs after a row is saved: pair.second picks the closing message and whether the amount
     * appears in the title.
     */
    override fun showOrderDetails(pair: Pair<DOrderDetails, Boolean>) {
        val dfDetails: DOrderDetails = pair.first
        val endMessage =
            if (pair.second) {
                R.string.c5
            } else {
                R.string.g5
            }
        // The title is built before the selections and amount are reset below, because
        // buildRowTitle reads them.
        val s2 = buildRowTitle(pair.second)
        orderDetails = dfDetails

        // Reset all selections except the customer
        sFlowerType = flowerTypes.first()
        sFlowerSort = null
        sFlowerSize = null
        sPlantation = null
        sCountry = null

        (context)?.let { ctx ->
            flowerTypeContainer?.fillSpinnerWithoutGapOptional(
                context = ctx,
                viewResource = R.layout.B4,
                dropDownResource = R.layout.C4,
                items = flowerTypes,
                stringFromItem = ::flowerTypeName,
                selectedItem = sFlowerType,
                onItemSelected = { onFlowerTypePicked(ctx, it) }
            )
            setSortsCurrentState()
            setPlantationsCurrentState()
            setSizesCurrentState(ctx)
            setCountriesCurrentState(ctx)
        }
        plantationsView?.text = ""
        sortsView?.text = ""
        amountView?.setText("")
        checkBox?.isChecked = false
        // Closes the saving dialog opened by showSaved.
        ViewUtils.dismissDialog(childFragmentManager, TAG_CREATING)

        // The stored text is what onStart shows again after recreation.
        sAddedRow = s2 + " " + resources.getString(endMessage)
        showAddedSnackbar()
    }

    /**
     * Tagged TAG_CREATING_1, so hideLoading and showError can find and dismiss it.
     */
    override fun showProgress() {
        LoadingDialog.newInstanceWithMessage(R.string.J4).show(childFragmentManager, TAG_CREATING_1)
    }

    /**
     * Removes the progress dialog from showProgress, then recolors the sort label. Expects a
     * sort to be selected.
     */
    override fun hideLoading() {
        ViewUtils.dismissDialog(childFragmentManager, TAG_CREATING_1)

        // The sort is highlighted when it is liked at the chosen plantation or under embargo
        val sortId = sFlowerSort!!.flowerSort.id
        // Example: with plantation 7 chosen and likesByPlantId[7] holding the sort id, the label
        // gets the highlight color even with no embargo for that sort.
        val likedAtPlantation = sPlantation != null && likesByPlantId[sPlantation!!.id]?.containsKey(sortId) == true

        sortsView?.setTextColor(
            ContextCompat.getColor(
                sortsView!!.context, if (likedAtPlantation || embargoBySortId[sortId] != null) {
                        R.color.colorId2131099918
                    } else {
                        R.color.colorId2131099688
                    }
            )
        )
    }

    /**
     * Reselecting the same type does nothing; a new type re-filters every dependent list, clears
     * selections that no longer fit and refreshes the add button.
     */
    private fun onFlowerTypePicked(context: Context, type: TFlowerType?) {
        if (type != sFlowerType) {
            sFlowerType = type
            setSortsCurrentState()
            setSizesCurrentState(context)
            setPlantationsCurrentState()
            setCountriesCurrentState(context)
            updateAddButton()
        }
    }

    /**
     * Returns at once when no sort is chosen; the color loop only writes debug logs.
     */
    private fun setSortsCurrentState() {
        val sort = sFlowerSort ?: return

        for ((key, value) in catalog.colors.groupBy { it.id }) {
            Timber.d("color: $key, ${value.first()}")
        }

        // Clears the sort and its label when the current filters no longer offer it.
        if (!availableSorts().contains(sort)) {
            sFlowerSort = null
            sortsView?.text = ""
        }
    }

    /**
     * Returns at once when no plantation is chosen.
     */
    private fun setPlantationsCurrentState() {
        val selection = sPlantation ?: return

        // A plantation that is no longer offered is cleared, and the cut box is unchecked and the
        // plantation icon hidden, in line with onCheckedChanged's rule that cutting needs a
        // plantation.
        if (!availablePlantations().contains(selection)) {
            sPlantation = null
            plantationsView?.text = ""
            checkBox?.isChecked = false
            plantationIcon?.visibility = View.GONE
        }
    }

    private fun flowerTypeName(type: TFlowerType) : String = type.name

    /**
     * Countries come from countriesByRegion for the type, narrowed by countriesByPlantation under
     * the sort id and countriesByGroup under the plantation id, and are sorted by lower-cased
     * abbreviation, or by name when abr is null.
     */
    private fun setCountriesCurrentState(context: Context) {
        countries = catalog.countriesByRegion[sFlowerType?.id ?: -1].orEmpty().filter {
                (sFlowerSort == null || (catalog.countriesByPlantation[sFlowerSort!!.flowerSort.id].orEmpty().contains(it))) &&
                    (sPlantation == null || (catalog.countriesByGroup[sPlantation!!.id].orEmpty().contains(it)))
            }.sortedBy { (it.abr ?: it.name!!).lowercase(Locale.getDefault()) }

        // A country that is no longer offered is cleared; with no country selected this just sets
        // null again.
        if (!countries.contains(sCountry)) {
            sCountry = null
        }

        // The spinner is refilled on every call, so its options always match the rebuilt list.
        fillCountrySpinner(context)
    }

    /**
     * Shows abr, or name when abr is null; picks arrive at onCountryPicked.
     */
    private fun fillCountrySpinner(context: Context) {
        flowerContainer?.fillSpinnerWithDefaultGapOptional(
            context = context,
            viewResource = R.layout.B4,
            dropDownResource = R.layout.C4,
            items = countries,
            stringFromItem = { it.abr ?: it.name },
            selectedItem = sCountry,
            onItemSelected = :: onCountryPicked
        )
    }

    /**
     * A country change re-filters only the sort and plantation; the country list itself, which
     * depends on them, is not rebuilt here.
     */
    private fun onCountryPicked(country: TCountry?) {
        if (country != sCountry) {
            Timber.d(country.toString())
            sCountry = country
            setSortsCurrentState()
            setPlantationsCurrentState()
        }
    }

    /**
     * Sizes for the current type are ordered by position, or by id when position is null; a size
     * missing from the new list is cleared before the spinner is refilled.
     */
    private fun setSizesCurrentState(context: Context) {
        sizes = catalog.sizesByGroup[sFlowerType?.id ?: -1].orEmpty().sortedBy { it.position ?: it.id }
        if (!sizes.contains(sFlowerSize)) {
            sFlowerSize = null
        }

        fillSizeSpinner(context)
    }

    private fun fillSizeSpinner(context: Context) {
        flowerSizeContainer?.fillSpinnerWithDefaultGapOptional(
            context = context,
            viewResource = R.layout.B4,
            dropDownResource = R.layout.C4,
            items = sizes,
            stringFromItem = { it.name },
            selectedItem = sFlowerSize,
            onItemSelected = :: onSizePicked
        )
    }

    /**
     * Size is one of the inputs updateAddButton requires, so a change refreshes the button.
     */
    private fun onSizePicked(size: TFlowerSize?) {
        if (size != sFlowerSize) {
            sFlowerSize = size
            Timber.d(size.toString())
            updateAddButton()
        }
    }

    /**
     * Removes the window title before the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Needs headId, customer and state, which onCreate reads from the arguments before calling
     * inject().
     */
    override fun createComponent(): OrderAddRowComponent {
        return TalneTroApplication.getAppComponent().createOrderAddRowComponent(
            OrderAddRowModule(
                headId,
                customer.id,
                state
            )
        )
    }

    /**
     * Returns when the saving dialog is already shown, so a second call does not open another one.
     */
    override fun showSaved() {
        if (childFragmentManager.findFragmentByTag(TAG_CREATING) != null) {
            return
        }

        LoadingDialog.newInstanceWithMessage(R.string.W4).show(childFragmentManager, TAG_CREATING)
    }

    /**
     * Updates the confirmed existing row with the amount currently in the field.
     */
    override fun onRowConfirmed(row: DOrderDetails.Row) {
        presenter?.updateRow(row, amountView?.text.toString())
    }

    /**
     * Closes the saving dialog, then reacts to the first code found in a fixed order: -1, 6, 2, 5,
     * 1 and 0. Only pairs whose data is null match these checks. Code 0 marks missing fields in
     * place without a dialog, code 4 lists its numbers, and anything else gets the same message as
     * -1.
     */
    override fun showAmounts(list: List<Pair<Int, List<Double>?>>) {
        ViewUtils.dismissDialog(childFragmentManager, TAG_CREATING)

        val dialog = when {
            list.contains(Pair(-1, null)) -> InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5)
            list.contains(Pair(6, null)) -> InfoDialog.newTitledMessageInstance(R.string.L1, R.string.b5)
            list.contains(Pair(2, null)) -> InfoDialog.newTitledMessageInstance(R.string.L1, R.string.a5)
            list.contains(Pair(5, null)) -> InfoDialog.newTitledMessageInstance(R.string.L1, R.string.d5)
            list.contains(Pair(1, null)) -> InfoDialog.newTitledMessageInstance(R.string.L1, R.string.x6)
            // Code 0 flags each missing input: an error on the size spinner's view, a toast for
            // the sort, and an error on an empty amount field; it returns without showing a
            // dialog.
            list.contains(Pair(0, null)) -> {
                if (sFlowerSize == null) {
                    (flowerSizeContainer?.selectedView as? TextView)
                        ?.error = resources.getString(R.string.Y4)
                }

                if (sFlowerSort == null) {
                    Toast.makeText(context!!, R.string.X4, Toast.LENGTH_SHORT).show()
                }

                // The check is also true when amountView or its text is null.
                if (amountView?.text?.isEmpty() != false) {
                    amountView?.error = resources.getString(R.string.Z4)
                }

                return
            }
            else -> {
                // Example: [(4, [10.0, 20.0])] shows the v6 text followed by " 10.0, 20.0"; a 4
                // with null data shows only the text and a trailing space.
                list.firstOrNull { it.first == 4 }?.let {
                    InfoDialog.newTitledTextInstance(R.string.L1, resources.getString(R.string.v6) + " ${(it.second ?: emptyList()).joinToString(", ")}")
                } ?: InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5)
            }
        }

        dialog.show(childFragmentManager, null)
    }

    /**
     * Closes both the saving dialog and the progress dialog before showing the error.
     */
    override fun showError() {
        ViewUtils.dismissDialog(childFragmentManager, TAG_CREATING)
        ViewUtils.dismissDialog(childFragmentManager, TAG_CREATING_1)

        InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5).show(childFragmentManager, null)
    }

    override fun onConfirm(embargo: List<Embargo>) {
        // With several conflicting embargoes only this one is removed; the row is added after the last one
        val embargoes = presenter?.findEmbargoes(sFlowerSort?.flowerSort, sPlantation)
        if (embargoes != null && embargoes.size > 1) {
            presenter?.deleteEmbargo(embargo)

            return
        }

        // Uses the same row inputs as onAddRowClick, read again from the current selections and
        // the amount field.
        presenter?.deleteEmbargoAndAddRow(
            embargo, sFlowerSort?.flowerSort, sFlowerSize, amountView?.text.toString(), sPlantation,
            if (checkBox?.isChecked == true) true else null,
            if(sCountry != null) arrayListOf(sCountry!!) else null)
    }

    /**
     * Deletes the chosen like and adds the row in one presenter call, with the same inputs as
     * onAddRowClick.
     */
    override fun onLikeChosen(likes: BaseLike) {
        presenter?.deleteLikeAndAddRow(
            likes,
            sFlowerSort?.flowerSort,
            sFlowerSize,
            amountView?.text.toString(),
            sPlantation,
            if (checkBox?.isChecked == true) true else null,
            if(sCountry != null) arrayListOf(sCountry!!) else null
        )
    }

    /**
     * Choosing no like leaves the row unsaved and the form unchanged.
     */
    override fun onNoneChosen() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    /**
     * A missing argument throws, so the dialog must come from newInstance, whose keys these
     * strings match. Icepick restores the selections before inject() runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        headId = arguments?.getLong("ex_add_row_head_id") ?: throw NullPointerException("Arguments cannot be null")
        state = arguments?.getString("ex_add_row_state") ?: throw NullPointerException("Arguments cannot be null")
        customer = arguments?.getParcelable("ex_add_row_customer") ?: throw NullPointerException("Arguments cannot be null")
        // The cast is nullable, so a missing value reaches the throw instead of failing inside the
        // cast.
        maxAllowedFB = arguments?.getSerializable("ex_add_row_max_fb") as BigDecimal? ?: throw NullPointerException("Arguments cannot be null")
        orderedFB = arguments?.getSerializable("ex_add_row_ordered_fb") as BigDecimal? ?: throw NullPointerException("Arguments cannot be null")

        Icepick.restoreInstanceState(this, savedInstanceState)

        inject()
    }

    protected open fun inject() {
        component.injectOrderAddRowDialog(this)
    }

    /**
     * Shows the names of selections that came back from the selector fragments, because
     * onSortSelected and onPlantationPicked only set the fields.
     */
    override fun onResume() {
        super.onResume()
        plantationsView?.text = sPlantation?.name ?: ""
        sortsView?.text = sFlowerSort?.flowerSort?.name?.trim() ?: ""
        updateAddButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves every @State field, so the selections and the pending snackbar text survive
        // recreation.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layoutId2131492954, container, false)
        bindViews(view)

        // The retry action of the loading container calls the presenter's showLoading.
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { presenter?.showLoading() }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both close controls lead to onCreateAgainClick, and the example icon and text open the
        // same info dialogs.
        close?.setOnClickListener { onCreateAgainClick() }
        closeText?.setOnClickListener { onCreateAgainClick() }
        fbExample?.setOnClickListener { onFbExampleClick() }
        example?.setOnClickListener { onExampleClick() }
        addView?.setOnClickListener(::onAddRowClick)
        fbExampleText?.setOnClickListener { onFbExampleClick() }
        goText?.setOnClickListener { onExampleClick() }
        checkBox?.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }

        context?.let { context ->
            amountView?.setOnEditorActionListener { tv, actionId, event ->
                onEditorActionInternal(context, tv, actionId, event)
            }

            // The icons forward their clicks to the labels, so each picker has one entry point.
            flowerSortIcon?.setOnClickListener { sortsView?.callOnClick() }
            sortsView?.setOnClickListener { onSortsClick() }
            plantationIcon?.setOnClickListener { onPlantationIconClick() }
            plantationsView?.setOnClickListener { onPlantationsClick() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every view reference, so the null-safe view calls elsewhere become no-ops after
        // the view is gone.
        clearViews()
    }

    private fun bindViews(view: View) {
        contentView = view.findViewById(R.id.mn)
        snackbarAnchor = view.findViewById(R.id.Xm)
        addButtonContainer = view.findViewById(R.id.Yn)
        close = view.findViewById(R.id.Z2)
        closeText = view.findViewById(R.id.bc)
        fbExample = view.findViewById(R.id.Q3)
        example = view.findViewById(R.id.P3)
        flowerSortIcon = view.findViewById(R.id.D3)
        sortsView = view.findViewById(R.id.he)
        plantationIcon = view.findViewById(R.id.A3)
        plantationsView = view.findViewById(R.id.Td)
        amountView = view.findViewById(R.id.W0)
        flowerTypeContainer = view.findViewById(R.id.t9)
        flowerSizeContainer = view.findViewById(R.id.r9)
        flowerContainer = view.findViewById(R.id.m9)
        checkBox = view.findViewById(R.id.D)
        addView = view.findViewById(R.id.n)
        fbExampleText = view.findViewById(R.id.xi)
        goText = view.findViewById(R.id.Vd)
    }

    private fun clearViews() {
        contentView = null
        snackbarAnchor = null
        addButtonContainer = null
        close = null
        closeText = null
        fbExample = null
        example = null
        flowerSortIcon = null
        sortsView = null
        plantationIcon = null
        plantationsView = null
        amountView = null
        flowerTypeContainer = null
        flowerSizeContainer = null
        flowerContainer = null
        checkBox = null
        addView = null
        fbExampleText = null
        goText = null
    }

    /**
     * Implemented by the parent fragment to receive the latest order details when the dialog
     * closes.
     */
    interface Callback {
        fun onRowFinished(orderDetails: DOrderDetails?)
    }

    override fun onStart() {
        super.onStart()
        // Full width and not cancelable, so leaving goes through the close controls and
        // onCreateAgainClick.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)

        // A pending added-row message is shown again after recreation or a return to the screen.
        if (sAddedRow.isNotEmpty()) {
            showAddedSnackbar()
        }
    }

    /**
     * Returns early when the views are gone; the snackbar is indefinite, so it stays until
     * replaced.
     */
    private fun showAddedSnackbar() {
        val rootView = snackbarAnchor ?: return

        rootView.visibility = View.INVISIBLE
        val snackbar = Snackbar.make(rootView, sAddedRow, Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(rootView.context, R.color.colorId2131099960))
        snackbar.show()
    }

    /**
     * Joins type abbreviation or name, sort name or "???", size, plantation in parentheses and,
     * when withAmount is true, the amount in brackets, each followed by a space. Example: abr "R",
     * sort "Red", size "50", no plantation and amount 12 give "R Red 50 [12 FB]".
     */
    private fun buildRowTitle(withAmount: Boolean): String {
        return "${sFlowerType?.abr?.plus(" ") ?: if (sFlowerType?.name != null) "${sFlowerType?.name} " else ""}${
            if (sFlowerSort?.flowerSort?.name != null) "${sFlowerSort?.flowerSort?.name} " else "??? "
        }${if (sFlowerSize?.name != null) "${sFlowerSize?.name} " else ""
        }${if (sPlantation?.name != null) "(${sPlantation?.name}) " else ""
        }${if (withAmount) "[${amountView?.text} FB]" else ""}"
    }

    /**
     * Adds the row with the current inputs, leaving the reported conflict as it is.
     */
    override fun onSkip() {
        presenter?.addRow(
            sFlowerSort?.flowerSort,
            sFlowerSize,
            amountView?.text.toString(),
            sPlantation,
            if (checkBox?.isChecked == true) true else null,
            if (sCountry != null) arrayListOf(sCountry!!) else null
        )
    }

    /**
     * Cancelling a conflict dialog leaves the inputs and the order unchanged.
     */
    override fun onCancel() {
    }

    companion object {
        /**
         * Tag of the saving dialog from showSaved; showOrderDetails, showAmounts and showError
         * dismiss it by this tag.
         */
        private const val TAG_CREATING = "dialog_add_row_creating"
        /**
         * Tag of the progress dialog from showProgress, dismissed by hideLoading and showError.
         */
        private const val TAG_CREATING_1 = "dialog_add_row_creating_1"

        private const val ARG_HEAD_ID = "ex_add_row_head_id"
        /**
         * Holds the whole parcelable TUser, not only an id.
         */
        private const val ARG_CUSTOMER_ID = "ex_add_row_customer"
        private const val ARG_MAX_FB = "ex_add_row_max_fb"
        private const val ARG_ORDERED_FB = "ex_add_row_ordered_fb"
        private const val ARG_STATE = "ex_add_row_state"

        /**
         * Null limits are stored as BigDecimal.ZERO, so onCreate always finds both values.
         */
        fun newInstance(headId: Long, customer: TUser, state: String, maxFb: BigDecimal?, orderedFb: BigDecimal?): OrderAddRowDialog {
            val b = Bundle()
            b.putLong(ARG_HEAD_ID, headId)
            b.putParcelable(ARG_CUSTOMER_ID, customer)
            b.putSerializable(ARG_MAX_FB, maxFb ?: BigDecimal.ZERO)
            b.putSerializable(ARG_ORDERED_FB, orderedFb ?: BigDecimal.ZERO)
            b.putString(ARG_STATE, state)
            return OrderAddRowDialog().apply {
                arguments = b
            }
        }
    }

    /**
     * Only stores the choice; onResume refreshes the label and the add button.
     */
    override fun onSortSelected(sort: DFlowerSort?) {
        sFlowerSort = sort

        Timber.d("setFlowerSort $sort")
    }

    /**
     * Only stores the choice; the name is shown in onResume.
     */
    override fun onPlantationPicked(plantation: TPlantation?) {
        sPlantation = plantation
    }

    /**
     * The enabled look needs a type, sort, size and non-empty amount, while plantation and country
     * are optional. Only the look changes: the click still reaches onAddRowClick, which relies on
     * validation. Returns when detached.
     */
    private fun updateAddButton() {
        val context = context ?: return

        val amount = !amountView?.text.isNullOrEmpty()

        if (sFlowerType != null && sFlowerSort != null && sFlowerSize != null && amount) {
            addButtonContainer?.background = ContextCompat.getDrawable(context, R.drawable.drawableId2131231267)
            addView?.setTextColor(ContextCompat.getColor(context, R.color.colorId2131099960))
        } else {
            addButtonContainer?.background = ContextCompat.getDrawable(context, R.drawable.drawableId2131231305)
            addView?.setTextColor(ContextCompat.getColor(context, R.color.colorId2131099953))
        }
    }
}
