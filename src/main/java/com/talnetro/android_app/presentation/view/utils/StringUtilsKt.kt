/*
 * Copies the receiver string to the system clipboard as plain text; a null context or a missing
 * clipboard service makes it do nothing.
 */
@file:JvmName("StringUtilsKt")

package com.talnetro.android_app.presentation.view.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun String.copyToClipboard(context: Context?) {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", this)
    clipboard?.setPrimaryClip(clip)
}
