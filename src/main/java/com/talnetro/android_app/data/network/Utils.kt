package com.talnetro.android_app.data.network

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Mutates the receiver and returns its new time.
 */
fun Calendar.addField(field: Int, amount: Int): Date {
    this.add(field, amount)

    return this.time
}

fun Date.formatDate(format: String = "dd-MM-yyyy"): String {
    val formatter: DateFormat = SimpleDateFormat(format, Locale.getDefault())
    return try {
        formatter.format(this)
    } catch (e: RuntimeException) {
        "???"
    }
}

/**
 * The date in formatDate's default pattern.
 */
fun Date.formatDefault(): String = formatDate()

/**
 * A null date goes to ApiUtils as is; the result is null when no Date comes back.
 */
fun parseDate(date: String?, pattern: String = "yyyy-MM-dd"): Date? =
        ApiUtils.parseDateWithPattern(pattern, date).orElse(null)

/**
 * The day of a date string the API sends ("yyyy-MM-dd", a time after it is ignored); null when it
 * doesn't parse.
 */
fun String?.toDate(): Date? = parseDate(this)

/**
 * A date and time as the API sends them ("yyyy-MM-dd'T'HH:mm:ss"); null when it doesn't parse.
 */
fun String.toDateTime(): Date? = parseDate(this, "yyyy-MM-dd'T'HH:mm:ss")

/**
 * Clearing before setting the date leaves every time field zero, giving today's local midnight.
 */
fun todayMillis(): Long {
    val cal = Calendar.getInstance()
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    cal.clear()
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, month)
    cal.set(Calendar.DAY_OF_MONTH, day)
    return cal.timeInMillis
}

fun Date.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal
}

/**
 * Midnight in the device's current time zone, so the instant shifts if the zone changes.
 */
fun LocalDate.toDate(): Date =
    Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

/**
 * Day 5 and month 3 give "05.03." followed by the unpadded year.
 */
fun LocalDate.formatDotted(): String {
    val dayText = if (dayOfMonth > 9) dayOfMonth.toString() else "0$dayOfMonth"
    val monthText = if (month.value >= 10) month.value.toString() else "0${month.value}"

    return "$dayText.$monthText.$year"
}

fun Date.toLocalDate2(): LocalDate =
    toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()

fun Date.toMidnight(): Date =
    ApiUtils.truncateToDay(this)

/**
 * Any failure, including a bad pattern, yields "???" instead of throwing.
 */
fun LocalDate.formatLocalDate(format: String): String =
    try {
        format(DateTimeFormatter.ofPattern(format))
    } catch (_: Throwable) {
        "???"
    }

/**
 * formatDate for callers that pass the date as an argument.
 */
@JvmName("formatDateOf")
fun formatDate(date: Date, format: String = "dd-MM-yyyy"): String = date.formatDate(format)
