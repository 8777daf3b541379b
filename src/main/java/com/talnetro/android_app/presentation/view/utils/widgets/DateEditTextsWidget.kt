package com.talnetro.android_app.presentation.view.utils.widgets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java8.util.Optional

/**
 * Widget is managing field for entering dates, it consists of three [EditText]'s, responsible for
 * days, months and years, days and months always have 2 char's to be set, years - 4 char's.
 * If any validation by format have failed, [DateChangesListener.onDateChanged] will pass [Optional.empty] date.
 *
 */
class DateEditTextsWidget {
    private enum class Period {
        DAYS,
        MONTHS,
        YEARS
    }

    /**
     * Weak references keep the widget from holding the views alive, and a collected view is
     * skipped wherever get() returns null.
     */
    private val yearLabel: WeakReference<TextView>
    private val dayField: WeakReference<EditText>
    private val monthField: WeakReference<EditText>
    private val yearField: WeakReference<EditText>

    private val hintColorFocused: Int
    private val textColorActive: Int
    private val textColorInactive: Int

    /**
     * Listener for callbacks on date changes, on each input and validation result.
     *
     * If any validation by format have failed, the date value will be [Optional.empty].
     */
    interface DateChangesListener {
        /**
         * Invokes on validation by date field.
         *
         * @param dateValue calculated date, empty if not valid by format.
         * @param timeMillis the widget's [defaultTime].
         * @param isFullDate indicates if [dateValue] contains full date and the edited field has its full length.
         */
        fun onDateChanged(dateValue: Optional<Long>, timeMillis: Long, isFullDate: Boolean)
    }

    constructor(view: View,
                initialDate: Long?,
                defaultTime: Long) {
        this.initialDate = initialDate
        this.defaultTime = defaultTime
        yearLabel = WeakReference(view.findViewById(R.id.date_year_label))
        dayField = WeakReference(view.findViewById(R.id.date_day))
        monthField = WeakReference(view.findViewById(R.id.date_month))
        yearField = WeakReference(view.findViewById(R.id.date_year))
        hintColorFocused = ContextCompat.getColor(view.context, R.color.date_hint_focused)
        textColorActive = ContextCompat.getColor(view.context, R.color.date_text_active)
        textColorInactive = ContextCompat.getColor(view.context, R.color.date_text_inactive)
    }

    /**
     * Initial date used for date fields initialization.
     */
    private val initialDate: Long?
    /**
     * Default time in millis, used when no initial date is given and passed as
     * callback result in [DateChangesListener.onDateChanged]
     */
    private val defaultTime: Long
    /**
     * Listener that is used for notifying about date change or validation calculation.
     */
    private var dateChangesListener: DateChangesListener? = null
    /**
     * Binds [DateChangesListener] to widget and fills the date fields with the initial date.
     */
    fun bindListener(listener: DateChangesListener?) {
        dateChangesListener = listener
        // With no initial date, the fields start from defaultTime.
        val calendar = toCalendar(Date(initialDate ?: defaultTime))
        dayField.get()?.let {
            // Text is set before the watcher is added, so this first fill never reaches the
            // listener.
            it.setText(calendar.formatDay())
            it.onFocusChangeListener = focusListenerFor(Period.DAYS)
            // Each call adds another watcher, so calling bindListener twice notifies the listener
            // twice per edit.
            it.addTextChangedListener(createWatcher(listener, Period.DAYS))
        }
        monthField.get()?.let {
            it.setText(calendar.formatMonth())
            it.onFocusChangeListener = focusListenerFor(Period.MONTHS)
            it.addTextChangedListener(createWatcher(listener, Period.MONTHS))
        }
        yearField.get()?.let {
            it.setText(calendar.get(Calendar.YEAR).toString())
            it.onFocusChangeListener = focusListenerFor(Period.YEARS)
            it.addTextChangedListener(createWatcher(listener, Period.YEARS))
        }
        calendar.clear()
    }

    companion object {
        /**
         * Used for determine on what place to put particular period field
         */
        private const val focusIndex = 0
        private const val siblingIndexOne = 1
        private const val siblingIndexTwo = 2

        /**
         * Returns corresponding order [EditText]'s list depending on which [Period] field in focus
         *
         * @param period which period is in focus now.
         * @return list with [EditText] on first place which should be in focus now and other sibling [EditText]'s
         */
        private fun DateEditTextsWidget.editTextsFor(period: Period): List<EditText?> {
            // The focused field comes first, then the others in the order day, month, year,
            // wrapping around.
            return arrayOfNulls<EditText?>(3).toMutableList().apply {
                // These names are positions, not fields: for MONTHS, day holds the month field.
                val (day, month, year) = when (period) {
                    Period.DAYS -> {
                        Triple(
                                dayField.get(),
                                monthField.get(),
                                yearField.get()
                        )
                    }
                    Period.MONTHS -> {
                        Triple(
                                monthField.get(),
                                yearField.get(),
                                dayField.get()
                        )
                    }
                    Period.YEARS -> {
                        Triple(
                            yearField.get(),
                            dayField.get(),
                            monthField.get()
                        )
                    }
                }

                this[focusIndex] = day
                this[siblingIndexOne] = month
                this[siblingIndexTwo] = year
            }
        }

        private fun DateEditTextsWidget.focusListenerFor(period: Period): View.OnFocusChangeListener {
            with (editTextsFor(period)) {
                val focusInput = this[focusIndex]

                return View.OnFocusChangeListener { _, hasFocus ->
                    focusInput?.let { input ->
                        val isFilledRequiredLength = input.text.length == maxLengthFor(period) &&
                                parseDate().isPresent
                        // This reduces to hasFocus || isFilledRequiredLength.
                        val isFieldFilled = hasFocus || !hasFocus && isFilledRequiredLength

                        input.setHintTextColor(if (hasFocus) hintColorFocused else textColorInactive)
                        input.setTextColor(if (isFieldFilled) textColorActive else textColorInactive)
                        input.isEnabled = true

                        // While one field has focus, the other two are disabled, so only one field
                        // is edited at a time.
                        this[siblingIndexOne]?.let {sibling ->
                            sibling.isEnabled = !hasFocus
                        }

                        this[siblingIndexTwo]?.let {sibling ->
                            sibling.isEnabled = !hasFocus
                        }

                        if (hasFocus) {
                            // Gaining focus empties the field, which fires its watcher with an
                            // empty date.
                            input.setText("")
                        } else if (!hasFocus && !isFilledRequiredLength) {
                            // A field left short or unparseable stays the only enabled one.
                            input.isEnabled = true
                            this[siblingIndexOne]?.isEnabled = false
                            this[siblingIndexTwo]?.isEnabled = false
                        }
                    }
                }
            }
        }

        private fun DateEditTextsWidget.createWatcher(
            listener: DateChangesListener?,
            period: Period
        ): SimpleTextWatcher {
            with (editTextsFor(period)) {
                val focusInput = this[focusIndex]
                // A finished year passes focus to the year label instead of wrapping back to the
                // day field.
                val siblingOne = if (period == Period.YEARS) yearLabel.get() else this[siblingIndexOne]

                return SimpleTextWatcher {
                    val currentLength = it.length
                    val dateResult = parseDate()
                    // A date can parse while the field is still short, so both checks are needed
                    // for a full date.
                    val isCompletedAndValidation = dateResult.isPresent && currentLength == maxLengthFor(period)

                    if (dateResult.isPresent) {
                        forEach { input -> input?.setTextColor(textColorActive) }
                        // A finished field moves focus on, and the next field's focus listener
                        // then empties that field.
                        if (currentLength == maxLengthFor(period)) {
                            focusInput?.clearFocus()
                            siblingOne?.requestFocus()
                        }
                    } else {
                        // Unparseable text at full length shows inactive, while shorter text stays
                        // active as it is still being typed.
                        focusInput?.setTextColor(if (currentLength == maxLengthFor(period))
                            textColorInactive
                        else
                            textColorActive
                        )
                    }

                    // Called on every text change, including the clearing that happens on focus.
                    listener?.onDateChanged(dateResult, defaultTime, isCompletedAndValidation)
                }
            }
        }

        /**
         * Returns date if it is parseable which based of year, month and day values.
         */
        private fun DateEditTextsWidget.parseDate(): Optional<Long> {
            // A collected view gives "null" from toString(), so toIntOrNull returns null and the
            // date is empty.
            val year = yearField.get()?.text.toString().toIntOrNull()
            val month = monthField.get()?.text.toString().toIntOrNull()
            val day = dayField.get()?.text.toString().toIntOrNull()

            return if (year != null && month != null && day != null) {
                // Leading zeros are dropped here, so month text "03" is put in as 3.
                ApiUtils.parseDateToMillis("$year-$month-$day")
            } else {
                Optional.empty()
            }
        }

        /**
         * These lengths match the two-character day and month text that bindListener fills in.
         */
        private fun maxLengthFor(period: Period): Int {
            return when(period) {
                Period.DAYS -> 2
                Period.MONTHS -> 2
                Period.YEARS -> 4
            }
        }
    }
}
