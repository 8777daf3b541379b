/*
 * Text colour helpers that take colour resource ids and resolve them against the view's context.
 */
package com.talnetro.android_app.presentation.view.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Colours characters from start up to, not including, end; e.g. start 0, end 5 on "Hello world"
 * colours "Hello". setSpan throws for indices outside the string.
 */
fun TextView.setColoredSpan(start: Int, end: Int, string: String, colorRes: Int) {
    val string = SpannableString(string)
    val span = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured.
    string.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val spannable = SpannableStringBuilder(string)
    setText(spannable, TextView.BufferType.SPANNABLE)
}
