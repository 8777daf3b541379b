/*
 * Builds property delegates for Fragments that create a ViewBinding from the root view on first
 * read and cache it until the view lifecycle reaches onDestroy. The binding is cached, and the
 * delegate registered as observer, only while the view lifecycle is at least INITIALIZED;
 * otherwise every read builds a new one. The OrNull variant runs the same steps inside
 * runCatching, so any exception, such as requireView failing before a view exists, yields null.
 */
@file:JvmName("ViewBindingDelegateKt")

package com.talnetro.android_app.presentation.view.utils.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Only to be used in [Fragment]s
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline factory: (View) -> T,
    crossinline getRootView: () -> View = { this.requireView() }
): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

        private var binding: T? = null

        override fun onDestroy(owner: LifecycleOwner) {
            // Dropping the cached binding makes the next read, after a new view is created, bind
            // that view instead of the destroyed one.
            binding = null
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return binding ?: factory(getRootView()).also {
                // DESTROYED is the only state below INITIALIZED, so a binding made after the view
                // is destroyed is returned but neither cached nor observed.
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = it
                }
            }
        }
    }
}

inline fun <T : ViewBinding> Fragment.viewBindingOrNull(
    crossinline factory: (View) -> T,
    crossinline getRootView: () -> View = { this.requireView() }
): ReadOnlyProperty<Fragment, T?> {

    return object : ReadOnlyProperty<Fragment, T?>, DefaultLifecycleObserver {

        private var binding: T? = null

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            return runCatching {
                binding ?: factory(getRootView()).also {
                    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        viewLifecycleOwner.lifecycle.addObserver(this)
                        binding = it
                    }
                }
            }.getOrNull()
        }
    }
}
