/*
 * Injects a shared component into activities and their fragments as they are created. Constructing
 * the handler asks the holder to register it for activity lifecycle callbacks. Each created
 * activity that implements Injectable receives holder.getComponent(), and each FragmentActivity
 * gets a fragment callback that does the same for Injectable fragments. The casts to
 * Injectable<Component> are unchecked, so the component type must match what those classes expect.
 */
package com.talnetro.android_app.di.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class InjectableHandler<Component>(
    private val holder: InjectableHolder<Component>
) : Application.ActivityLifecycleCallbacks {

    init {
        holder.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is Injectable<*>) {
            @Suppress("UNCHECKED_CAST")
            (activity as Injectable<Component>).inject(holder.getComponent())
        }

        (activity as? FragmentActivity)?.apply {
            // Passing true makes the callback recursive, so fragments in child fragment managers
            // are injected as well.
            supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // This runs before the fragment's onCreate, so injected fields are ready when the
                // fragment first uses them.
                override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, bundle: Bundle?) {
                    @Suppress("UNCHECKED_CAST")
                    if (f is Injectable<*>) (f as Injectable<Component>).inject(holder.getComponent())
                }
            }, true)
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit
}
