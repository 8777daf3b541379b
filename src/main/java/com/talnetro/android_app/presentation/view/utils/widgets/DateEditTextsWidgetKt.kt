/*
 * Loads a Date into a Calendar from Calendar.getInstance, in the default time zone, and formats
 * its day, month or year through ApiUtils with the patterns dd, MM and yyyy.
 */
@file:JvmName("DateEditTextsWidgetKt")

package com.talnetro.android_app.presentation.view.utils.widgets

import com.talnetro.android_app.data.network.ApiUtils
import java.util.Calendar
import java.util.Date

fun toCalendar(date: Date): Calendar {
    return Calendar.getInstance().apply {
        time = date
    }
}

fun Calendar.formatDay(): String {
    return ApiUtils.formatDateMillisWithPattern("dd", timeInMillis)
}

fun Calendar.formatMonth(): String {
    return ApiUtils.formatDateMillisWithPattern("MM", timeInMillis)
}

fun Calendar.formatYear(): String {
    return ApiUtils.formatDateMillisWithPattern("yyyy", timeInMillis)
}
