/*
 * Presents a filter for an order list with one spinner for order state, one for user and two date
 * widgets bounding a range, and hands the result to the parent fragment. newInstance packs the
 * states found in the orders, the user list and any previous filter into the arguments.
 * onCreateDialog reads them back, fills the spinners and builds the date widgets, and onStart
 * attaches one listener to both widgets that checks the range and toggles the buttons. Selections
 * live in Icepick @State fields, which are restored before any argument or default fallback is
 * applied. Apply and Clear report through Callback and then dismiss.
 */
package com.talnetro.android_app.presentation.view.orders

import android.app.Activity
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
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.presentation.view.utils.widgets.DateEditTextsWidget
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java8.util.Optional

class OrderListFilterDialog : DialogFragment() {

    /**
     * Implemented by the parent fragment to receive the outcome: Clear passes null, and Apply
     * passes a SelectedValues whose dates are never null. If the parent does not implement it,
     * nothing is reported, but the dialog still closes.
     */
    interface Callback {
        fun onFilterSelected(filter: SelectedValues?)
    }

    /**
     * Immutable snapshot of the chosen state, user and date bounds. It is parcelable, so it can
     * travel in the arguments bundle and in saved state.
     */
    class SelectedValues : Parcelable {

        val state: String?
        val user: TUser?
        val dateFrom: Long?
        val dateTo: Long?

        constructor(state: String? = null, user: TUser? = null, dateFrom: Long? = null, dateTo: Long? = null) {
            this.state = state
            this.user = user
            this.dateFrom = dateFrom
            this.dateTo = dateTo
        }

        /**
         * The user is not considered, so a value holding only a user still counts as empty.
         */
        val isEmpty get() = state == null && dateFrom == null && dateTo == null

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each date is preceded
         * by a presence flag, so a date of 0 and an absent date stay distinct.
         */
        private constructor(`in`: Parcel) {
            state = `in`.readString()
            user = `in`.readParcelable(SelectedValues::class.java.classLoader)
            dateFrom = if (`in`.readInt() == 0) null else `in`.readLong()
            dateTo = if (`in`.readInt() == 0) null else `in`.readLong()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable Long is written as an int flag, 0 for absent and 1 for present, followed
         * by the value only when present, because Parcel has no nullable long.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(state)
            dest.writeParcelable(user, flags)
            if (dateFrom == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(dateFrom)
            }
            if (dateTo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(dateTo)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedValues?> = object : Parcelable.Creator<SelectedValues?> {
                override fun createFromParcel(`in`: Parcel): SelectedValues? {
                    return SelectedValues(`in`)
                }

                override fun newArray(size: Int): Array<SelectedValues?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Range bounds as epoch milliseconds. They are null only until onCreateDialog fills them from
     * arguments or defaults; after that the date listener keeps them current.
     */
    @JvmField
    @State
    var selectedDateFrom: Long? = null
    @JvmField
    @State
    var selectedDateTo: Long? = null
    /**
     * Starts null, is settled by setUsers and is then updated by the user spinner.
     */
    @JvmField
    @State
    var selectedUser: TUser? = null
    /**
     * Holds the chosen state. onCreateDialog replaces it from the arguments, falling back to an
     * empty SelectedValues, and the state spinner rebuilds it through setFilterState.
     */
    @JvmField
    @State
    var filter: SelectedValues? = null
    private lateinit var states: List<String>
    private var users: List<TUser> = emptyList()
    private var dateFromWidget: DateEditTextsWidget? = null
    private var dateToWidget: DateEditTextsWidget? = null
    private var invalidColor: Int? = null
    private var validColor: Int? = null
    private var dateRangeView: TextView? = null
    /**
     * Computed once, when each fragment instance is constructed, so a recreated dialog gets
     * defaults relative to its own creation time.
     */
    private val defaultDateTo = getDefaultDateTo()
    private val defaultDateFrom = getDefaultDateFrom()

    /**
     * End of the default range: seven days after now, passed through ApiUtils.truncateToDay.
     */
    private fun getDefaultDateTo(): Long {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, 7)
        val defaultTo = ApiUtils.truncateToDay(instance.time).time
        instance.clear()
        return defaultTo
    }

    /**
     * Start of the default range: seven days ahead, then two months back. It therefore sits two
     * months before defaultDateTo and never equals it, a difference the date listener relies on.
     */
    private fun getDefaultDateFrom(): Long {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, 7)
        instance.add(Calendar.MONTH, -2)
        val defaultFrom = ApiUtils.truncateToDay(instance.time).time
        instance.clear()
        return defaultFrom
    }

    /**
     * Accepts a range only when both bounds are set, they are in order, and they are at most two
     * calendar months apart by day. For example, day 15 to day 15 two months later gives
     * monthsDiff 2 and daysDiff 0, so it passes, while ending on day 16 gives daysDiff 1 and
     * fails. Across a year end, day 20 of November to day 10 of January gives yearsDiff 1,
     * monthsDiff 12 + 0 - 10 = 2 and daysDiff -10, so it passes.
     */
    private fun isValidRange(dateFrom: Long?, dateTo: Long?): Boolean {
        if (dateFrom == null || dateTo == null) {
            return false
        }
        val dateFromTruncated = ApiUtils.truncateToDay(Date(dateFrom))
        val dateFromCalendar = Calendar.getInstance()
        dateFromCalendar.time = dateFromTruncated
        val dateToTruncated = ApiUtils.truncateToDay(Date(dateTo))
        val dateToCalendar = Calendar.getInstance()
        dateToCalendar.time = dateToTruncated
        val yearsDiff: Int =
            dateToCalendar.get(Calendar.YEAR) - dateFromCalendar.get(Calendar.YEAR)
        // Months between the dates, counting whole years as well
        val monthsDiff: Int =
            yearsDiff * 12 + dateToCalendar.get(Calendar.MONTH) - dateFromCalendar.get(Calendar.MONTH)
        val daysDiff: Int =
            dateToCalendar.get(Calendar.DAY_OF_MONTH) - dateFromCalendar.get(Calendar.DAY_OF_MONTH)
        dateFromCalendar.clear()
        dateToCalendar.clear()
        return dateFrom <= dateTo && yearsDiff >= 0 && monthsDiff <= 2 && (monthsDiff != 2 || daysDiff <= 0)
    }

    /**
     * Toggles only Apply and Cancel; the neutral Clear button is left untouched. The safe-call
     * chain makes this a no-op while there is no AlertDialog or button.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = enabled
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    /**
     * Maps the four known state keys to display strings. Any other key, including null, gets the
     * same label as "Current".
     */
    private fun getStateLabel(state: String?): String {
        return resources.getString(
            when (state) {
                "Current" -> R.string.E5
                "Not_sent" -> R.string.J5
                "Sent" -> R.string.a6
                "Completed" -> R.string.l5
                else -> R.string.E5
            }
        )
    }

    /**
     * Called by the state spinner. onApplyClick later reads only the state from this value and
     * takes the user and dates from the separate fields.
     */
    private fun setFilterState(state: String?) {
        filter = SelectedValues(state, selectedUser, selectedDateFrom, selectedDateTo)
    }

    /**
     * Trims leading and trailing characters at or below a space, which covers spaces and control
     * characters.
     */
    private fun getUserName(user: TUser): String {
        return user.name.trim { it <= ' ' }
    }

    private fun setSelectedUser(user: TUser) {
        selectedUser = user
    }

    private fun setUsers(users: List<TUser>?) {
        // The all-users entry is built anew on each call. It is put at the head of the list only
        // when there are at least two users, so with zero or one user the list carries no such
        // entry.
        val allUsersFilter = TUser(-1000, getString(R.string.all))
        val usersFilterList = users?.toMutableList() ?: mutableListOf()
        // A restored selection is kept, and otherwise the filter's user, then the all-users entry.
        if (selectedUser == null) {
            selectedUser = filter?.user ?: allUsersFilter
        }
        if (!usersFilterList.contains(allUsersFilter) && usersFilterList.size > 1) {
            usersFilterList.add(0, allUsersFilter)
        }
        this.users = usersFilterList
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    /**
     * Reports a cleared filter by passing null. parentFragment is checked on each click, and the
     * result is dropped if the parent does not implement Callback.
     */
    private fun onClearClick(dialog: DialogInterface, which: Int) {
        val callback =
            if (parentFragment != null && parentFragment is Callback) {
                parentFragment as Callback?
            } else {
                null
            }
        callback?.onFilterSelected(null)
        dismiss()
    }

    /**
     * Combines the state from filter with the separately tracked user and dates. A date that is
     * still null falls back to its default, so the callback always receives both bounds.
     */
    private fun onApplyClick(dialog: DialogInterface, which: Int) {
        val callback =
            if (parentFragment != null && parentFragment is Callback) {
                parentFragment as Callback?
            } else {
                null
            }
        callback?.onFilterSelected(
            SelectedValues(
                filter?.state,
                selectedUser,
                selectedDateFrom ?: defaultDateFrom,
                selectedDateTo ?: defaultDateTo
            )
        )
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Restores the @State fields first, so values saved by an earlier instance take precedence
        // over the argument and default fallbacks applied below.
        Icepick.restoreInstanceState(this, savedInstanceState)

        val activity: Activity = requireActivity()
        val dialogView: View = activity.layoutInflater.inflate(R.layout.R, null)
        invalidColor = ContextCompat.getColor(requireContext(), R.color.colorId2131099954)
        validColor = ContextCompat.getColor(requireContext(), R.color.colorId2131099953)
        dateRangeView = dialogView.findViewById(R.id.Yf)
        // Relies on arguments built by newInstance, and the casts assume the types it stores.
        // states is lateinit and is assigned only here, and an absent filter becomes an empty
        // SelectedValues.
        arguments?.let { args ->
            states =
                args.getSerializable(EX_STATES_OLFD) as ArrayList<String>
            users =
                args.getSerializable(EX_USERS_OLFD) as ArrayList<TUser>
            filter = args.getParcelable(EX_FILTER_OLFD) ?: SelectedValues()
        }
        // The state spinner starts at the previous filter's state and writes each choice back
        // through setFilterState.
        dialogView.findViewById<Spinner>(R.id.E9)!!.fillSpinnerWithDefaultGapOptional(
            requireContext(),
            null,
            R.layout.layoutId2131493369,
            R.layout.layoutId2131493370,
            states,
            { state -> getStateLabel(state) },
            filter?.state,
            { state -> setFilterState(state) }
        )
        // Must run before the user spinner is filled, because it settles selectedUser and may
        // prepend the all-users entry to the list the spinner shows.
        setUsers(users)
        dialogView.findViewById<Spinner>(R.id.H9)!!.fillSpinnerWithoutGapOptional(
            requireContext(),
            null,
            R.layout.layoutId2131493369,
            R.layout.layoutId2131493370,
            users,
            { user -> getUserName(user) },
            selectedUser,
            { user -> setSelectedUser(user) })
        //setting default dates
        if (selectedDateFrom == null) {
            // The arguments carry the previous filter's dates when it had any; otherwise getLong
            // returns the computed default.
            selectedDateFrom = requireArguments().getLong(EX_DEF_FROM_OLFD, defaultDateFrom)
        }
        if (selectedDateTo == null) {
            selectedDateTo = requireArguments().getLong(EX_DEF_TO_OLFD, defaultDateTo)
        }
        // Each widget gets its own default and later reports it back as def, which lets the shared
        // listener tell the two widgets apart.
        dateFromWidget =
            DateEditTextsWidget(
                dialogView.findViewById<View>(R.id.km)!!, selectedDateFrom, defaultDateFrom
            )
        dateToWidget =
            DateEditTextsWidget(
                dialogView.findViewById<View>(R.id.mm)!!, selectedDateTo, defaultDateTo
            )
        // Negative cancels, neutral clears and positive applies, and each handler dismisses
        // afterwards.
        return AlertDialog.Builder(requireActivity(), R.style.themeDefault)
            .setView(dialogView)
            .setNegativeButton(R.string.B) { dialog, which -> onCancelClick(dialog, which) }
            .setNeutralButton(R.string.C) { dialog, which -> onClearClick(dialog, which) }
            .setPositiveButton(R.string.R4) { dialog, which -> onApplyClick(dialog, which) }
            .create()
    }

    /**
     * Drops the widget references along with the view; onStart binds listeners only to widgets
     * still held.
     */
    override fun onDestroyView() {
        dateFromWidget = null
        dateToWidget = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // One listener serves both widgets and is bound again on every start.
        val dateListener: DateEditTextsWidget.DateChangesListener =
            object : DateEditTextsWidget.DateChangesListener {
                override fun onDateChanged(selectedDate: Optional<Long>, def: Long, isFullDate: Boolean) {
                    // An incomplete or empty entry arrives as an empty Optional and stores the
                    // widget's default instead. The buttons still end up disabled below, because
                    // the date is not present.
                    if (def == defaultDateFrom) {
                        selectedDateFrom = selectedDate.orElseGet { def }
                    } else if (def == defaultDateTo) {
                        selectedDateTo = selectedDate.orElseGet { def }
                    }
                    // Validity is rechecked against both stored bounds after each change, so
                    // editing one bound can make the whole range valid or invalid.
                    val valid = isValidRange(selectedDateFrom, selectedDateTo)
                    val color = (if (valid) validColor else invalidColor)!!
                    setButtonsEnabled(selectedDate.isPresent && valid)
                    val dateRangeView =
                        dateRangeView ?: return
                    // The range label only turns to the invalid colour while the widget reports
                    // a full date.
                    if (isFullDate) {
                        dateRangeView.setTextColor(color)
                    } else {
                        dateRangeView.setTextColor(validColor!!)
                    }
                }
            }
        dateFromWidget?.bindListener(dateListener)
        dateToWidget?.bindListener(dateListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        private const val EX_STATES_OLFD = "ex_states_olfd"
        private const val EX_USERS_OLFD = "ex_users_olfd"
        private const val EX_FILTER_OLFD = "ex_filter_olfd"
        private const val EX_DEF_FROM_OLFD = "s_date_from_olfd"
        private const val EX_DEF_TO_OLFD = "s_date_to_olfd"
        /**
         * Builds the dialog and its arguments: the previous filter and its dates when given, the
         * distinct state keys derived from the orders, and the users copied into an ArrayList so
         * they can go through putSerializable.
         */
        fun newInstance(
            orders: List<DOrder>,
            users: List<TUser?>,
            filter: SelectedValues?
        ): OrderListFilterDialog {
            val dialog = OrderListFilterDialog()
            val args = Bundle()
            if (filter != null) {
                args.putParcelable(EX_FILTER_OLFD, filter)
                if (filter.dateFrom != null) {
                    // Stored under the keys that onCreateDialog reads with getLong. Absent dates
                    // leave those keys out, so the defaults apply.
                    args.putSerializable(EX_DEF_FROM_OLFD, filter.dateFrom)
                }
                if (filter.dateTo != null) {
                    args.putSerializable(EX_DEF_TO_OLFD, filter.dateTo)
                }
            }
            // One state string per distinct state, in first-seen order. Any note other than the
            // three known ones is mapped to "Current".
            args.putSerializable(
                EX_STATES_OLFD,
                ArrayList(
                    orders
                        .map { order ->
                            when (order.note) {
                                "Sent" -> "Sent"
                                "Completed" -> "Completed"
                                "Not_sent" -> "Not_sent"
                                else -> "Current"
                            }
                        }
                        .distinct()
                        .toList()
                )
            )
            args.putSerializable(EX_USERS_OLFD, ArrayList(users))
            dialog.arguments = args
            return dialog
        }
    }
}
