/*
 * Shows a filter dialog for balance records with an operation spinner, from/to date widgets and a
 * two-column multi-choice customer grid, and reports the choice to the parent fragment through
 * Callback. newInstance packs the lists, the current SelectedValues and the default dates into
 * arguments. onCreateDialog restores Icepick state first and only then reads the arguments, so
 * selections saved across recreation win over the initial ones. onStart binds date listeners that
 * keep selectedDateFrom/selectedDateTo current and enable or disable the buttons. The button
 * handlers build a SelectedValues snapshot and validate the date range against the defaults.
 */
package com.talnetro.android_app.presentation.view.balance

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation
import com.talnetro.android_app.data.network.model.balance.TCustomer
import com.talnetro.android_app.presentation.view.utils.MultipleChoiceAdapter
import com.talnetro.android_app.presentation.view.utils.widgets.DateEditTextsWidget
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGap
import com.talnetro.android_app.presentation.view.utils.widgets.getSelectedItem

import icepick.Icepick
import icepick.State

import java.util.Date

import java8.util.Optional
import kotlinx.parcelize.parcelableCreator

/**
 * Диалог с выбором фильтров для записей.
 * Набор полей зависит от переданных аргументов: виджет операции, дат и/или кастомеров.
 */
class RecordsFilterDialog : DialogFragment() {

    /**
     * Implemented by the parent fragment; values is null when the user resets everything, and
     * isDateError is true when the collected range fails isValidRange.
     */
    interface Callback {
        fun onFilterChanged(values: SelectedValues?, isDateError: Boolean)
    }

    /** Текущие выбранные значения (immutable). */
    class SelectedValues(
        val customers: List<TCustomer>?,
        val operation: TBalanceOperation?,
        val dateFrom: Long?,
        val dateTo: Long?
    ) : Parcelable {

        /** Копия без указанного кастомера; пустой список заменяется на null. */
        fun removeCustomer(customer: TCustomer): SelectedValues {
            // Only the first element equal to customer is removed; an emptied list becomes null,
            // so null means no customer filter.
            val cur = customers ?: emptyList()
            val after = cur.toMutableList().apply { remove(customer) }
            return SelectedValues(if (after.isEmpty()) null else after.toList(), operation, dateFrom, dateTo)
        }

        /** Копия без дат. */
        fun clearDates(): SelectedValues = SelectedValues(customers, operation, null, null)

        /** Копия без операции. */
        fun clearOperation(): SelectedValues = SelectedValues(customers, null, dateFrom, dateTo)

        /** Проверяет, что фильтры совпадают со значениями по умолчанию для указанной даты. */
        fun matchesDay(time: Long): Boolean {
            // Example: dateFrom on the same calendar day as time, dateTo null, no operation and an
            // empty customer list gives true; any chosen operation gives false regardless of
            // dates.
            val from = dateFrom
            val to = dateTo
            val eqFrom = from == null || ApiUtils.formatDateMillis(from) == ApiUtils.formatDateMillis(time)
            val eqTo = to == null || ApiUtils.isToday(Date(to))
            val noCust = customers == null || customers.isEmpty()
            val noOp = operation == null
            return eqFrom && eqTo && noOp && noCust
        }

        /**
         * Each nullable field is written as a 0/1 presence int followed by its value (customers as
         * count plus each item), and createFromParcel must read in exactly this order.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customers == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(customers.size)
                for (c in customers) c.writeToParcel(dest, flags)
            }
            if (operation == null) dest.writeInt(0) else {
                dest.writeInt(1)
                operation.writeToParcel(dest, flags)
            }
            if (dateFrom == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(dateFrom)
            }
            if (dateTo == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(dateTo)
            }
        }

        companion object CREATOR : Parcelable.Creator<SelectedValues> {
            override fun createFromParcel(parcel: Parcel): SelectedValues {
                // Reads mirror writeToParcel field by field; changing the order in one method
                // without the other shifts every following read.
                val hasCustomers = parcel.readInt()
                val customers: List<TCustomer>? =
                    if (hasCustomers == 0) null
                    else {
                        val n = parcel.readInt()
                        val list = ArrayList<TCustomer>(n)
                        for (i in 0 until n) list.add(TCustomer.CREATOR.createFromParcel(parcel))
                        list
                    }
                val operation: TBalanceOperation? =
                    if (parcel.readInt() == 0) null else parcelableCreator<TBalanceOperation>().createFromParcel(parcel)
                val dateFrom: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val dateTo: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                return SelectedValues(customers, operation, dateFrom, dateTo)
            }

            /**
             * Required by Parcelable.Creator for typed arrays; elements start as null.
             */
            override fun newArray(size: Int): Array<SelectedValues?> = arrayOfNulls(size)
        }
    }

    /**
     * Resolved in onCreateDialog; the date listener dereferences them with !!, which relies on
     * onCreateDialog running before onStart.
     */
    private var errorColor: Int? = null
    private var validColor: Int? = null

    /**
     * View references are filled in onCreateDialog; a section that is hidden leaves its spinner,
     * recycler or adapter null.
     */
    private var operationContainer: View? = null
    private var customersContainer: View? = null
    private var customersRecycler: RecyclerView? = null
    private var operationSpinner: Spinner? = null
    private var infoText: TextView? = null
    private var dateFromWidget: DateEditTextsWidget? = null
    private var dateToWidget: DateEditTextsWidget? = null

    /**
     * Both lists come from the arguments and default to empty when absent.
     */
    private lateinit var customersList: List<TCustomer>
    private lateinit var operationsList: List<TBalanceOperation>
    /**
     * Stays null when the customer section is hidden.
     */
    private var customersAdapter: MultipleChoiceAdapter<TCustomer>? = null

    // Опорные значения для определения валидности диапазона дат
    private var defaultDateFrom: Long = 0
    /**
     * Read from arguments (0 if missing) and substituted for null dates before validation.
     */
    private var defaultDateTo: Long = 0

    @JvmField @State var selectedCustomers: ArrayList<TCustomer>? = null
    @JvmField @State var selectedOperation: TBalanceOperation? = null
    @JvmField @State var selectedDateFrom: Long? = null
    @JvmField @State var selectedDateTo: Long? = null

    /**
     * Returns an empty list, never null, when the customer section is hidden.
     */
    private fun collectCustomers(): ArrayList<TCustomer> =
        customersAdapter?.getSelectedItems()?.let { ArrayList(it) } ?: ArrayList()

    /**
     * Operation is null when the spinner was never created; dates come from the fields that the
     * onStart listeners keep current, not from the widgets directly.
     */
    private fun collectValues(): SelectedValues = SelectedValues(
        customers = collectCustomers(),
        operation = operationSpinner?.getSelectedItem(operationsList),
        dateFrom = selectedDateFrom,
        dateTo = selectedDateTo
    )

    /**
     * Диапазон валиден, если оба значения заданы, dateFrom <= dateTo и
     * разница в (календарных) годах не отрицательная.
     */
    private fun isValidRange(dateFrom: Long?, dateTo: Long?): Boolean {
        // Both bounds are required here; callers substitute defaults first.
        if (dateFrom == null || dateTo == null) return false
        val from = java.util.Calendar.getInstance()
        from.time = ApiUtils.truncateToDay(Date(dateFrom))
        val to = java.util.Calendar.getInstance()
        to.time = ApiUtils.truncateToDay(Date(dateTo))
        // Year difference is computed on day-truncated calendars; the final check compares the raw
        // millisecond values, so on the same day a from at 18:00 and a to at 09:00 is invalid
        // although diffYear is 0.
        val diffYear = to.get(java.util.Calendar.YEAR) - from.get(java.util.Calendar.YEAR)
        // Clearing the calendars does not affect the result, which uses only diffYear and the raw
        // arguments.
        from.clear()
        to.clear()
        return dateFrom <= dateTo && diffYear >= 0
    }

    /**
     * A valid range closes the dialog without reporting anything; an invalid one reports the
     * values with isDateError set to true.
     */
    private fun onNegativeClick(di: DialogInterface, i: Int) {
        val values = collectValues()
        val valid = isValidRange(values.dateFrom ?: defaultDateFrom, values.dateTo ?: defaultDateTo)
        if (valid) dismiss() else notifyCallback()
    }

    /**
     * Always reports, whether or not the range is valid; the error flag tells the parent which
     * case applies.
     */
    private fun onPositiveClick(di: DialogInterface, i: Int) {
        notifyCallback()
    }

    /**
     * Passes null values with no error so the parent drops all filters; the cast here throws if
     * the parent fragment does not implement Callback.
     */
    private fun onNeutralClick(di: DialogInterface, i: Int) {
        // Сброс всех фильтров
        (parentFragment as Callback).onFilterChanged(null, false)
    }

    /**
     * Quietly does nothing when the parent fragment is absent or not a Callback.
     */
    private fun notifyCallback() {
        val cb = parentFragment as? Callback ?: return
        val values = collectValues()
        val isDateError = !isValidRange(
            values.dateFrom ?: defaultDateFrom,
            values.dateTo ?: defaultDateTo
        )
        cb.onFilterChanged(values, isDateError)
    }

    /**
     * Only the positive and negative buttons are toggled, so the neutral reset stays usable while
     * the range is invalid; the dialog cast and getButton tolerate absence.
     */
    private fun setDialogButtonsEnabled(enabled: Boolean) {
        val dialog = dialog as? AlertDialog ?: return
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    /**
     * Defaults must be read before the date widgets are built, and Icepick must restore before the
     * null checks on the selected fields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: throw NullPointerException("Arguments can not be null!")
        if (context == null) throw NullPointerException("Arguments can not be null!")
        defaultDateFrom = args.getLong(ARG_DEF_DATE_FROM)
        defaultDateTo = args.getLong(ARG_DEF_DATE_TO)
        Icepick.restoreInstanceState(this, savedInstanceState)

        // Inflated with no parent because AlertDialog attaches the content itself through setView.
        val inflater = activity!!.layoutInflater
        val content = inflater.inflate(R.layout.dialog_records_filter, null)

        // When true, the operation section, both date sections and the neutral button are all
        // omitted; the customer grid still follows its own size rule.
        val operationOnly = args.getBoolean(ARG_SHOW_CUSTOMERS_OR_OPERATION_ONLY, false)
        errorColor = ContextCompat.getColor(context!!, R.color.colorTextValueError)
        validColor = ContextCompat.getColor(context!!, R.color.colorTextValueAsks)

        infoText = content.findViewById(R.id.dbrf_error_info)

        operationContainer = content.findViewById(R.id.dbrf_cont_operation)
        operationsList = args.getParcelableArrayList(ARG_LIST_OPERATION) ?: ArrayList()
        // With zero or one operation there is nothing to choose, so the spinner stays null and
        // collectValues reports a null operation.
        if (operationsList.size <= 1 || operationOnly) {
            operationContainer?.visibility = View.GONE
        } else {
            if (selectedOperation == null) {
                selectedOperation = args.getParcelable(ARG_SELECTED_OPERATION)
            }
            operationSpinner = content.findViewById(R.id.dbrf_spin_operation)
            val spin = operationSpinner
            spin?.fillSpinnerWithDefaultGap(
                context = context!!,
                items = operationsList,
                stringFromItem = { o -> o.name },
                selectedItem = selectedOperation
            )
        }

        val dateFromContainer = content.findViewById<View>(R.id.dbrf_cont_from)
        val dateToContainer = content.findViewById<View>(R.id.dbrf_cont_to)
        // getLong falls back to the default date when the selected-date key was not stored by
        // newInstance.
        if (selectedDateFrom == null) selectedDateFrom = args.getLong(ARG_SELECTED_DATE_FROM, defaultDateFrom)
        if (selectedDateTo == null) selectedDateTo = args.getLong(ARG_SELECTED_DATE_TO, defaultDateTo)
        // Each widget receives both the current and the default value; the default reappears in
        // the listener as originalDate.
        dateFromWidget = DateEditTextsWidget(content.findViewById(R.id.dbrf_contEt_from), selectedDateFrom, defaultDateFrom)
        dateToWidget = DateEditTextsWidget(content.findViewById(R.id.dbrf_contEt_to), selectedDateTo, defaultDateTo)
        dateFromContainer.visibility = if (operationOnly) View.GONE else View.VISIBLE
        dateToContainer.visibility = if (operationOnly) View.GONE else View.VISIBLE

        customersContainer = content.findViewById(R.id.dbrf_cont_cust)
        customersList = args.getParcelableArrayList(ARG_LIST_CUSTOMER) ?: ArrayList()
        // Same rule as operations: fewer than two customers hides the grid and leaves the adapter
        // null.
        if (customersList.size <= 1) {
            customersContainer?.visibility = View.GONE
        } else {
            if (selectedCustomers == null) {
                selectedCustomers = args.getParcelableArrayList(ARG_SELECTED_CUSTOMERS) ?: ArrayList()
            }
            customersRecycler = content.findViewById(R.id.dbrf_recy_cust)
            val recycler = customersRecycler
            if (recycler != null) {
                recycler.layoutManager = GridLayoutManager(activity, 2)
            }
            // toMutableList makes a fresh list typed for nullable elements, so the adapter never
            // shares customersList itself.
            val adapter = MultipleChoiceAdapter<TCustomer>(
                items = customersList.toMutableList<TCustomer?>(),
                labelTransform = { it.name }
            )
            customersAdapter = adapter
            adapter.setPlaceholder(getString(R.string.customers_placeholder))
            // Restored or argument selections are applied before the adapter is attached to the
            // recycler.
            adapter.setSelectedItems(selectedCustomers)
            if (recycler != null) {
                recycler.adapter = adapter
            }
        }

        val builder = AlertDialog.Builder(activity!!, R.style.themeDefault)
            .setView(content)
            .setNegativeButton(R.string.filter_negative_button) { di, id -> onNegativeClick(di, id) }
            .setPositiveButton(R.string.filter_positive_button) { di, id -> onPositiveClick(di, id) }
        // No reset button in the reduced mode.
        if (!operationOnly) {
            builder.setNeutralButton(R.string.filter_neutral_button) { di, id -> onNeutralClick(di, id) }
        }
        return builder.create()
    }

    /**
     * Clearing the widgets makes onStart skip binding until onCreateDialog builds new ones.
     */
    override fun onDestroyView() {
        dateFromWidget = null
        dateToWidget = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // One listener a widget: equal default dates can't tell the two widgets apart.
        fun listener(isDateFrom: Boolean) = object : DateEditTextsWidget.DateChangesListener {
            // Runs on every edit; example: clearing the from field stores its originalDate but
            // still disables the buttons, because date.isPresent is false.
            override fun onDateChanged(date: Optional<Long>, originalDate: Long, isFullDate: Boolean) {
                // A cleared date (empty Optional) reverts to the original value.
                if (isDateFrom) {
                    selectedDateFrom = date.orElseGet { originalDate }
                } else {
                    selectedDateTo = date.orElseGet { originalDate }
                }
                val isValidRange = isValidRange(selectedDateFrom, selectedDateTo)
                // Both buttons require a present date and a valid range, computed from the fields
                // just updated above.
                setDialogButtonsEnabled(date.isPresent && isValidRange)
                // The error colour is shown only when a completed field produces an invalid range.
                infoText?.setTextColor((if (isFullDate && !isValidRange) errorColor else validColor)!!)
            }
        }
        // Rebinding on each start attaches fresh listeners to the current widgets.
        dateFromWidget?.bindListener(listener(true))
        dateToWidget?.bindListener(listener(false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedCustomers = collectCustomers()
        selectedOperation = operationSpinner?.getSelectedItem(operationsList)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * Argument keys are private; only newInstance writes them and only onCreateDialog reads
         * them.
         */
        private const val ARG_LIST_CUSTOMER = "l_cus"
        private const val ARG_LIST_OPERATION = "l_op"
        private const val ARG_SELECTED_CUSTOMERS = "s_cus"
        private const val ARG_SHOW_CUSTOMERS_OR_OPERATION_ONLY = "s_cus_o"
        private const val ARG_SELECTED_OPERATION = "s_op"
        private const val ARG_SELECTED_DATE_FROM = "s_date_fr"
        private const val ARG_SELECTED_DATE_TO = "s_date_t"
        private const val ARG_DEF_DATE_FROM = "def_date_from"
        private const val ARG_DEF_DATE_TO = "def_date_to"

        /**
         * Null lists are simply left out, and onCreateDialog reads a missing list as empty.
         */
        fun newInstance(
            customersList: List<TCustomer>?,
            operationsList: List<TBalanceOperation>?,
            values: SelectedValues?,
            showCustomersOrOperationOnly: Boolean,
            defDateFrom: Long,
            defDateTo: Long
        ): RecordsFilterDialog {
            val args = Bundle()
            if (customersList != null) args.putParcelableArrayList(ARG_LIST_CUSTOMER, ArrayList(customersList))
            if (operationsList != null) args.putParcelableArrayList(ARG_LIST_OPERATION, ArrayList(operationsList))
            args.putBoolean(ARG_SHOW_CUSTOMERS_OR_OPERATION_ONLY, showCustomersOrOperationOnly)
            args.putLong(ARG_DEF_DATE_TO, defDateTo)
            args.putLong(ARG_DEF_DATE_FROM, defDateFrom)
            // Only non-null selections are stored; missing date keys make onCreateDialog fall back
            // to the default dates.
            if (values != null) {
                if (values.customers != null) args.putParcelableArrayList(ARG_SELECTED_CUSTOMERS, ArrayList(values.customers))
                if (values.operation != null) args.putParcelable(ARG_SELECTED_OPERATION, values.operation)
                if (values.dateFrom != null) args.putSerializable(ARG_SELECTED_DATE_FROM, values.dateFrom)
                if (values.dateTo != null) args.putSerializable(ARG_SELECTED_DATE_TO, values.dateTo)
            }
            return RecordsFilterDialog().apply { arguments = args }
        }
    }
}
