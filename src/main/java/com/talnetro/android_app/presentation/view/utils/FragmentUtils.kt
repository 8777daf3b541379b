/*
 * Navigation helpers that prefer the tab host's own BottomTabsNavigation. When navigation is null,
 * they work on the activity's fragmentContainer instead, and each forward step there is added to
 * the back stack.
 */
package com.talnetro.android_app.presentation.view.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talnetro.android_app.R
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation

fun addFragment(
    fragment: Fragment,
    navigation: BottomTabsNavigation?,
    activity: FragmentActivity?
) {
    // The add fallback keeps the previous fragment in the container underneath the new one.
    navigation?.pushFragment(fragment) ?: activity?.supportFragmentManager?.beginTransaction()?.add(
        R.id.fragmentContainer,
        fragment
    )?.addToBackStack(null)?.commit()
}

fun replaceFragment(
    fragment: Fragment,
    navigation: BottomTabsNavigation?,
    activity: FragmentActivity?
) {
    // The replace fallback removes the current fragment from the container. Back still restores
    // it, because the transaction is on the back stack.
    navigation?.pushFragment(fragment) ?: activity?.supportFragmentManager?.beginTransaction()?.replace(
        R.id.fragmentContainer,
        fragment
    )?.addToBackStack(null)?.commit()
}

fun popBackStack(
    navigation: BottomTabsNavigation?,
    activity: FragmentActivity?
) {
    // Without navigation, only the top back stack entry is popped.
    navigation?.clearBackStack() ?: activity?.supportFragmentManager?.popBackStack()
}
