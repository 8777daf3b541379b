/*
 * Base for registration screens: on attach it keeps the host as BottomTabsNavigation, so
 * subclasses can pass it to navigation helpers.
 */
package com.talnetro.android_app.presentation.view.registration

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation

open class RegistrationBaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    @JvmField
    protected var bottomTabs: BottomTabsNavigation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast, so the field stays null when the host context does not implement
        // BottomTabsNavigation.
        bottomTabs = context as? BottomTabsNavigation
    }

    fun getBottomTabs(): BottomTabsNavigation? {
        return bottomTabs
    }
}
