/*
 * Makes each tab as wide as its content instead of sharing the tab row's width, with the same
 * horizontal margin on each side.
 */
package com.talnetro.android_app.presentation.view.utils

import android.view.ViewGroup
import android.widget.LinearLayout
import com.talnetro.android_app.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.wrapTabs() {
    // The TabLayout's first child is the strip holding the tab views; the casts throw if that
    // layout differs.
    val tabStrip = this.getChildAt(0) as ViewGroup
    for (i in 0 until tabStrip.childCount) {
        val tabView = tabStrip.getChildAt(i)
        val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
        // Weight 0 plus WRAP_CONTENT stops the LinearLayout from stretching tabs to equal widths.
        layoutParams.weight = 0F
        layoutParams.marginEnd = resources.getDimension(R.dimen.tab_horizontal_margin).toInt()
        layoutParams.marginStart = resources.getDimension(R.dimen.tab_horizontal_margin).toInt()
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tabView.layoutParams = layoutParams
        this.requestLayout()
    }
}
